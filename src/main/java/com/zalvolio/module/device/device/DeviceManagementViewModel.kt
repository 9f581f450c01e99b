/*
 * Keeps the site and device-status choice lists for a device management screen as LiveData, and
 * reports whether a given site id was found among the loaded sites. The status list is built once
 * at construction. The site list starts empty and is filled by requestSiteList, which wraps the
 * cloud SDK callback in a coroutine under a 50000 ms timeout and rebuilds the list on the main
 * thread. The two modify methods change selection flags in place on the current list, then
 * reassign that same list so observers are notified.
 */
package com.zalvolio.module.device.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.SiteListReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteListRpy
import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.simplechoice.SimpleChoice
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.device.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DeviceManagementViewModel : CommonViewModel() {

    private val _siteList = MutableLiveData<MutableList<SimpleChoice>>()
    val siteList: LiveData<MutableList<SimpleChoice>> = _siteList

    private val _deviceStatus = MutableLiveData<MutableList<SimpleChoice>>()
    val deviceStatus: LiveData<MutableList<SimpleChoice>> = _deviceStatus

    /**
     * True only after a TD200 load where some entry, the all-sites entry included, ends up
     * selected; set false on a non-200 code, Failed or Error.
     */
    private val _siteIdExit = MutableLiveData<Boolean>()
    val siteIdExit: LiveData<Boolean> = _siteIdExit

    init {
        _siteList.value = mutableListOf()
        _deviceStatus.value = mutableListOf()
        // Order matters: modifyStatusSelect positions 0, 1 and 2 map to all, online and offline,
        // with all selected at start.
        _deviceStatus.value!!.add(SimpleChoice( getApp().resources.getString(R.string.common_all_status), "-1", true))
        _deviceStatus.value!!.add(SimpleChoice( getApp().resources.getString(R.string.common_online),  "1", false))
        _deviceStatus.value!!.add(SimpleChoice( getApp().resources.getString(R.string.common_offline), "0", false))
    }

    fun requestSiteList(selectedSiteId: Long?) {
        val req = SiteListReq()
        // A page size of Int.MAX_VALUE asks for every site in one page, so the list is never
        // paged.
        req.pageSize = Int.MAX_VALUE
        viewModelScope.launch(Dispatchers.Main) {
            // Loading is shown before the request, and showContent runs after it whatever the
            // outcome.
            showLoading(LceLoadingProperty(null, true))
            val requester = CommonRequester.Instance
            val res = requester.doJNITimeOutRequest(50000L) {
                suspendCancellableCoroutine<ResponseResultRpy<SiteListRpy>> { requesterContinuation ->
                    CloudNetSDK.getInstance().request("/vms/site/list/choose", req, object :
                        CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<SiteListRpy>> {
                        override fun onSuccess(rpy: ResponseResultRpy<SiteListRpy>) {
                            // Both callback paths resume the same continuation through resumeSafe,
                            // so the coroutine suspended in doJNITimeOutRequest continues with a
                            // response object.
                            requester.resumeSafe(requesterContinuation, rpy as ResponseResultRpy<SiteListRpy>)
                        }
                        override fun onFailed(errCode: Int, errMsg: String?) {
                            // A failure is packed into the same response shape, with errCode and
                            // errMsg in basic, so the code can read it later like a reply's result
                            // code.
                            requester.resumeSafe(requesterContinuation, ResponseResultRpy<SiteListRpy>().apply {
                                basic = BasicRpy().apply {
                                    code = errCode
                                    msg = errMsg
                                }
                            })
                            TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                        }
                    })
                }
            }
            showContent()

            when (res) {
                is Success -> {
                    // Without a result code the response is ignored
                    if (res.data?.basic?.code != null) {
                        // Only a TD200 code rebuilds the list; any other code falls to the branch
                        // below, which clears siteIdExit and passes the code to the toast
                        // interceptor.
                        res.data.takeIf { it?.basic?.code == CloudNetErrorCode.TD200.code() }?.run {
                            _siteList.value!!.apply {
                                clear()
                                // "-1" stands for all sites
                                add(SimpleChoice().apply {
                                    text = getApp().resources.getString(R.string.common_all_site)
                                    id = "-1"
                                    // With selectedSiteId -1 only this entry is selected; with
                                    // null it is not, and toString gives "null", which matches no
                                    // site id.
                                    isSelected = selectedSiteId == -1L
                                })
                                if (res.data?.data?.records?.isNotEmpty() == true) {
                                    // Example: selectedSiteId 42 with records "7" and "42" selects
                                    // "42", so siteIdExit becomes true; with 99 nothing is
                                    // selected and it becomes false.
                                    addAll(transformSiteList(res.data?.data?.records!!, selectedSiteId.toString()))
                                }
                                _siteIdExit.value = (find { it.isSelected }) != null
                                // Reassigning the same mutated instance is what makes siteList
                                // observers fire.
                                _siteList.value = this
                            }
                        } ?: apply {
                            val resultCode = res.data?.basic?.code ?: 0
                            withContext(Dispatchers.Main) {
                                _siteIdExit.value = false
                                RequestFailedToastIntercept.intercept(resultCode)
                            }
                        }
                    }
                }
                is Failed -> {
                    withContext(Dispatchers.Main) {
                        _siteIdExit.value = false
                    }
                }

                is Error -> {
                    withContext(Dispatchers.Main) {
                        _siteIdExit.value = false
                    }
                }
            }
        }
    }

    /**
     * Selects only the entry at position; a position outside the list clears every selection.
     */
    fun modifySiteSelect(position: Int) {
        _siteList.value!!.apply {
            var i = 0
            while (i<size) {
                this[i].isSelected =
                    position == i
                ++i
            }
        }.let {
            // Same instance again, reassigned so observers are notified.
            _siteList.value = it
        }
    }

    /**
     * Keeps the record order; an entry is selected when its id equals selectedSiteId as a string.
     */
    fun transformSiteList(
        response: List<SiteRecord>,
        selectedSiteId: String?
    ): List<SimpleChoice> {
        val temp = mutableListOf<SimpleChoice>()
        response.forEach {
            SimpleChoice().apply {
                id = it.id
                text = it.siteName
            }.let {
                temp.add(it.apply {
                    isSelected = this.id == selectedSiteId
                })
            }
        }
        return temp
    }

    /**
     * Works like modifySiteSelect, but on the status list built in init.
     */
    fun modifyStatusSelect(position: Int) {
        _deviceStatus.value!!.apply {
            var i = 0
            while (i<size) {
                this[i].isSelected =
                    position == i
                ++i
            }
        }.let {
            _deviceStatus.value = it
        }
    }

}
