/*
 * Loads images through Glide into image views, or hands them to a callback for notifications,
 * using rounded, bordered, circular or center-inside transforms. Each loader builds a
 * RequestOptions and starts a request tied to the given context. The URL-based loaders set the
 * view's tag to the URL and check it in their CustomTarget callbacks, so a result for a URL the
 * view no longer shows is dropped. The notification loader starts itself again on failure and
 * counts attempts per URL in failedRetryMap. Every call shares that map, and a URL's entry is
 * cleared on success or when retries stop.
 */
package com.zalvolio.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.dp2px
import com.zalvolio.base.ext.noNull
import com.zalvolio.common.R

object GlideUtils {
    /**
     * Failed-attempt count per image URL for loadNotificationImage. An entry is written on each
     * retry and removed when the image loads or retries stop, so a later call for the same URL
     * starts with no entry.
     */
    @JvmField
    val failedRetryMap = mutableMapOf<String, Int>()
    /**
     * Shows an in-memory bitmap with BorderRoundTransform, passing it the border width converted
     * from dp to pixels, the device_off_end_color color resource and the corner radius. Disk and
     * memory caching are both off, so the transform runs again on every call.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadRoundedCornersImage(
        context: Context,
        imageView: ImageView,
        bitmap: Bitmap,
        roundingRadiusDp: Int,
        borderWidthDp: Int =0,
        @DrawableRes placeholderId: Int,
        @DrawableRes errorDrawableId: Int = placeholderId
    ) {
        // 创建带描边的圆角图片
        val transformation = BorderRoundTransform(dp2px(borderWidthDp.toFloat()).toFloat(), context.resources.getColor(
            R.color.device_off_end_color), roundingRadiusDp)
        // 配置Glide请求
        val options = RequestOptions
            .bitmapTransform(transformation)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            // 禁用缓存
            .skipMemoryCache(true)
            .error(errorDrawableId)


        // 加载图片
        imageView.clipToOutline = true
        Glide.with(context)
            .load(bitmap)
            .apply(options)
            .into(imageView)
    }

    /**
     * Loads an image URL as a bitmap into the view. A radius of 0 picks CenterInside, and any
     * other value is passed as is to RoundedCorners. Caching is off, so every call fetches the URL
     * again.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadRoundedCornersImage(context: Context,imageView: ImageView,imageUrl: String,roundingRadiusDp: Int,@DrawableRes placeholderId:Int,@DrawableRes errorDrawableId:Int=placeholderId){
        // 配置Glide请求
        val options = RequestOptions
            .bitmapTransform(if (roundingRadiusDp == 0) CenterInside() else RoundedCorners(roundingRadiusDp))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            // 禁用缓存
            .skipMemoryCache(true)
            .error(errorDrawableId)

        // Only an empty URL gets the placeholder, set on the options object already built. For a
        // non-empty URL the view keeps whatever it showed until the result arrives.
        if (imageUrl.isEmpty())
            options.placeholder(placeholderId)
        // 加载图片
        imageView.clipToOutline = true
        // The tag records the latest URL asked for on this view. If the view is reused and this
        // method is called again with another URL, the callbacks of the older request see a
        // different tag and do nothing.
        imageView.tag = imageUrl
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(options)
            .into(object : CustomTarget<Bitmap>(){
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failure for a URL the view no longer wants is neither logged nor shown.
                    if (imageView.tag != imageUrl)
                        return
                    TLog.e("loadRoundedCornersImage", "loadRoundedCornersImage onLoadFailed:${imageUrl}")
                    imageView.setImageDrawable(errorDrawable)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (imageView.tag != imageUrl)
                       return
                    imageView.setImageBitmap(resource)
                }

                // Glide calls this when it releases the request's bitmap, and the view is reset to
                // the placeholder so it stops drawing that bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (imageView.tag != imageUrl)
                        return
                    imageView.setImageDrawable(placeholder)
                }
            })

    }

    /**
     * Loads an image URL for a notification. On success bitmapBlock receives the bitmap together
     * with notyId and notyBuilder, and imageView shows it too when one is given. An empty URL
     * returns at once without calling failed. No cache strategy is set here, so Glide's default
     * caching applies.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun loadNotificationImage(context: Context,imageUrl: String,@DrawableRes placeholderId:Int,@DrawableRes errorDrawableId:Int=placeholderId
    ,notyId: Int = 0,
                              notyBuilder: NotificationCompat.Builder?=null,
                              imageView: ImageView?=null,
                              roundingRadiusDp:Int = 10,
                              failed: (()->Unit)?=null,
                              bitmapBlock:(Bitmap, Int, NotificationCompat.Builder?)->Unit = {_,_,_ ->}){
        if (imageUrl.isEmpty())
            return
        // 配置Glide请求
        val options = RequestOptions
            .bitmapTransform(if (roundingRadiusDp == 0) CenterInside() else RoundedCorners(roundingRadiusDp))
            .error(errorDrawableId)
            .placeholder(placeholderId)
        // 加载图片
        imageView?.clipToOutline = true
        // With a null imageView, the failure and ready callbacks skip the tag check, so bitmapBlock,
        // retries and failed still run without a view.
        imageView?.tag = imageUrl
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .placeholder(placeholderId)
            .error(errorDrawableId)
            .dontAnimate()
            .apply(options)
            .into(object : CustomTarget<Bitmap>(){
                // With a null imageView the comparison null != imageUrl is true, so this returns,
                // and past the check imageView is non-null.
                override fun onLoadStarted(placeholder: Drawable?) {
                    if (imageView?.tag != imageUrl)
                        return
                    imageView.setImageDrawable(placeholder)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (imageView != null && imageView.tag != imageUrl)
                        return
                    // While the stored count is under 3, the request is started again and the
                    // count is raised by one. Starting from a count of 0, the counts 0, 1 and 2
                    // each trigger a retry, so a URL that keeps failing is tried four times before
                    // the error drawable is shown and failed is called once.
                    val tryTimes = failedRetryMap[imageUrl].noNull()
                    TLog.e("loadRoundedCornersImage", "loadRoundedCornersImage onLoadFailed:${imageUrl}, try times:$tryTimes")
                    if (tryTimes < 3){
                        loadNotificationImage(context,imageUrl, placeholderId , errorDrawableId ,notyId ,notyBuilder ,imageView ,roundingRadiusDp ,failed ,
                            bitmapBlock)
                        failedRetryMap[imageUrl] = tryTimes+1
                    }else{
                        // Giving up removes the entry, so a later call for this URL gets a fresh
                        // set of retries.
                        failedRetryMap.remove(imageUrl)
                        imageView?.setImageDrawable(errorDrawable)
                        failed?.invoke()
                    }
                }
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (imageView != null && imageView.tag != imageUrl)
                        return
                    // Success clears the retry count, and bitmapBlock runs before the view is
                    // updated.
                    failedRetryMap.remove(imageUrl)

                    bitmapBlock.invoke(resource, notyId, notyBuilder)
                    imageView?.setImageBitmap(resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (imageView?.tag != imageUrl)
                        return
                    imageView.setImageDrawable(placeholder)
                }
            })

    }


    /**
     * Loads a URL cropped to a circle straight into the view, leaving the view target to Glide. A
     * null URL is passed to Glide unchanged.
     */
    @JvmStatic
    fun loadCircleImage(context: Context,imageView: ImageView,imageUrl: String?,@DrawableRes placeholderId:Int){
        val options = RequestOptions
            .circleCropTransform()
            .placeholder(placeholderId)
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(options)
            .into(imageView)
    }
}
