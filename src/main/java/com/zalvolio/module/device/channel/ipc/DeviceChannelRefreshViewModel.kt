/*
 * Keeps the current site's channel list and a "no more data" flag as LiveData, and answers paging
 * questions from channel counts held in the shared view model. It also fetches channel cover
 * pictures. When a channel's cached cover has expired, `capture` starts a device picture task
 * inside a request. That request checks the returned bytes, decodes them, saves the bitmap to the
 * cover cache and reports the saved path with the caller's position. Otherwise it reports the
 * cached path at once. `initShareViewModel` should run before any count-based check, because a
 * missing share view model makes every count 0.
 */
package com.zalvolio.module.device.channel.ipc

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.logsdk.TLog
import com.zalvolio.base.utils.CoverCacheTools
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.bean.ChannelPicResponse
import com.zalvolio.common.livedata.BooleanLiveData
import com.zalvolio.common.repository.CommonRequester
import com.zalvolio.common.viewmodel.CommonRefreshViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.sdk.common.datadefine.intf.DeviceStreamTaskObserver
import com.zalvolio.common.ext.commonDeviceAccessManager
import kotlinx.coroutines.launch

class DeviceChannelRefreshViewModel : CommonRefreshViewModel() {

    /**
     * Source of the all, online, offline and search counts; while it is null every count lookup
     * falls back to 0.
     */
    var shareViewModel: DeviceSiteChannelShareVM? = null

    fun initShareViewModel(share: DeviceSiteChannelShareVM) {
        shareViewModel = share
    }

    companion object

    /**
     * 获取当前站点通道列表
     */
    private val _siteChannelListLD: MutableLiveData<MutableList<ChannelInfo>> = MutableLiveData<MutableList<ChannelInfo>>()
    val siteChannelListLD: LiveData<MutableList<ChannelInfo>> = _siteChannelListLD

    /**
     * 当前通道变量是否没有更多数据
     */
    private val _channelNoMoreData = BooleanLiveData()
    val channelNoMoreData: LiveData<Boolean> = _channelNoMoreData

    /**
     * The list starts as a non-null empty list because `setSiteAllChannelList` refills that same
     * instance; with a null value it would publish null instead.
     */
    init {
        _siteChannelListLD.value = ArrayList()
        _channelNoMoreData.value = false
    }

    /**
     * 抓图
     */
    fun captureChannelPic(list: List<ChannelInfo>, localPic: ((String, Int) -> Unit)) {
        // Runs only for a non-empty list no longer than the current site list, for example 3
        // channels against a 10-item list.
        if (list.size > 0 && list.size <= siteChannelListLD.value?.size?:0) {
            var index = 0
            val count = list.size
            while (index < count) {
                val channelInfo = list[index]
                // The position passed on is the index within `list`, so the first channel given
                // reports position 0 whatever its place in the site list.
                capture(channelInfo, index, localPic)
                index++
            }
        }
    }

    fun capture(channel: ChannelInfo, position: Int, localPic: ((String, Int) -> Unit)) {
        channel.updatePicPath()
        // A null serial is replaced by "defaultDev" here and in every cache call below, so the
        // expiry check, lookup and save all use the same key.
        val timeOut = checkPicTimeOut(channel.deviceSn ?: "defaultDev", channel.chlIndex.toString())
        TLog.e("capture", "timeOut: $timeOut ,  ${channel.localPicPath}")
        if (timeOut) {
            // 抓图
            val chlId = channel.chlIndex
            val devId = channel.deviceSn ?: "defaultDev"
            // 本地封面存在,直接通知ui刷新
            with(CoverCacheTools.Instance){
                // An existing but expired cover is reported first so the UI has a picture while a
                // fresh one is fetched; the callback may then fire again with the new path.
                if (isLocalCoverExits(channel.deviceSn ?: "defaultDev", channel.chlIndex.toString())) {
                    localPic(CoverCacheTools.Instance.coverImgLocalPath(channel.deviceSn ?: "defaultDev", channel.chlIndex.toString()), position)
                }
            }

            viewModelScope.launch {
                val requester = CommonRequester.Instance
                requester.streamTimeOutRequest<ChannelPicResponse>(
                    result = { data ->
                        if (data.dwErrCode != null) {
                            // A response carrying an error code is only logged; no path is
                            // reported for it.
                            TLog.e("DeviceChannelRefreshViewModel", "capture onFailed: ${data.dwErrCode ?: 0}")
                        } else {
                            // img
                            val bitmap: Bitmap? = data.pData?.let { BitmapFactory.decodeByteArray(it, 0, data.dwDataLen) }
                            TLog.d("DeviceChannelRefreshViewModel", "capture bitmap:$bitmap , dataLen:${data.dwDataLen}")
                            // Bytes that do not decode to a bitmap save nothing and trigger no
                            // callback.
                            if (bitmap == null) {
                                TLog.d("DeviceChannelRefreshViewModel", "capture bitmap save finish...")
                            } else {
                                TLog.d("DeviceChannelRefreshViewModel", "capture bitmap save start... path:${channel.localPicPath}")
                                // 存储 封面图
                                val saveToLocal = CoverCacheTools.Instance.coverImgSaveToLocal(bitmap, channel.deviceSn ?: "defaultDev", channel.chlIndex.toString()) { path -> localPic(path, position) }
                                TLog.d("DeviceChannelRefreshViewModel", "capture bitmap save success: $saveToLocal path:${channel.localPicPath}")
                                TLog.d("DeviceChannelRefreshViewModel", "capture bitmap save finish...")
                            }
                        }
                    },
                    // 关闭
                    closeBlock = { taskId ->
                        if (taskId is Int) {
                            // The task id reaches this block untyped, so only an Int id is
                            // cancelled on the device manager.
                            TLog.d("channelStreamPicRequest", "关闭流请求，取消抓图任务：${taskId}")
                            commonDeviceAccessManager.cancelTask(taskId)
                        }
                    },
                    // 验证
                    finishPredict = { data ->
                        var isOk = false
                        if (data != null && data.dwErrCode == null) {
                            // The response is accepted only when a bounds-only decode finds a
                            // positive width; this reads the image header without allocating
                            // pixels.
                            var ow = 0
                            val optionBounds = BitmapFactory.Options().apply {
                                inJustDecodeBounds = true
                            }
                            // Zero-length data skips the decode, leaves the width at 0 and so
                            // rejects the response.
                            if (data.dwDataLen > 0) {
                                BitmapFactory.decodeByteArray(data.pData, 0, data.dwDataLen, optionBounds)
                                ow = optionBounds.outWidth
                            }
                            TLog.d("channelPicJNIRequest", if (ow > 0) "图片预解析成功！ow:$ow" else "图片预解析失败! 图片数据异常! ")
                            isOk = ow > 0
                        }
                        isOk
                    },
                    time = 50 * 1000L
                ) {
                    // The request scope is captured here because inside the observer object below
                    // `this` refers to the observer.
                    val scope = this
                    commonDeviceAccessManager.createChannelPicTask(
                        devId,
                        chlId,
                        object : DeviceStreamTaskObserver {
                            override fun onStreamTaskSuccess(taskId: Int, data: ByteArray?, dwDataLen: Int) {
                                // Both observer callbacks wrap their result in a
                                // ChannelPicResponse tagged with the task id and send it through
                                // the captured scope; success carries the bytes and length, error
                                // carries only the error code.
                                with(requester) { scope.sendSafeWithTask {
                                    TLog.e("onStreamTaskSuccess", "taskId:$taskId, onStreamTaskSuccess  onStreamTaskSuccess: $devId, $chlId ,${data == null} , $dwDataLen")
                                    return@sendSafeWithTask ChannelPicResponse().also { it.taskId = taskId; it.pData = data; it.dwDataLen = dwDataLen }
                                } }
                            }

                            override fun onStreamTaskError(taskId: Int, dwErrCode: Int) {
                                with(requester) { scope.sendSafeWithTask {
                                    TLog.e("onStreamTaskError", "taskId:$taskId, onStreamTaskError  onStreamTaskError: $devId, $chlId")
                                    return@sendSafeWithTask ChannelPicResponse().also { it.taskId = taskId; it.dwErrCode = dwErrCode }
                                } }
                            }
                        }
                    ).also {
                        // The new task is run only when creation returned a positive id; otherwise
                        // nothing is executed.
                        if (it > 0) {
                            commonDeviceAccessManager.exeTask(it)
                        }
                    }
                }
            }
        } else {
            // If the cover has not expired, the cached path is reported right away without
            // checking that the file exists.
            localPic(CoverCacheTools.Instance.coverImgLocalPath(channel.deviceSn ?: "defaultDev", channel.chlIndex.toString()), position)
        }
    }

    /**
     * 本地封面是否超时
     */
    fun checkPicTimeOut(devId: String, chlId: String): Boolean {
        return CoverCacheTools.Instance.coverImgTimeOut(devId, chlId)
    }

    /**
     * 重新刷新加载时，是否有更多数据
     */
    fun hasMoreDataRefresh(showFilterType: Int): Boolean {
        val countWithType = getCountWithType(showFilterType)
        // A count of -1 counts as more data; any positive count does too, and 0 (including a
        // missing share view model) means none.
        return countWithType == -1 || countWithType > 0
    }

    fun getCountWithType(showFilterType: Int): Int {
        // Filter types map as 0 all, 1 online, 2 offline and 3 the size of the search list; any
        // other value uses the all count, and a null result becomes 0.
        return when (showFilterType) {
            0 -> {
                //所有
                shareViewModel?.channelAllCount?.value
            }
            1 -> {
                //在线
                shareViewModel?.channelOnlineCount?.value

            }
            2 -> {
                //离线
                shareViewModel?.channelOfflineCount?.value

            }
            3 -> {
                //搜索
                shareViewModel?.channelSearchList?.value?.size
            }
            else -> {
                shareViewModel?.channelAllCount?.value
            }
        } ?: 0
    }

    /**
     * 加载更多时，是否有更多数据
     */
    fun hasMoreDataLoad(pageNum: Int, pageSize: Int, showFilterType: Int): Boolean {
        val countWithType = getCountWithType(showFilterType)
        // More data remains while the pages loaded so far cover fewer items than the count, for
        // example page 2 of size 20 against 45 gives 40 < 45, true, while against 40 it is false.
        return countWithType == -1 || pageSize * pageNum < countWithType
    }

    /**
     * 检测当前加载数据后，是否还有更多数据
     */
    fun checkNoMoreData(showFilterType: Int) {
        // The flag becomes true once the loaded list is at least as long as the count for the
        // filter, for example 30 of 30; unknown filter types leave it unchanged.
        when (showFilterType) {
            0 -> {
                //所有
                _channelNoMoreData.value = (shareViewModel?.channelAllCount?.value
                    ?: 0) <= (siteChannelListLD.value?.size ?: 0)
            }

            1 -> {
                //在线
                _channelNoMoreData.value = (shareViewModel?.channelOnlineCount?.value
                    ?: 0) <= (siteChannelListLD.value?.size ?: 0)
            }

            2 -> {
                //离线
                _channelNoMoreData.value = (shareViewModel?.channelOfflineCount?.value
                    ?: 0) <= (siteChannelListLD.value?.size ?: 0)
            }

            3 -> {
                //搜索
                _channelNoMoreData.value = (((shareViewModel?.channelSearchList?.value?.size)
                    ?: 0) <= (siteChannelListLD.value?.size ?: 0))
            }

            else -> {
            }
        }
    }

    /**
     * 请求通道列表成功,刷新界面
     */
    fun setSiteAllChannelList(data: List<ChannelInfo>, showFilterType: Int) {
        // The existing list instance is cleared and refilled, and then set again so that observers
        // are notified of the change.
        _siteChannelListLD.also {
            val list = siteChannelListLD.value
            list?.clear()
            list?.addAll(data)
            it.value = list
        }
    }

    /**
     * 当前可见pos, 筛选在线通道
     */
    fun filter(firstPos: Int, lastPos: Int): List<ChannelInfo> {
        val authList = ArrayList<ChannelInfo>()
        // The range must be non-empty, start at 0 or above and end inside the list; otherwise an
        // empty result is returned.
        if (siteChannelListLD.value?.size != 0 && firstPos in 0..lastPos && lastPos < (siteChannelListLD.value?.size ?: 0)) {
            for (i in firstPos..lastPos) {
                // Only channels whose status equals 1 are kept, checking the inclusive range, for
                // example positions 2 to 5.
                if (siteChannelListLD.value!![i].onlineStatus != null && siteChannelListLD.value!![i].onlineStatus == 1) {
                    authList.add(siteChannelListLD.value!![i])
                }
            }
        }
        return authList
    }

    /**
     * 从list中遍历position
     */
    fun findPositionFromChannelList(channelInfo: ChannelInfo): Int {
        TLog.d("findPositionFromChannelList", "target item channel:${channelInfo.chlIndex} , isOnline:${channelInfo.onlineStatus} , name:${channelInfo.channelName}")
        for (index in 0 until (_siteChannelListLD.value?.size ?: 0)) {
            val item = siteChannelListLD.value!![index]
            TLog.d("findPositionFromChannelList", "item channel:${item.chlIndex} , isOnline:${item.onlineStatus} , name:${item.channelName}")
            // Channels match on both serial and channel index; the first match wins, and -1 is
            // returned when none is found.
            if (channelInfo.deviceSn == _siteChannelListLD.value!![index].deviceSn && channelInfo.chlIndex == _siteChannelListLD.value!![index].chlIndex) {
                return index
            }
        }
        return -1
    }
}
