/*
 * Holds a shared site list, three channel counts and several per-page channel lists as LiveData,
 * so several screens can read and publish the same data. Each list setter stores the given list as
 * is, or re-sets the current value when given null. Each count setter stores 0 for null.
 * requestAllChannelFromShare maps a PageType code to one of these lists and returns a new list
 * holding the first pages, with the elements either copied or shared. clearChannelData zeroes the
 * three counts and empties the all, online and offline lists in place.
 */
package com.zalvolio.common.viewmodel.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.viewmodel.share.VMScope
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.livedata.IntLiveData

@VMScope(scopeName = "site_channel")
class DeviceSiteChannelShareVM : CommonShareViewModel() {

    /**
     * Page codes passed to requestAllChannelFromShare to pick a list. 0 and 8 read the same
     * all-channel list, and 9 and 10 both read the alarm detail list.
     */
    object PageType {
        //配合下面的业务枚举进行共享数据区分
        const val Camera_Fragment_ALL = 0

        const val Camera_Fragment_Online = 1
        const val Camera_Fragment_Offline = 2
        const val Camera_Fragment_Search = 3

        const val Device_Manager_Activity = 4

        const val Recent_Watch_Channel_Activity =
            5

        const val Favorite_Channel_Activity = 6

        const val Device_Setting_Activity = 7

        //和Camera_Fragment_ALL共用一个
        const val Camera_Fragment_ALL_Site = 8

        const val Alarm_Detail_Page = 9

        const val Playback_Page = 10
    }

    /**
     * Starts as an empty list, so readers get an empty list rather than null before the first set.
     * requestAllChannelFromShare never reads this list.
     */
    private val _allSiteList: MutableLiveData<List<SiteRecord>> =
        MutableLiveData<List<SiteRecord>>().apply { value = mutableListOf() }
    val allSiteList: LiveData<List<SiteRecord>> get() = _allSiteList
    /**
     * The list is stored by reference, not copied. On null the current value is set again, which
     * re-notifies active observers with the unchanged list instead of clearing it. The other list
     * setters below work the same way, and all of them use setValue, so they must run on the main
     * thread.
     */
    fun setAllSiteList(value: List<SiteRecord>?) {
        if (value == null) {
            _allSiteList.value = allSiteList.value
            return
        }
        _allSiteList.value = value
    }

    /**
     * Counts start at 0 and are set apart from the lists, so nothing here keeps them equal to the
     * list sizes.
     */
    private val _channelAllCount: IntLiveData = IntLiveData().apply { value = 0 }
    val channelAllCount: LiveData<Int> get() = _channelAllCount
    private val _channelOnlineCount: IntLiveData = IntLiveData().apply { value = 0 }
    val channelOnlineCount: LiveData<Int> get() = _channelOnlineCount
    private val _channelOfflineCount: IntLiveData = IntLiveData().apply { value = 0 }
    val channelOfflineCount: LiveData<Int> get() = _channelOfflineCount


    private val _channelAllList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val channelAllList: LiveData<List<ChannelInfo>> get() = _channelAllList
    fun setChannelAllList(value: List<ChannelInfo>?) {
        if (value == null) {
            _channelAllList.value = channelAllList.value
            return
        }
        _channelAllList.value = value
    }

    private val _channelOnlineList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val channelOnlineList: LiveData<List<ChannelInfo>> get() = _channelOnlineList
    fun setChannelOnlineList(value: List<ChannelInfo>?) {
        if (value == null) {
            _channelOnlineList.value = channelOnlineList.value
            return
        }
        _channelOnlineList.value = value
    }

    private val _channelOfflineList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val channelOfflineList: LiveData<List<ChannelInfo>> get() = _channelOfflineList
    fun setChannelOfflineList(value: List<ChannelInfo>?) {
        if (value == null) {
            _channelOfflineList.value = channelOfflineList.value
            return
        }
        _channelOfflineList.value = value
    }

    private val _channelSearchList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val channelSearchList: LiveData<List<ChannelInfo>> get() = _channelSearchList
    fun setChannelSearchList(value: List<ChannelInfo>?) {
        if (value == null) {
            _channelSearchList.value = channelSearchList.value
            return
        }
        _channelSearchList.value = value
    }

    private val _channelSettingList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val channelSettingList: LiveData<List<ChannelInfo>> get() = _channelSettingList
    fun setSettingList(value: List<ChannelInfo>?) {
        if (value == null) {
            _channelSettingList.value = channelSettingList.value
            return
        }
        _channelSettingList.value = value
    }

    private val _ipcSelectedList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val ipcSelectedList: LiveData<List<ChannelInfo>> get() = _ipcSelectedList
    fun setIpcSelectedList(value: List<ChannelInfo>?) {
        if (value == null) {
            _ipcSelectedList.value = ipcSelectedList.value
            return
        }
        _ipcSelectedList.value = value
    }

    private val _ipcCollectionList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val ipcCollectionList: LiveData<List<ChannelInfo>> get() = _ipcCollectionList
    fun setIpcCollectionList(value: List<ChannelInfo>?) {
        if (value == null) {
            _ipcCollectionList.value = ipcCollectionList.value
            return
        }
        _ipcCollectionList.value = value
    }

    private val _lastPlayList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val lastPlayList: LiveData<List<ChannelInfo>> get() = _lastPlayList
    fun setLastPlayList(value: List<ChannelInfo>?) {
        if (value == null) {
            _lastPlayList.value = lastPlayList.value
            return
        }
        _lastPlayList.value = value
    }

    private val _channelManagerList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val channelManagerList: LiveData<List<ChannelInfo>> get() = _channelManagerList
    fun setManagerList(value: List<ChannelInfo>?) {
        if (value == null) {
            _channelManagerList.value = channelManagerList.value
            return
        }
        _channelManagerList.value = value
    }

    private val _alarmDetailList: MutableLiveData<List<ChannelInfo>> =
        MutableLiveData<List<ChannelInfo>>().apply { value = mutableListOf() }
    val alarmDetailList: LiveData<List<ChannelInfo>> get() = _alarmDetailList
    fun setAlarmDetailList(value: List<ChannelInfo>?) {
        if (value == null) {
            _alarmDetailList.value = alarmDetailList.value
            return
        }
        _alarmDetailList.value = value
    }

    /**
     * Null is stored as 0, so count observers never receive null from these setters.
     */
    fun setChannelAllCount(value: Int?) {
        _channelAllCount.value = value ?: 0
    }

    fun setChannelOnlineCount(value: Int?) {
        _channelOnlineCount.value = value ?: 0
    }

    fun setChannelOfflineCount(value: Int?) {
        _channelOfflineCount.value = value ?: 0
    }

    /**
     * 按页面类型请求分页数据, pageNum <= 0 时返回全部
     */
    fun requestAllChannelFromShare(
        pageTye: Int, pageNum: Int, pageSize: Int = 10, needCopy: Boolean = true
    ): List<ChannelInfo>? {
        // Only the value held at this moment is read. A list that was never set still holds its
        // initial empty list, which gives an empty result rather than null.
        val oData: List<ChannelInfo>? = when (pageTye) {
            PageType.Camera_Fragment_ALL_Site, PageType.Camera_Fragment_ALL -> channelAllList.value

            PageType.Camera_Fragment_Online -> channelOnlineList.value

            PageType.Camera_Fragment_Offline -> channelOfflineList.value

            PageType.Camera_Fragment_Search -> channelSearchList.value

            PageType.Device_Manager_Activity -> channelManagerList.value

            PageType.Recent_Watch_Channel_Activity -> lastPlayList.value

            PageType.Favorite_Channel_Activity -> ipcCollectionList.value

            PageType.Device_Setting_Activity -> channelSettingList.value

            PageType.Alarm_Detail_Page, PageType.Playback_Page -> alarmDetailList.value

            else -> {
                TLog.e("requestAllChannelFromShare", "非法 pageTye"); TODO("No Implement")
            }
        }
        // When pageNum <= 0 the whole list is taken; otherwise the first pageSize * pageNum items,
        // capped at the size. With 25 items and pageSize 10, pageNum 2 gives 20 items and pageNum
        // 3 gives 25. A negative product, including one that overflows Int, makes the loop run
        // zero times and returns an empty list.
        return oData?.copyRangeData(
            if (pageNum <= 0) oData.size
            else pageSize.times(pageNum).coerceAtMost(oData.size), needCopy
        )
    }

    /**
     * Builds a new list of the first i elements, so callers can change the returned list without
     * touching the shared one. i must not exceed the size, which the caller ensures with
     * coerceAtMost. With needCopy false the elements themselves are still shared, so changing one
     * changes the stored item.
     */
    private fun List<ChannelInfo>.copyRangeData(i: Int, needCopy: Boolean): List<ChannelInfo> {
        val newList = mutableListOf<ChannelInfo>()
        for (index in 0 until i) {
            //needCopy 时放入副本, 否则放入原对象
            if (needCopy) newList.add(this[index].copy())
            else {
                newList.add(this[index])
            }
        }

        return newList
    }

    /**
     * 清空三组显示数据
     */
    fun clearChannelData() {
        // The counts are zeroed before the lists, so count observers are notified first.
        setChannelAllCount(0)
        setChannelOnlineCount(0)
        setChannelOfflineCount(0)
        // Clears the stored list object in place and sets it again so observers are notified.
        // Because the setters keep the caller's list by reference, that caller's list is emptied
        // too. Lists already returned by requestAllChannelFromShare are separate objects and keep
        // their items.
        _channelAllList.value = (_channelAllList.value as MutableList<ChannelInfo>?)?.apply { clear() }

        _channelOnlineList.value = (_channelOnlineList.value as MutableList<ChannelInfo>?)?.apply { clear() }

        _channelOfflineList.value = (_channelOfflineList.value as MutableList<ChannelInfo>?)?.apply { clear() }
    }

    /**
     * Widened from protected to public, so code outside the class can call it. Beyond the base
     * cleanup it only writes a log entry.
     */
    public override fun onCleared() {
        super.onCleared()
        TLog.e("DeviceShareSiteChannelVM", "共享" + "DeviceShareSiteChannelVM" + " onCleared! VMScope:ShareVMScope.SITE_AND_CHANNEL ")
    }

}
