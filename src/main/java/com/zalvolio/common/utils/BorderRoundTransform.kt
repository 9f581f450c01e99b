/*
 * Glide transformation that draws the source bitmap as a rounded rectangle inset inside a filled
 * rounded rectangle of the border colour, so a band of that colour frames the image. The
 * constructor converts the radius from dp to pixels and prepares the border paint. transform
 * ignores the requested output size and passes the bitmap to circleCrop, which paints the border
 * and then the image onto a pool bitmap the size of the source.
 */
package com.zalvolio.common.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/* 淡色描边圆形头像 */
class BorderRoundTransform : BitmapTransformation {

    private val ID = BorderRoundTransform::class.java.name

    // 边框宽度
    private var borderWidth: Float = 0.toFloat()
    // 边框颜色
    private var borderColor: Int = Color.WHITE
    // 边框画笔
    private lateinit var mBorderPaint: Paint

    // 圆角大小
    private var mRadius: Float = 0.toFloat()

    constructor(borderWidth: Float, borderColor: Int, radius: Int) {
        // The radius is given in dp. With density 3 and radius 10, mRadius becomes 30 px.
        mRadius = Resources.getSystem().displayMetrics.density * radius

        this.borderWidth = borderWidth
        this.borderColor = borderColor
        mBorderPaint = Paint()
        mBorderPaint.color = borderColor
        mBorderPaint.style = Paint.Style.FILL
        mBorderPaint.isAntiAlias = true
        // With FILL style the stroke width does not shape the drawing. The visible border width
        // comes from the inner rectangle's inset in circleCrop.
        mBorderPaint.strokeWidth = borderWidth
        mBorderPaint.isDither = true
    }

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return circleCrop(pool, toTransform)
    }

    fun circleCrop(bitmapPool: BitmapPool, source: Bitmap): Bitmap {
        // 原图宽
        val sourceWidth = source.width
        val sourceHeight = source.height

        val result = bitmapPool.get(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        // 画淡色描边 + 圆形截取 原图
        val rectO = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rectO, mRadius, mRadius, mBorderPaint)
        // The inset is half the border width on each side, in pixels. For a 100x100 source and
        // borderWidth 8, the image covers 4 to 96, leaving a 4 px band of border colour.
        val rectIn = RectF(borderWidth / 2, borderWidth / 2, source.width - borderWidth / 2, source.height - borderWidth / 2)
        canvas.drawRoundRect(rectIn, mRadius, mRadius, paint)

        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    /**
     * Every instance compares equal and shares one cache key, whatever its width, colour or
     * radius.
     */
    override fun equals(other: Any?): Boolean {
        return other is BorderRoundTransform
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

}
