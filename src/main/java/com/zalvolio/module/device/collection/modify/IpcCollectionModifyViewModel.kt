/*
 * Backs a screen for editing a list of collected channels, where the user selects entries and asks
 * the cloud service to remove them. A shared mutable list of IpcCollection objects is held in
 * LiveData, and every selection change recounts the selected items into selectCount. The same pass
 * recomputes the all-selected flag in toggle. cancelCollection then sends the selected entries,
 * turns the callback-based SDK reply into a suspended result, and reports the outcome through
 * cancelSuccess.
 */
package com.zalvolio.module.device.collection.modify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.CollectionCancelReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.EmptyRpy
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.BaseResponse
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.device.collection.IpcCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class IpcCollectionModifyViewModel : CommonViewModel() {

    /**
     * Starts false and means every item is selected; with an empty list the recount gives 0 == 0,
     * so it becomes true.
     */
    private val _toggle = MutableLiveData<Boolean>().apply { value = false }
    val toggle: LiveData<Boolean> = _toggle

    private val _collectionList = MutableLiveData<MutableList<IpcCollection>>().apply {
        value = mutableListOf()
    }
    val collectionList: LiveData<MutableList<IpcCollection>> = _collectionList

    private val _selectCount = MutableLiveData<Int>().apply {
        value = 0
    }
    val selectCount: LiveData<Int> = _selectCount

    private val _cancelSuccess = MutableLiveData<Boolean>().apply { value = false }
    val cancelSuccess: LiveData<Boolean> = _cancelSuccess

    /**
     * Only flips the flag and leaves the items untouched, so call toggle() afterwards to apply the
     * new value to every item.
     */
    fun setToggleAll() {
        _toggle.value = _toggle.value!!.not()
    }

    /**
     * Appends to the list already held rather than replacing it, marking each incoming item as
     * modifiable. For example, 3 incoming items with 3 already selected set the flag to true and
     * the count to 3.
     */
    fun initCollectionList(array: ArrayList<IpcCollection>) {
        val temp = _collectionList.value!!
        var selCount = 0
        array.forEachIndexed { _, collection ->
            collection.modify = true
            temp.add(collection)
            if (collection.isSelected) {
                selCount++
            }
        }
        _toggle.value = selCount == temp.size
        // Assigns the same mutated instance back so that observers are notified of the in-place
        // changes.
        _collectionList.value = temp
        _selectCount.value = selCount
    }

    fun cancelCollection() {
        val collectionList = _collectionList.value!!
        val reqCollects = mutableListOf<CollectionCancelReq>()
        // Only selected items go into the request, each reduced to its sn and chlIndex.
        collectionList.forEach {
            if (it.isSelected) {
                val reqCollection = CollectionCancelReq()
                reqCollection.sn = it.sn
                reqCollection.chlIndex = it.chlIndex
                reqCollects.add(reqCollection)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {

            // Shows a loading state that keeps the content visible.
            showLoading(LceLoadingProperty(showContentWhenNormalLoading = true))
            val response: BaseResponse<*> = CommonRequester.Instance
                .doJNITimeOutRequest(50000) {
                    // Bridges the SDK callback into a suspending call; both callbacks resume the
                    // same continuation through resumeSafe.
                    suspendCancellableCoroutine<ResponseResultRpy<EmptyRpy>> {
                        CloudNetSDK.getInstance().request(
                            "/vms/collection/chl/del",
                            reqCollects,
                            object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<EmptyRpy>> {
                                override fun onSuccess(listRsp: ResponseResultRpy<EmptyRpy>) {
                                    CommonRequester.Instance.resumeSafe(it, listRsp)
                                }

                                /**
                                 * 接口错误
                                 */
                                override fun onFailed(errCode: Int, errMsg: String?) {
                                    // Packs the error code and message into the same reply type as
                                    // a success, so one response shape reaches the caller.
                                    val basic = BasicRpy()
                                    basic.code = errCode
                                    basic.msg = errMsg
                                    val failedRsp =
                                        ResponseResultRpy<EmptyRpy>()
                                    failedRsp.basic = basic
                                    CommonRequester.Instance.resumeSafe(it, failedRsp)
                                    TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                                }
                            })
                    }
                }
            // Loading is dismissed before the outcome is inspected, so it is hidden whichever
            // branch follows.
            showContent()
            when (response) {
                is Success<*> -> {
                    val resultCode = (response.data as? ResponseResultRpy<*>)?.basic?.code
                    if (resultCode != null) {
                        // Only a TD200 code marks the cancellation as done; any other non-null
                        // code logs the reply and sets the flag to false. A null code changes
                        // nothing.
                        if (resultCode == CloudNetErrorCode.TD200.code()) {
                            _cancelSuccess.value = true
                        } else {
                            val code = (response.data as? ResponseResultRpy<*>)?.basic?.code ?: 0
                            withContext(Dispatchers.Main) {
                                TLog.e(
                                    "cancelCollection onFailed",
                                    "onFailed: $code,data:${(response.data as ResponseResultRpy<*>)}"
                                )
                                _cancelSuccess.value = false
                            }
                        }
                    }
                }

                is Failed<*> -> {
                    // Failed and Error outcomes are only logged, so cancelSuccess keeps its
                    // previous value.
                    withContext(Dispatchers.Main) {
                        TLog.e(
                            "cancelCollection onFailed",
                            "onError: ${null},msg:${response.failedReason}"
                        )
                    }
                }

                is Error<*> -> {
                    withContext(Dispatchers.Main) {
                        TLog.e(
                            "cancelCollection onFailed",
                            "onError: ${(response as Error<*>).error},msg:${(response).errorMsg}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Flips only the item at position, then recounts the whole list. A position outside the list
     * flips nothing but still refreshes the count and flag. For example, with 4 items of which 3
     * are selected, selecting the fourth gives a count of 4 and sets the flag to true.
     */
    fun toggle(position: Int) {
        val collectionList = _collectionList.value!!
        var selCount = 0
        collectionList.forEachIndexed { index, now ->
            if (index == position) {
                now.isSelected = !now.isSelected
            }
            if (now.isSelected) {
                selCount++
            }
        }
        _toggle.value = selCount == collectionList.size
        _collectionList.value = collectionList
        _selectCount.value = selCount
    }

    /**
     * Copies the current flag onto every item, so all items end up selected or all end up cleared.
     * The count therefore becomes either the list size or 0, and the flag itself is left
     * unchanged.
     */
    fun toggle() {
        val collectionList = _collectionList.value!!
        var selCount = 0
        collectionList.forEach {
            it.isSelected = _toggle.value!!
            if (it.isSelected) {
                selCount++
            }
        }
        _collectionList.value = collectionList
        _selectCount.value = selCount
    }
}
