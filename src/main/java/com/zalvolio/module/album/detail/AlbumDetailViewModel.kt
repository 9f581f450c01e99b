/*
 * Holds the media list for an album detail screen and acts on one entry by its index: it can save
 * the entry to the gallery, share it through the system share sheet, or delete it from disk and
 * from the local database. initAlbumList must fill the list first, because each action reads it
 * with a non-null assertion. Save and delete show a loading state, work inside viewModelScope,
 * then restore the content and show a toast.
 */
package com.zalvolio.module.album.detail

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sdk.bugreport.share.AlbumSaveUtil
import com.sdk.bugreport.share.Share
import com.zalvolio.base.ext.getApp
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.album.AlbumUtils
import com.zalvolio.module.album.R
import com.zalvolio.module.db.FileManagerDatabase
import java.io.File
import kotlinx.coroutines.launch

class AlbumDetailViewModel : CommonViewModel() {

    private val _albumList: MutableLiveData<ArrayList<MediaItem>> = MutableLiveData(arrayListOf())
    val albumList: LiveData<ArrayList<MediaItem>> = _albumList


    private val _deleteSuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    val deleteSuccess: LiveData<Boolean> = _deleteSuccess

    fun initAlbumList(list: ArrayList<MediaItem>) {
        _albumList.value = list
    }


    fun saveToAlbum(context: Context, position: Int) {
        showLoading(LceLoadingProperty(null, true))

        // The item is read before launch, so an out-of-range position throws on the caller's
        // thread.
        val item = _albumList.value!![position]

        viewModelScope.launch {
            val uri =
                AlbumUtils.getMediaUri(
                    context,
                    "tMedia",
                    item.fileShowName!!,
                    item.fileType!!
                )
            // When getMediaUri returns null, the save is skipped, but the steps after it still
            // run.
            uri?.let { AlbumSaveUtil.save(context, it, item.filePath!!) }

            showContent()

            ToastUtils.show(R.string.common_save_success)
        }
    }

    /**
     * 分享 系统分享
     */
    fun share(context: Context, position: Int) {
        val bean = _albumList.value!![position]
        val path = bean.filePath
        if (path != null) {
            val fileType = bean.fileType
            // file type 2 is a video
            val isVideo = fileType != null && fileType == 2

            Share.Builder(context)
                .setContentType(if (isVideo) "video/*" else "image/*")
                .setShareFileUri(findUri(context, path))
                .setTitle(getApp().getString(R.string.common_share))
                .build()
                .shareBySystem()
        }
    }


    fun findUri(context: Context, path: String): Uri {
        // From API 24 it returns a content URI from FileProvider, whose authority is the package
        // name plus ".fileprovider". Older versions get a plain file URI.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                getApp().packageName + ".fileprovider", File(path)
            )
        } else {
            Uri.fromFile(File((path)))
        }
    }

    fun delete(position: Int) {
        showLoading(LceLoadingProperty(null, true))

        val bean = _albumList.value!![position]
        viewModelScope.launch {
            val filePath = bean.filePath
            if (filePath != null) {
                // The result of the file delete is not checked, so the database row below is
                // removed either way.
                File(filePath).delete()

                val manager =
                    FileManagerDatabase.getInstance(getApp()).albumInfoDao
                manager.delete(filePath)

                // The list is changed in place without setting a new value, so observers of
                // albumList are not notified.
                _albumList.value!!.removeAt(position)
            }
            showContent()

            if (filePath != null) {
                ToastUtils.show(R.string.common_delete_success)

                // This flag tells observers that an entry was removed. It is set only when the
                // entry had a path.
                _deleteSuccess.value = true
            }
        }
    }

}
