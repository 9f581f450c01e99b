/*
 * Saves the bitmap as a JPEG under filesDir/Alarm, named by the current millisecond time, then
 * shares a URI obtained from the view model through the system share sheet.
 */
package com.zalvolio.module.alarm.detail

import android.content.Context
import android.graphics.Bitmap
import com.sdk.bugreport.share.Share
import com.zalvolio.base.ext.getApp
import com.zalvolio.module.alarm.R
import com.zalvolio.base.utils.FileUtils
import java.io.File

internal suspend fun Context.shareAlarmBitmap(bitmap: Bitmap, model: AlarmDetailViewModel) {
    // Any exception while saving or sharing is caught and dropped, so the caller gets no signal of
    // failure.
    runCatching {
        val picPath =
            this@shareAlarmBitmap.filesDir.absolutePath + File.separator + "Alarm" + File.separator + System.currentTimeMillis() + ".jpg"
        FileUtils.saveBitmap(bitmap, picPath)
        Share.Builder(this@shareAlarmBitmap).setContentType("image/*")
            .setShareFileUri(model.findUri(this@shareAlarmBitmap, picPath))
            .setTitle(getApp().getString(R.string.common_share)).build().shareBySystem()
    }
}
