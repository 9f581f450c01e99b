/*
 * Fetches site types from the server, stores them in _siteTypeList and rebuilds the choice list
 * shown to the user. The entry whose code equals the given selected code is marked as selected.
 * The choice list is cleared and refilled in place, then reassigned so LiveData observers are
 * notified.
 */
package com.zalvolio.module.device.site.choice.type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sdk.cloudnetsdk.reqBean.EmptyReq
import com.sdk.cloudnetsdk.rpyBean.SiteType
import com.zalvolio.common.ui.simplechoice.SimpleChoice
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.ext.requestJNINet
import com.zalvolio.module.device.singleSiteTypeList
import com.zalvolio.module.device.getSiteTypeName

class SiteTypeViewModel : CommonViewModel() {

    /**
     * Starts as an empty list so the non-null assertions below hold before the first response
     * arrives.
     */
    private val _simpleChoiceList: MutableLiveData<MutableList<SimpleChoice>> =
        MutableLiveData<MutableList<SimpleChoice>>().apply { value = mutableListOf() }
    val simpleChoiceList: LiveData<MutableList<SimpleChoice>> = _simpleChoiceList

    private val _siteTypeList: MutableLiveData<MutableList<SiteType>> =
        MutableLiveData<MutableList<SiteType>>().apply { value = singleSiteTypeList }

    fun requestSiteTypeList(selectedCode: String?) {
        val emptyReq = EmptyReq()
        requestJNINet<List<SiteType>>(
            url = "/vms/site-type/list",
            reqBean = emptyReq,
            showLoading = false,
            successBlock = { result ->
                if (!result?.data.isNullOrEmpty()) {
                    // A null or empty response skips this block, so both lists keep their previous
                    // contents.
                    _siteTypeList.value!!.clear()
                    _siteTypeList.value!!.addAll(result?.data!!)

                    val newList = _simpleChoiceList.value
                    newList!!.clear()
                    for (siteType in result.data!!) {
                        val simpleChoice = SimpleChoice().apply {
                            id = siteType.code
                            text = getSiteTypeName(siteType.code)

                            // With selectedCode "2" and codes "1" and "2", only the second choice
                            // is selected, and a null selectedCode matches only a null code.
                            if (selectedCode == siteType.code) {
                                isSelected = true
                            }
                        }
                        newList.add(simpleChoice)
                    }
                    // The same mutated instance is assigned back, and this still notifies
                    // observers because LiveData setValue dispatches on every assignment.
                    _simpleChoiceList.value = newList
                }
            })
    }
}
