/*
 * Builds a grouped list of selectable channels from a shared view model, and sends one chosen
 * channel back to it. setShareModel stores the shared model and the origin type, then calls
 * setGroupData. setGroupData fetches all channels for that type and files them under the single
 * group key "0". It then rebuilds groupData with one child per channel, marking the children
 * already in the shared selection. preview turns a child's originPlace back into its channel
 * through groupMap, so setShareModel must run first.
 */
package com.zalvolio.module.device.channel.choice.single.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.channel.choice.GroupInfo
import com.zalvolio.module.device.channel.choice.IpcGroup

class SingleIpcChoiceListViewModel : CommonViewModel() {
    private var _originType = 0
    private var groupMap: MutableMap<String, List<ChannelInfo>>? = null
    private var _originVM : DeviceSiteChannelShareVM? = null

    private val _groupData = MutableLiveData<MutableList<IpcGroup>>()
    val groupData: LiveData<MutableList<IpcGroup>> = _groupData

    init {
        _groupData.value = arrayListOf()
    }

    fun preview(childInfo: ChildInfo) {
        val selectList = mutableListOf<ChannelInfo>()
        childInfo.originPlace?.let { origin->
            val lastI = origin.lastIndexOf("-")
            val end = origin.length

            val groupIndex = origin.substring(0, lastI)
            val chlIndex = origin.substring(lastI + 1, end)
            // The index must still be valid in groupMap; a missing group key throws at the
            // non-null assertion.
            selectList.add(groupMap!![groupIndex]!![chlIndex.toInt()])
        }
        _originVM?.setIpcSelectedList(selectList)
    }

    fun setShareModel(shareVM: DeviceSiteChannelShareVM, type:Int) {
        _originVM = shareVM
        _originType = type

        setGroupData()
    }

    fun setGroupData() {
        //初始化数据
        val allSite = _originVM!!.requestAllChannelFromShare(_originType, 0, 0, false)
        val selectedList = _originVM!!.ipcSelectedList.value!!
        groupMap = mutableMapOf()
        _groupData.value!!.clear()

        groupMap!!["0"] = allSite!!
        for ((i, group) in groupMap!!.toList().withIndex()) {
            val gp = GroupInfo()
            gp.name = group.first
            val childList = mutableListOf<ChildInfo>()
            val ipcGroup = IpcGroup(gp, childList)
            for ((j, ipc) in group.second.withIndex()) {
                val child = ChildInfo()
                child.name = ipc.channelName

                // Selection is decided by contains, so it relies on how ChannelInfo defines
                // equality.
                child.isSelected = selectedList.contains(ipc)
                // originPlace uses the group key and groupPlace uses the group's position, both
                // with the channel's index j.
                child.originPlace = "${group.first}-$j"
                child.groupPlace = "$i-$j"
                child.deviceSnAndChlIndex = "${ipc.deviceSn}${ipc.chlIndex}"
                childList.add(child)
            }
            _groupData.value!!.add(i, ipcGroup)
        }
    }
}
