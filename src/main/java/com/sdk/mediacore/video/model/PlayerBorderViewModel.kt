/*
 * Supplies the border view's paints and its selection event. Each paint getter builds a new
 * stroke-only Paint 4 pixels wide, dark gray for a normal border and green for the selected one.
 * The message for a view id comes from EventUtils.
 */
package com.sdk.mediacore.video.model

import android.graphics.Color
import android.graphics.Paint
import android.os.Message
import com.sdk.mediacore.utils.EventUtils
import com.sdk.mediacore.video.contract.PlayerBorderViewContract

class PlayerBorderViewModel : PlayerBorderViewContract.IModel() {

    override fun getNormalLinePaint(): Paint = linePaint(Color.DKGRAY)

    override fun getSelectLinePaint(): Paint = linePaint(Color.GREEN)

    override fun getVideoViewSelectedEventMessage(viewId: Int): Message? =
        EventUtils.getVideoViewSelectedEventMessage(viewId)

    private fun linePaint(color: Int) = Paint().apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
}
