/*
 * Works out where a screenshot is saved, and builds the Message that reports a saved one. The path
 * comes from the auto or the manual screenshot folder in FileUtils, and the file name is built
 * from the current date, the current time and the caller's timestamp. The success Message then
 * carries that path upward.
 */
package com.sdk.mediacore.video.model

import android.content.Context
import android.os.Message
import com.sdk.mediacore.utils.Constant
import com.sdk.mediacore.utils.FileUtils
import com.sdk.mediacore.video.contract.PlayerSurfaceViewContract

class PlayerSurfaceViewModel : PlayerSurfaceViewContract.IModel() {

    /**
     * 获取截图的完整保存路径和文件名（.bmp）
     */
    override fun getRandomCaptureFileName(context: Context, isAuto: Boolean, timeTs: String): String {
        var path: String?
        val savePath: String
        // Date and time are both joined with "-". With timeTs "12.5" the name ends "...@@@
        // (12.5).bmp", where a space comes before the parenthesis.
        val sDateTime = FileUtils.getCurrentDate("-") + "-" + FileUtils.getCurrentTime("-")
        val fileTimeStr = " ($timeTs)"
        // Only the folder depends on isAuto, so both branches build the file name the same way.
        if (isAuto) {
            path = FileUtils.getAutoScreenshotFileName(context)
            savePath = "$path/$sDateTime@@@$fileTimeStr.bmp"
        } else {
            path = FileUtils.getScreenshotFileName(context)
            savePath = "$path/$sDateTime@@@$fileTimeStr.bmp"
        }

        return savePath
    }

    override fun createCaptureSuccessEventMessage(viewId: Int, picPath: String): Message {
        val captureSuccessEvent = Message.obtain()
        captureSuccessEvent.what = Constant.HANDLER_MESSAGE_TYPE_UP
        captureSuccessEvent.arg1 = Constant.VIEW_VIDEO_VIEW_CAPTURE_SUCCESS
        captureSuccessEvent.arg2 = viewId
        // obj carries the saved picture path, so a handler gets the file along with the view id in
        // arg2.
        captureSuccessEvent.obj = picPath

        return captureSuccessEvent
    }

}
