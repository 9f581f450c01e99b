/*
 * Saves a bitmap as a JPEG named by the current millisecond time under filesDir/Alarm, then opens
 * the system share sheet for it, all within the view-model's coroutine scope.
 */
package com.zalvolio.module.alarm.detail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope

import com.sdk.bugreport.share.Share
import com.zalvolio.base.ext.app
import com.zalvolio.common.viewmodel.CommonViewModel
import com.zalvolio.module.alarm.R
import com.zalvolio.base.utils.FileUtils

import java.io.File

import kotlinx.coroutines.launch

class OriginalPicViewModel : CommonViewModel() {


    fun share(context: Context, url: String, bitmap: Bitmap) {
      viewModelScope.launch {
          // Any exception from saving, URI lookup or sharing is caught here and discarded, so a
          // failed share gives the user no message.
          kotlin.runCatching {
              val newState = context.filesDir.absolutePath+ File.separator +"Alarm"+File.separator+System.currentTimeMillis()+".jpg"
              FileUtils.saveBitmap(bitmap, newState)
              Share.Builder(context)
                  .setContentType("image/*")
                  .setShareFileUri(findUri(context,newState))
                  .setTitle(app.getString(R.string.common_share))
                  .build()
                  .shareBySystem()
          }
      }
    }
    fun findUri(context: Context,path:String): Uri {
        return if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(
                context,
                app.packageName + ".fileprovider",
                File(path)
            )
        } else Uri.fromFile(File(path))
    }

}
