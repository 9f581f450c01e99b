/*
 * Builds the data for a multi-select channel picker. Channels fetched from a shared view model
 * become one expandable group of child rows. Rows already chosen in the shared model are marked
 * and copied into a separate selected list, in their earlier order. setShareModel must run first,
 * because every other method dereferences the shared model or the group map with !!. selectIpc and
 * removeIpc keep each row's isSelected flag in step with the selected list, and preview maps the
 * selected rows back to their source channels and writes them to the shared model.
 */
package com.zalvolio.module.device.channel.choice.multiple.list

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

class MultipleIpcChoiceListViewModel : CommonViewModel() {
    /**
     * Null until setShareModel assigns it.
     */
    private var _originVM: DeviceSiteChannelShareVM? = null
    private var _originType: Int = 0
    /**
     * Keeps the source channel list for each group key so preview can turn an originPlace back
     * into its ChannelInfo.
     */
    private var groupMap: MutableMap<String, List<ChannelInfo>>? = null

    private val _groupData = MutableLiveData<MutableList<IpcGroup>>().apply { this.value = arrayListOf() }
    val groupData: LiveData<MutableList<IpcGroup>> = _groupData

    private val _selectedData = MutableLiveData<MutableList<ChildInfo>>().apply { this.value = arrayListOf() }
    val selectedData: LiveData<MutableList<ChildInfo>> = _selectedData

    private fun setGroupData() {
        //处理通道源数据
        val allChannel = _originVM!!.requestAllChannelFromShare(_originType, 0, 0, false)
        // The isSelected flag below comes from contains on this list, so it follows ChannelInfo's
        // equality.
        val oldSelectedList = _originVM!!.ipcSelectedList.value!!

        groupMap = linkedMapOf()
        _groupData.value!!.clear()
        // Every channel goes into a single group keyed "0", so originPlace and groupPlace both
        // start with "0-" here.
        val siteIpc = "0"
        groupMap!![siteIpc] = allChannel!!

        //放入viewmodel中的源数据
        groupMap?.let { map ->
            var groupPlace = 0
            map.entries.forEach { entry ->
                val children = ArrayList<ChildInfo>()
                val group = IpcGroup(GroupInfo().apply { name = entry.key }, children)
                entry.value.forEachIndexed { index, channelInfo ->
                    children.add(ChildInfo().apply {
                        name = channelInfo.channelName
                        isSelected = oldSelectedList.contains(channelInfo)
                        // originPlace uses the group key and groupPlace uses the group's position;
                        // for example, the fourth channel gets "0-3" for both.
                        originPlace = "${entry.key}-${index}"//分组和子项位置的包装
                        this.groupPlace = "${groupPlace}-${index}"
                        deviceSnAndChlIndex = "${channelInfo.deviceSn}${channelInfo.chlIndex}"
                    })
                }
                // Each group is inserted at its own position, which matches the first half of
                // groupPlace that removeIpc later splits.
                _groupData.value!!.add(groupPlace++, group)
            }
        }
    }

    private fun setSelectedData() {
        val oldSelectedList = _originVM!!.ipcSelectedList.value!!
        //保持选中的顺序不变
        val selectedId = ArrayList<String>()
        // These keys are built the same way as deviceSnAndChlIndex, so the sort below can find
        // each row's earlier position.
        oldSelectedList.forEach {
            selectedId.add("${it.deviceSn}${it.chlIndex}")
        }
        val list = _groupData.value!!
        val tempData = _selectedData.value!!
        tempData.clear()
        list.forEach { group ->
            group.items.forEach { child ->
                //已选的
                if (child.isSelected) {
                    tempData.add(child.copy(child))
                }
            }
        }

        //排序
        tempData.sortWith { o1, o2 ->
            var i1 = selectedId.indexOf(o1.deviceSnAndChlIndex)
            var i2 = selectedId.indexOf(o2.deviceSnAndChlIndex)
            // A found row maps to size minus its index, so earlier picks get larger values, and i2
            // - i1 puts larger values first. For example, with 3 rows, index 0 gives 3 and index 2
            // gives 1, so the first-picked row sorts ahead. Rows missing from the old list get -1
            // and fall behind rows with a positive value.
            i1 = if (i1 != -1) (tempData.size - i1) else i1
            i2 = if (i2 != -1) (tempData.size - i2) else i2
            i2 - i1
        }

        //刷新
        _selectedData.value = tempData

    }


    fun selectIpc(clickGroup: ExpandableGroup<ChildInfo>, childIndex: Int, max: Int) {
        val list = _groupData.value!!
        val child = clickGroup.items[childIndex]
        val tempData = _selectedData.value!!
        // Rows are matched by groupPlace, so tapping the same row a second time removes it.
        val oldItem = tempData.firstOrNull { it.groupPlace == child.groupPlace }
        if (oldItem == null) {//不存在，新增
            // At the limit, the tap is refused with a toast and the row stays unselected.
            if (_selectedData.value!!.size >= max) {
                child.isSelected = false
                ToastUtils.show(app.getString(R.string.common_ipc_selected_limit, max))
            } else {
                child.isSelected = true
                tempData.add(child.copy(child))
            }

        } else {//移除
            child.isSelected = false
            tempData.remove(oldItem)
        }
        //刷新
        _selectedData.value = tempData
        // Reassigning the same lists still notifies observers, and that is how both views refresh.
        _groupData.value = list
    }

    fun removeIpc(position: Int) {
        val tempData = _selectedData.value!!
        val removeItem = tempData.removeAt(position)
        // groupPlace "g-c" is split into a group index and a child index; for example, "0-5"
        // clears the sixth row of the first group. The destructuring needs at least two parts.
        val (one, two) = removeItem.groupPlace?.split("-")!!
        val allData = _groupData.value!!

        allData[one.toInt()].items[two.toInt()].isSelected = false

        _selectedData.value = tempData
        _groupData.value = allData
    }

    fun preview(): Boolean {
        val themChls = ArrayList<ChannelInfo>()
        _selectedData.value!!.forEach {
            val originPlace = it.originPlace
            if (originPlace != null) {
                // Splitting at the last dash lets the group key itself contain dashes.
                val lastIndexOf = originPlace.lastIndexOf("-")
                val length = originPlace.length
                val originGroupName = originPlace.substring(0, lastIndexOf)
                val originInChildIndex = originPlace.substring(lastIndexOf + 1, length).toInt()
                val channel = groupMap!![originGroupName]!![originInChildIndex]
                themChls.add(channel)
            }
        }
        // An empty selection shows a toast and returns false, leaving the shared model unchanged.
        // Otherwise the chosen channels replace its selected list.
        return when {
            themChls.isEmpty() -> {
                ToastUtils.show(R.string.common_ipc_selected_one)
                false
            }
            else -> {
                _originVM?.setIpcSelectedList(themChls)
                true
            }
        }
    }

    fun setShareModel(model: DeviceSiteChannelShareVM, type: Int) {
        _originVM = model
        _originType = type
        // Group data must be built before setSelectedData, which reads the isSelected flags set
        // there.
        setGroupData()
        setSelectedData()
    }


}
