/*
 * Builds site-grouped channel lists from a shared device/channel view model and writes a single
 * chosen channel back to it. setShareModel stores the shared model and type, then fills groupData.
 * It does this by grouping the shared channel list by site name and marking channels that are
 * already in the shared selection. preview maps a tapped ChildInfo back to its ChannelInfo through
 * groupMap, which setShareModel filled.
 */
package com.zalvolio.module.device.channel.choice.single.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.channel.choice.GroupInfo
import com.zalvolio.module.device.channel.choice.IpcGroup

class SingleIpcChoiceGroupViewModel : CommonViewModel() {
    private var _originVM: DeviceSiteChannelShareVM? = null
    private var _originType: Int = 0

    /**
     * The list object is created once in init and is afterwards only cleared and refilled, never
     * replaced. Holders of that list therefore see the new groups even though no new LiveData
     * value is set.
     */
    private val _groupData: MutableLiveData<MutableList<IpcGroup>> = MutableLiveData()
    val groupData: LiveData<MutableList<IpcGroup>> = _groupData

    private var groupMap: Map<String, List<ChannelInfo>>? = null
    init {
        _groupData.value = mutableListOf()
    }

    /**
     * Must be called before preview. Each call rebuilds the groups in the same list.
     */
    fun setShareModel(model: DeviceSiteChannelShareVM, type: Int) {
        _originVM = model
        _originType = type
        setGroupData()
    }

    private fun setGroupData() {
        val requestAllChannelFromShare =
            _originVM!!.requestAllChannelFromShare(_originType, 0, 0, false)
        val ipcSelectedList = _originVM!!.ipcSelectedList.value!!

        // groupBy keeps the order in which site names first appear. Channels with a null site name
        // share one group.
        groupMap = requestAllChannelFromShare?.groupBy { t -> t.siteName ?: "" }
        _groupData.value!!.clear()

        groupMap?.let {
            for ((groupIndex, entry) in it.entries.withIndex()) {
                val groupInfo = GroupInfo().apply { name = entry.key }
                val groupChildes = mutableListOf<ChildInfo>()
                val group = IpcGroup(groupInfo, groupChildes)
                entry.value.forEachIndexed { childIndex, channelInfo ->
                    groupChildes.add(ChildInfo().apply {
                        name = channelInfo.channelName
                        isSelected = ipcSelectedList.contains(channelInfo)
                        // originPlace uses the site name rather than the group index, so preview
                        // can look the channel up in groupMap; for example, site "A-1" with child
                        // 2 gives "A-1-2".
                        originPlace = "${entry.key}-$childIndex"
                        groupPlace = "$groupIndex-$childIndex"
                        deviceSnAndChlIndex = "${channelInfo.deviceSn}${channelInfo.chlIndex}"
                    })
                }
                _groupData.value!!.add(groupIndex, group)
            }
        }
    }

    fun preview(childInfo: ChildInfo) {
        val newSelectedList = mutableListOf<ChannelInfo>()
        // originPlace has the form "<site name>-<index in site>"
        val place = childInfo.originPlace
        if (null != place) {
            // Splitting at the last hyphen lets site names contain hyphens: "A-1-2" yields the key
            // "A-1" and the index 2.
            val separators = place.lastIndexOf("-")
            val endIndex = place.length
            val groupIndex = place.substring(0, separators)
            val childIndex = place.substring(separators + 1, endIndex)
            newSelectedList.add(groupMap!![groupIndex]!![childIndex.toInt()])
        }
        // The shared selection is replaced by a list holding at most one channel, and it becomes
        // empty when originPlace is null.
        _originVM?.setIpcSelectedList(newSelectedList)
    }
}
