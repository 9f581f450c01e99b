/*
 * Builds the album grid's rows from every record in albumInfoDao and groups them by storage day. A
 * separator item (viewType 1) goes before each new day's first media item (viewType 2). A single
 * ArrayList, created in init, is cleared, refilled and re-set on albumList, and the fragment's
 * adapter holds that same list. getRealAlbumList and getRealIndex map between this mixed list and
 * a media-only copy.
 */
package com.zalvolio.module.album.show

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvolio.base.ext.app
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.db.FileManagerDatabase
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class AlbumShowViewModel : CommonViewModel() {

    private val _albumList = MutableLiveData<ArrayList<MediaItem>>()
    val albumList : LiveData<ArrayList<MediaItem>> = _albumList
    init {
        _albumList.value = ArrayList()
    }

    fun loadMediaListFromLocal(){

        // Clearing before the coroutine starts stops repeated loads from adding the same rows
        // twice.
        _albumList.value!!.clear()

        showLoading(LceLoadingProperty(null, true))
        viewModelScope.launch {
            val result = FileManagerDatabase.getInstance(app).albumInfoDao.queryAll()

            // Holds the previous row's day, so rows from one day are grouped only when they arrive
            // one after another. For example, days 01, 01, 02 give sep01, A, B, sep02, C.
            var time = ""

            result.forEach {
                val itemData = MediaItem()

                //保存时间的格式
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                val timeFormat = dateFormat.format(it.storageTimestamp)

                if (time!= timeFormat){
                    time = timeFormat

                    val item = MediaItem()
                    item.date = timeFormat
                    item.viewType = 1                  //分隔符
                    _albumList.value!!.add(item)
                }

                itemData.fileShowName = it.fileShowName
                itemData.date = timeFormat
                itemData.fileType = it.fileType
                itemData.filePath = it.filePath

                //根据文件类型设置显示图片
                when(itemData.fileType){
                    1 -> {
                        //图片显示图片
                        itemData.imageSrc = it.filePath
                    }
                    2 -> {
                        //视频显示视频封面图片
                        itemData.imageSrc = it.videoCoverPath
                    }
                }

                itemData.viewType = 2
                _albumList.value!!.add(itemData)
            }

            // Setting the same instance again makes LiveData notify observers of the items that
            // were added in place.
            _albumList.value = _albumList.value

        }

    }


    /**
     * 获取真实数据来源列表
     */
    public fun getRealAlbumList(): ArrayList<MediaItem> {
        val list = _albumList.value!!

        val realList = ArrayList<MediaItem>()
        list.forEach {
            if (it.viewType == 2) {
                // Separators are dropped and each media item is copied with copy().
                realList.add(it.copy())
            }
        }
        return realList
    }

    /**
     * 获取查看图片时对应的真实位置
     */
    public fun getRealIndex(albumListIndex:Int,realList: ArrayList<MediaItem>):Int{

        // Matches by filePath and returns the first hit. If nothing matches, for example when a
        // separator is looked up, the result falls back to 0.
        val item = _albumList.value!![albumListIndex]

        //遍历真实列表
        realList.forEachIndexed { _index, mediaItem ->
            if (mediaItem.filePath == item.filePath){
                return _index
            }
        }
        return 0

    }
}
