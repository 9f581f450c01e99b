/*
 * Holds the selectable environment list for DebugActivity. The list is built once at construction,
 * with one choice per entry of environmentConfigs in the same order, and the view model also
 * tracks which entry is selected.
 */
package com.zalvolio.module.main.debug

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvolio.common.ui.simplechoice.SimpleChoice
import com.zalvolio.common.viewmodel.CommonViewModel

/**
 * debugActivity的viewModel
 */
class DebugViewModel : CommonViewModel() {
    private val _environmentConfigList = MutableLiveData<List<SimpleChoice>>()
    val environmentConfigList: LiveData<List<SimpleChoice>>
        get() = _environmentConfigList

    init {

        _environmentConfigList.value = ArrayList()
        environmentConfigs.forEach {
            val sc = SimpleChoice()
            sc.text = it.title + "\nhttp: " + it.http + "\nnat2: " + it.nat + "\nlog： " + it.log
            (_environmentConfigList.value as MutableList<SimpleChoice>).add(sc)
        }
    }

    /**
     * Marks only the choice at position as selected, and a position out of range clears every
     * mark. Setting the same list back still notifies observers.
     */
    fun modifyEnvironmentConfigList(position: Int) {
        val beforeList = (_environmentConfigList.value as MutableList<SimpleChoice>)
        beforeList.forEachIndexed { index, simpleChoice ->
            simpleChoice.isSelected = index == position
        }
        _environmentConfigList.value = beforeList
    }
}
