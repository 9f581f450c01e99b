/*
 * Keeps a fixed string in LiveData; text exposes it read-only while the mutable backing field
 * stays private.
 */
package com.zalvolio.module.main.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvolio.common.viewmodel.CommonViewModel

class SearchViewModel : CommonViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is search fragment"
    }
    val text: LiveData<String> = _text
}
