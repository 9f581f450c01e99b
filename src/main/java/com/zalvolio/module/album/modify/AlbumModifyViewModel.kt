/*
 * Keeps an album edit screen's list of MediaItem entries and their selection state, and saves or
 * deletes the selected files. Entries that share a date form one group, and the code assumes each
 * group's entries sit next to each other in the list. The first entry of a group stands for the
 * whole group. Items are changed in place, then the same list is put back into the LiveData so
 * observers are told. Save and delete run in viewModelScope between showLoading and showContent,
 * then report through saveSuccess or deleteSuccess.
 */
package com.zalvolio.module.album.modify

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.bugreport.share.AlbumSaveUtil
import com.zalvolio.base.ext.app
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.album.AlbumUtils
import com.zalvolio.module.album.R
import com.zalvolio.module.db.FileManagerDatabase
import kotlinx.coroutines.launch
import java.io.File

class AlbumModifyViewModel : CommonViewModel() {

    private val _toggle = MutableLiveData(false)
    val toggle: LiveData<Boolean> get() = _toggle

    private val _albumList = MutableLiveData(arrayListOf<MediaItem>())
    val albumList: LiveData<ArrayList<MediaItem>> get() = _albumList

    /**
     * 保存到相册
     */
    private val _saveSuccess = MutableLiveData(false)
    val saveSuccess: LiveData<Boolean> get() = _saveSuccess

    /**
     * 删除
     */
    private val _deleteSuccess = MutableLiveData(false)
    val deleteSuccess: LiveData<Boolean> get() = _deleteSuccess

    /**
     * 重置选中状态
     */
    fun reset() {
        _toggle.value = false
        _albumList.value!!.forEach {
            it.isSelected = _toggle.value!!
        }
        // The list is the same object, so this assignment only makes observers re-read the changed
        // isSelected flags.
        _albumList.value = _albumList.value
    }

    /**
     * 切换全选状态
     */
    fun setToggleAll() {
        // This only flips the flag; toggleAll must be called afterwards to apply it to the items.
        _toggle.value = !_toggle.value!!
    }

    /**
     * 全选或全部取消选中
     */
    fun toggleAll() {
        _albumList.value!!.forEach {
            it.isSelected = _toggle.value!!
        }
        _albumList.value = _albumList.value
    }

    /**
     * 以date相同来确认同一组
     */
    fun toggleGroup(position: Int) {
        val list = _albumList.value!!
        val date = list[position].date
        val state = list[position].isSelected.not()
        // The scan runs forward from position and stops at the first different date. Tapping index
        // 0 of dates [A,A,A,B] sets indices 0 to 2 and leaves 3 alone.
        for (i in position until list.size) {
            if (list[i].date == date) {
                list[i].isSelected = state
            } else {
                break
            }
        }
        _toggle.value = isSelectedAll()
        _albumList.value = list
    }

    /**
     * 单个图片选择，并根据同组选中情况更新分组状态
     */
    fun toggleMediaItem(position: Int) {
        val list = _albumList.value!!
        list[position].isSelected = list[position].isSelected.not()
        val date = list[position].date

        var groupState = true
        // This is the first index with the same date. Because position itself matches, the result
        // is never -1 for a valid position.
        val groupPosition = findGroupPosition(list, position)
        for (i in list.indices) {
            if (list[i].date == date) {
                // The group's own entry is skipped, so its flag ends up true only when every other
                // entry with that date is selected.
                if (groupPosition != i && list[i].isSelected.not()) {
                    groupState = false
                    break
                }
            }
        }
        if (groupPosition != -1) {
            list[groupPosition].isSelected = groupState
        }
        _toggle.value = isSelectedAll()
        _albumList.value = list
    }

    /**
     * Items are appended to the current list, not swapped in, so the toggle check compares against
     * the combined size.
     */
    fun initAlbumList(array: ArrayList<MediaItem>) {
        val list = _albumList.value!!
        var selectCount = 0
        array.forEach {
            it.modify = true
            list.add(it)
            if (it.isSelected) {
                selectCount++
            }
        }
        _toggle.value = selectCount == list.size
        _albumList.value = list
    }

    fun findGroupPosition(array: ArrayList<MediaItem>, position: Int): Int {
        for (i in array.indices) {
            if (array[i].date == array[position].date) {
                return i
            }
        }
        return -1
    }

    /**
     * 判断是否全选
     */
    fun isSelectedAll(): Boolean {
        // Header entries count too, so a single unselected group entry makes this false.
        return _albumList.value!!.filter { it.isSelected }.size == _albumList.value!!.size
    }

    /**
     * 获取选中列表（排除分组标识）
     */
    fun getSelectedMediaList(): ArrayList<MediaItem> {
        val list = ArrayList<MediaItem>()
        _albumList.value!!.forEach {
            // viewType 2 为媒体条目
            if (it.isSelected && it.viewType == 2) {
                list.add(it.copy())
            }
        }
        return list
    }

    /**
     * 保存到相册
     */
    fun saveToAlbum(context: Context) {
        val selectedList = getSelectedMediaList()
        // A save needs 1 to 9 media entries. With 10 selected, a toast is shown and the method
        // returns before loading starts.
        if (selectedList.size <= 0) {
            ToastUtils.show(R.string.common_select_one_file_please)
            return
        }
        if (selectedList.size > 9) {
            ToastUtils.show(R.string.common_save_up_to_9)
            return
        }

        showLoading(LceLoadingProperty(null, true))
        viewModelScope.launch {
            selectedList.forEach {
                // Items without a URI are skipped, and the success toast is still shown.
                val uri =
                    AlbumUtils.getMediaUri(context, "tMedia", it.fileShowName!!, it.fileType!!)
                if (uri != null) {
                    AlbumSaveUtil.save(context, uri, it.filePath!!)
                }
            }
            showContent()
            ToastUtils.show(R.string.common_save_success)
            _saveSuccess.value = true
        }
    }

    /**
     * 删除
     */
    fun delete(list: ArrayList<MediaItem>) {
        showLoading(LceLoadingProperty(null, true))
        viewModelScope.launch {
            list.forEach {
                if (it.filePath != null) {
                    // Only items with a path have their file and database row removed.
                    File(it.filePath!!).delete()
                    FileManagerDatabase.getInstance(app).albumInfoDao.delete(it.filePath!!)
                }
            }
            // Removal goes by isSelected, not by the passed list, so selected group entries are
            // removed too. The list is changed without being reassigned.
            _albumList.value!!.removeAll {
                it.isSelected
            }
            showContent()
            ToastUtils.show(R.string.common_delete_success)
            _deleteSuccess.value = true

            _toggle.value = false
        }
    }
}
