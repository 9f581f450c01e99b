/*
 * Horizontally attached popup that previews one media item's thumbnail and opens it in the album
 * detail screen when tapped. onCreate looks up the two image views and sets the click handler
 * once. onShow reloads the thumbnail each time the popup appears, so mediaItem must be set before
 * showing. A null mediaItem leaves the views untouched and makes taps do nothing.
 */
package com.zalvolio.module.live.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.HorizontalAttachPopupView
import com.zalvolio.base.ext.dp2px
import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.live.R

class ThumbnailPopup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defS: Int? = 0) :
    HorizontalAttachPopupView(context) {

    private lateinit var mediaImageView: ImageView
    private lateinit var playImageView: ImageView
    /**
     * Read on every show and every tap, so replacing it between showings changes both the image
     * and the navigation target.
     */
    var mediaItem: MediaItem? = null

    override fun getImplLayoutId(): Int {
        return R.layout.live_pop_thumbnail
    }

    override fun onCreate() {
        super.onCreate()
        mediaImageView = findViewById(R.id.iv_thumbnail)
        playImageView = findViewById(R.id.iv_play)
        mediaImageView.clickNoRepeat {
            mediaItem?.let { media ->
                val listDate: ArrayList<MediaItem> = arrayListOf()
                listDate.add(media)
                ARouter.getInstance()
                    .build(
                        "/Album/AlbumDetailActivity"
                    )
                    .withInt("albumListIndex", 0)
                    .withParcelableArrayList("albumList", listDate)
                    .navigation()

            }
        }
    }

    override fun onShow() {
        super.onShow()
        initData()
    }

    private fun initData() {
        mediaItem?.also { media ->
            val context = this.context
            GlideUtils.loadRoundedCornersImage(
                context,
                mediaImageView,
                media.imageSrc ?: "",
                this.context.resources.getDimension(R.dimen.common_dp_6).dp2px(),
                R.drawable.common_device_shape_radius10
            )

            // The play marker is visible only when fileType is 2 and gone otherwise.
            playImageView.setVisibleOrGone(media.fileType == 2)
        }
    }

}
