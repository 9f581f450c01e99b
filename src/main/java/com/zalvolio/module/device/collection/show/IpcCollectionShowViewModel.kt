/*
 * Loads the user's collected IPC channels through the cloud SDK, exposes them as IpcCollection
 * items in LiveData and fills in their cover pictures. requestCollection turns the SDK callback
 * into a coroutine under a timeout, then either rebuilds the list or sets the error flag.
 * buildList also passes the playable channels to the shared view model, so setShareVM has to be
 * called before a request for that hand-off to happen. captureChannelPic reports cached or freshly
 * captured cover paths per position, and the caller can store them back with updatePic.
 */
package com.zalvolio.module.device.collection.show

import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.cloudnetsdk.CloudNetErrorCode
import com.sdk.cloudnetsdk.CloudNetSDK
import com.sdk.cloudnetsdk.reqBean.CollectionListReq
import com.sdk.cloudnetsdk.rpyBean.BasicRpy
import com.sdk.cloudnetsdk.rpyBean.PageOutVo
import com.sdk.cloudnetsdk.rpyBean.ResponseResultRpy
import com.sdk.cloudnetsdk.rpyBean.SiteIPCRecord
import com.sdk.logsdk.TLog
import com.zalvolio.base.respository.response.Error
import com.zalvolio.base.respository.response.Failed
import com.zalvolio.base.respository.response.Success
import com.zalvolio.base.utils.CoverCacheTools
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.intercept.RequestFailedToastIntercept
import com.zalvolio.common.livedata.BooleanLiveData
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonRefreshViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.collection.IpcCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class IpcCollectionShowViewModel : CommonRefreshViewModel() {
    private var _shareVM: DeviceSiteChannelShareVM? = null

    /**
     * Starts as an empty list rather than null, and on success this same ArrayList instance is
     * cleared and refilled, so observers get the same reference every time.
     */
    private val _collectionList = MutableLiveData<ArrayList<IpcCollection>>(ArrayList())
    val collectionList: LiveData<ArrayList<IpcCollection>> = _collectionList

    private val _showError: BooleanLiveData = BooleanLiveData()
    val showError: LiveData<Boolean> = _showError

    private val _successed: BooleanLiveData = BooleanLiveData()
    val successed: LiveData<Boolean> = _successed

    fun requestCollection() {
        val req = CollectionListReq().apply {
            pageNum = 1
            // Page 1 with the largest possible page size asks for all records in a single
            // response.
            pageSize = Int.MAX_VALUE
        }
        viewModelScope.launch(Dispatchers.Main) {
            showLoading(LceLoadingProperty())
            val requester = CommonRequester.Instance
            // The timeout is 50 * 1000L = 50,000 ms, and the result is then checked against the
            // Success, Failed and Error types.
            val result = requester.doJNITimeOutRequest(50 * 1000L) {
                suspendCancellableCoroutine<ResponseResultRpy<PageOutVo>> { resultCoroutine ->
                    CloudNetSDK.getInstance().request("/vms/collection/chl/list", req, object : CloudNetSDK.CloudNetReqCallBack<ResponseResultRpy<PageOutVo>> {
                        override fun onSuccess(rpy: ResponseResultRpy<PageOutVo>) {
                            requester.resumeSafe(resultCoroutine, rpy)
                        }

                        // Both callbacks resume the same coroutine, so the caller only ever looks
                        // at a ResponseResultRpy and its basic code.
                        override fun onFailed(errCode: Int, errMsg: String?) {
                            // Wrap the SDK error into a response so the caller handles it like a server reply
                            val basic = BasicRpy()
                            basic.code = errCode
                            basic.msg = errMsg
                            val rpy = ResponseResultRpy<PageOutVo>()
                            rpy.basic = basic
                            requester.resumeSafe(resultCoroutine, rpy)
                            TLog.e("netRequest", "errCode:$errCode, errMsg:$errMsg")
                        }
                    })
                }
            }
            // Loading is swapped for content before the result is inspected, so the spinner ends
            // whatever the outcome.
            showContent()
            if (result is Success) {
                // When the reply carries no code at all, neither the list nor the error flag
                // changes.
                if ((result.data as? ResponseResultRpy<*>)?.basic?.code != null) {
                    if ((result.data as? ResponseResultRpy<*>)?.basic?.code?.toInt() == CloudNetErrorCode.TD200.code()) {
                        val outerRpy = result.data as? ResponseResultRpy<*>
                        val innerRpy = outerRpy?.data as? PageOutVo
                        val responseList = innerRpy?.records
                        // The non-null assertion depends on the list starting non-null, and no
                        // path in this class sets it to null.
                        val list = _collectionList.value!!
                        list.clear()
                        if (responseList != null) {
                            buildList(responseList, list)
                        }
                        _successed.value = true
                        _showError.value = false
                        _collectionList.value = list
                    } else {
                        val outerRpy = result.data as? ResponseResultRpy<*>
                        // A missing code falls back to 0 before it is passed to the failure toast
                        // interceptor.
                        val code = outerRpy?.basic?.code?.toInt() ?: 0
                        withContext(Dispatchers.Main) {
                            _showError.value = true
                            // Assigning the current value again makes observers fire, so the view
                            // can show the error while keeping the previous items.
                            _collectionList.value = _collectionList.value
                            RequestFailedToastIntercept.intercept(code)
                        }
                    }
                }
            } else if (result is Failed) {
                withContext(Dispatchers.Main) {
                    _showError.value = true
                    _collectionList.value = _collectionList.value
                }
            } else if (result is Error) {
                withContext(Dispatchers.Main) {
                    _showError.value = true
                    _collectionList.value = _collectionList.value
                }
            }
        }
    }

    /**
     * Maps every record to an IpcCollection, but only records with delStatus 1 and enableStatus 1
     * get a playIndex, numbered consecutively among themselves. For records with statuses (1,1),
     * (0,1), (1,1), the playIndex values are 0, left unset, and 1, and the shared list gets two
     * ChannelInfo entries.
     */
    private fun buildList(responseList: List<SiteIPCRecord>, list: MutableList<IpcCollection>) {
        val virtualAllocationList = mutableListOf<ChannelInfo>()
        var virtualAllocationPos = 0
        responseList.forEach {
            val collection = IpcCollection()
            collection.isSelected = false
            collection.modify = false
            collection.ipcLocation = it.chlName
            collection.onlineStatus = it.onlineStatus
            collection.enableStatus = it.enableStatus
            collection.delStatus = it.delStatus
            collection.sn = it.sn
            collection.chlIndex = it.chlIndex
            list.add(collection)

            // Only channels that are present and enabled get a play position
            if (it.delStatus == 1 && it.enableStatus == 1) {
                val channelInfo = ChannelInfo()
                channelInfo.parseFromSiteIPCRecord(it)
                channelInfo.isFavorite = true
                collection.playIndex = virtualAllocationPos
                virtualAllocationList.add(channelInfo)
                virtualAllocationPos++
            }
        }

        // When no share view model has been set, the playable list is dropped without notice.
        _shareVM?.setIpcCollectionList(virtualAllocationList)
    }

    fun setShareVM(shareVM: DeviceSiteChannelShareVM) {
        _shareVM = shareVM
    }

    fun captureChannelPic(list: List<IpcCollection>, localPic: (String, Int) -> Unit) {
        // Runs only for a non-empty list no longer than the loaded collection, and each callback
        // gets the index within the list passed in.
        if (list.size > 0 && (list.size <= (_collectionList.value?.size ?: 0))) {
            for (i in 0 until list.size) {
                capture(list[i], i, localPic)
            }
        }
    }

    private fun capture(channel: IpcCollection, position: Int, localPic: (String, Int) -> Unit) {
        // A missing sn or chlIndex falls back to "defaultDev" or "0", so the cache key always
        // exists.
        val devId = channel.sn ?: "defaultDev"
        val chlId = channel.chlIndex?.toString() ?: 0.toString()
        // The timeout check comes from the cover cache. When it is true, any old file is reported
        // first, and then a new snapshot is requested.
        if (checkPicTimeOut(devId, chlId)) {
            // Show the stale cached cover first, then fetch a fresh snapshot
            if (CoverCacheTools.Instance.isLocalCoverExits(channel.sn ?: "defaultDev", chlId)) {
                localPic.invoke(CoverCacheTools.Instance.coverImgLocalPath(channel.sn ?: "defaultDev", chlId), position)
            }
            channelPicJNIRequest(channel.sn ?: "defaultDev", channel.chlIndex ?: 0) {
                // A null dwErrCode means success. The bitmap is decoded from the first dwDataLen
                // bytes, and when decoding gives null no callback is made.
                if (it.dwErrCode == null) {
                    val pData = it.pData
                    val bmp = if (pData != null) BitmapFactory.decodeByteArray(pData, 0, it.dwDataLen) else null
                    if (bmp != null) {
                        // The path of the saved file reaches the caller through the save callback,
                        // not directly from here.
                        CoverCacheTools.Instance.coverImgSaveToLocal(bmp, channel.sn ?: "defaultDev", channel.chlIndex?.toString() ?: "0") { path ->
                            localPic.invoke(path, position)
                        }
                    }
                } else {
                    TLog.e("DeviceChannelRefreshViewModel", "capture onFailed: ${it.dwErrCode ?: 0}")
                }
            }
        } else {
            // A cover that has not timed out is reported from its cached path without a capture
            // request.
            localPic.invoke(CoverCacheTools.Instance.coverImgLocalPath(channel.sn ?: "defaultDev", chlId), position)
        }
    }

    private fun checkPicTimeOut(devId: String, chlId: String): Boolean {
        return CoverCacheTools.Instance.coverImgTimeOut(devId, chlId)
    }

    fun updatePic(path: String?, pos: Int) {
        // Negative positions are ignored. The path is written onto the existing item in place, and
        // collectionList is not posted again.
        if (pos < 0) return
        val item = _collectionList.value?.get(pos)
        item?.image = path
    }
}
