/*
 * Shows an attached popup with a thumbnail of mediaItem and a play icon over it. onCreate looks up
 * the two image views and wires the thumbnail tap. onShow reloads the image every time the popup
 * appears, so mediaItem can be replaced between showings. Tapping the thumbnail opens the album
 * detail route with a one-item list and index 0.
 */
package com.zalvolio.module.playback.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.HorizontalAttachPopupView
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.playback.R

class ThumbnailPopup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defS: Int? = 0
) : HorizontalAttachPopupView(context) {

    private lateinit var mediaImageView: ImageView
    private lateinit var playImageView: ImageView

    var mediaItem: MediaItem? = null

    public override fun onCreate() {
        super.onCreate()
        mediaImageView = findViewById(R.id.iv_thumbnail)
        playImageView = findViewById(R.id.iv_play)

        mediaImageView.clickNoRepeat {
            // If mediaItem is null at tap time, nothing happens. The item is wrapped in a list
            // because the route takes a list plus a starting index.
            mediaItem?.let { item ->
                val mediaList = arrayListOf<MediaItem>()
                mediaList.add(item)
                ARouter.getInstance()
                    .build("/Album/AlbumDetailActivity")
                    .withInt("albumListIndex", 0)
                    .withParcelableArrayList("albumList", mediaList)
                    .navigation()
            }
        }
    }

    public override fun onShow() {
        super.onShow()
        initData()
    }

    fun initData() {
        mediaItem?.let {
            //没有图片路径时使用空串
            val imageUrl = it.imageSrc ?: ""
            // The loader receives a corner radius of 10 and a drawable resource along with the
            // URL.
            GlideUtils.loadRoundedCornersImage(context, mediaImageView, imageUrl, 10, R.drawable.common_device_shape_radius10)

            // The play icon is visible only when fileType is 2 and is gone for every other value.
            playImageView.setVisibleOrGone(it.fileType == 2)
        }

    }


    public override fun getImplLayoutId(): Int = R.layout.playback_pop_thumbnail


}
