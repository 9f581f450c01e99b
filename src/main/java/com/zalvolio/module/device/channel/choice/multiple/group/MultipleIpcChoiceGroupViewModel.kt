/*
 * Holds the grouped channel list and the ordered list of chosen channels for a multi-select
 * screen, both backed by a DeviceSiteChannelShareVM. setShareModel must run first. It stores the
 * shared model and type, builds groups from the model's channels grouped by site name, flags the
 * channels already in its selection, and then rebuilds the chosen list in the model's order.
 * selectIpc and removeIpc change the chosen list and keep the isSelected flags in the groups in
 * step with it. preview maps the choice back to ChannelInfo objects and writes them to the shared
 * model.
 */
package com.zalvolio.module.device.channel.choice.multiple.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.zalvolio.base.ext.app
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.device.R
import com.zalvolio.module.device.channel.choice.ChildInfo
import com.zalvolio.module.device.channel.choice.GroupInfo
import com.zalvolio.module.device.channel.choice.IpcGroup

class MultipleIpcChoiceGroupViewModel : CommonViewModel() {

    /**
     * Both lists start as mutable lists. Later code casts them back to MutableList, edits them in
     * place, and reassigns them.
     */
    private val _groupData = MutableLiveData<List<IpcGroup>>().apply { value = mutableListOf() }
    val groupData: LiveData<List<IpcGroup>> = _groupData

    private val _selectedData =
        MutableLiveData<List<ChildInfo>>().apply { value = mutableListOf() }
    val selectedData: LiveData<List<ChildInfo>> = _selectedData

    fun selectIpc(clickGroup: ExpandableGroup<ChildInfo>, childIndex: Int, max: Int) {
        //通道分组列表
        val list = _groupData.value!!
        //点击的通道信息
        val info = clickGroup.items[childIndex]
        //已选的通道信息
        val modifyList = _selectedData.value as MutableList<ChildInfo>
        // Entries are matched by groupPlace ("groupIndex-childIndex") because the chosen list
        // holds copies made by copy, not the group items themselves.
        val find = modifyList.find {
            it.groupPlace == info.groupPlace
        }
        if (find == null) {   //未选中
            // For example, with max 4 and four channels already chosen, a fifth tap clears the
            // flag and shows the limit message instead of adding the channel.
            if ((_selectedData.value?.size ?: 0) >= max) {   //超过最大限制提示
                info.isSelected = false
                ToastUtils.show(app.getString(R.string.common_ipc_selected_limit, max))
            } else { //未超过最大限制,选中
                info.isSelected = true
                modifyList.add(info.copy(info))
            }
        } else {   //已选中
            info.isSelected = false
            modifyList.remove(find)
        }
        // Reassigning the same list objects makes LiveData notify observers, so the group rows and
        // the chosen list both refresh.
        _selectedData.value = modifyList
        _groupData.value = list
    }

    fun removeIpc(position: Int) {
        val modifyList = _selectedData.value as MutableList<ChildInfo>
        //移除的通道信息
        val removeIpc = modifyList.removeAt(position)
        // The groupPlace "g-c" supplies the group and child indexes used to clear the flag in the
        // main list. A missing groupPlace throws.
        val removeInfo = removeIpc.groupPlace?.split("-")!!

        val list = _groupData.value as MutableList<IpcGroup>
        //主列表同步移除
        list[removeInfo[0].toInt()].items[removeInfo[1].toInt()].isSelected = false
        _selectedData.value = modifyList
        _groupData.value = list
    }

    fun preview(): Boolean {
        //根据原始位置找回通道信息
        val list = _selectedData.value!!.mapNotNull {
            it.originPlace?.let { op ->
                op.lastIndexOf("-").let { split1 ->
                    groupMap!![op.substring(0, split1)]!![op.substring(split1 + 1, op.length).toInt()]
                }
            }
        }
        // An empty choice shows a prompt and returns false without writing anything to the shared
        // model.
        if (list.isEmpty()) {
            ToastUtils.show(R.string.common_ipc_selected_one)
            return false
        }
        _originVM?.setIpcSelectedList(list)
        return true
    }

    /**
     * Maps each site name to its channels. Group indexes in groupPlace follow this map's entry
     * order.
     */
    private var groupMap: Map<String, List<ChannelInfo>>? = null
    private var _originVM: DeviceSiteChannelShareVM? = null
    private var _originType = 0

    fun setSelectedData() {
        // Keys are deviceSn joined with chlIndex, in the same form as deviceSnAndChlIndex.
        val list = _originVM!!.ipcSelectedList.value!!
            .map { it.deviceSn + it.chlIndex }
        val selectList = _groupData.value!!
            .flatMap {
                it.items.filter { info ->
                    info.isSelected
                }
            }
        val modifyList = _selectedData.value as MutableList<ChildInfo>
        modifyList.clear()
        modifyList.addAll(selectList.map {
            it.copy(it)
        })
        //按原已选顺序排序,未找到的排在最后
        modifyList.sortWith { p0, p1 ->
            (if (p1.deviceSnAndChlIndex.let { item -> list.indexOf(item) } != -1) {
                modifyList.size - list.indexOf(p1.deviceSnAndChlIndex)
            } else {
                list.indexOf(p1.deviceSnAndChlIndex)
            }) - if (p0.deviceSnAndChlIndex.let { item -> list.indexOf(item) } != -1) {
                modifyList.size - list.indexOf(p0.deviceSnAndChlIndex)
            } else {
                list.indexOf(p0.deviceSnAndChlIndex)
            }
        }
        _selectedData.value = modifyList
    }

    fun setGroupData() {
        // Needs _originVM, which setShareModel sets before calling this. Channels with no site
        // name are grouped under an empty key.
        groupMap = _originVM!!.requestAllChannelFromShare(_originType, 0, 0, false)
            ?.groupBy {
                it.siteName.orEmpty()
            }
        val list = _originVM!!.ipcSelectedList.value!!
        (_groupData.value as MutableList<IpcGroup>).clear()

        groupMap?.entries?.forEachIndexed { index, item ->
            val group = IpcGroup(
                GroupInfo().apply {
                    name = item.key
                },
                item.value.mapIndexed { index1, it ->
                    ChildInfo().apply {
                        name = it.channelName
                        // The flag depends on ChannelInfo equality with the entries in the shared
                        // selection.
                        isSelected = list.contains(it)
                        // preview uses originPlace to find the channel again, and selectIpc and
                        // removeIpc use groupPlace.
                        originPlace = "${item.key}-$index1"
                        groupPlace = "${index}-${index1}"
                        deviceSnAndChlIndex = it.deviceSn + it.chlIndex
                    }
                }
            )
            val modifyList = _groupData.value as MutableList<IpcGroup>
            // The list was cleared above, so inserting at index has the same effect as appending
            // in map order.
            modifyList.add(index, element = group)
        }

    }

    fun setShareModel(model: DeviceSiteChannelShareVM, type: Int) {
        _originVM = model
        _originType = type
        // The order matters here, because setSelectedData reads the isSelected flags that
        // setGroupData sets.
        setGroupData()
        setSelectedData()
    }


}
