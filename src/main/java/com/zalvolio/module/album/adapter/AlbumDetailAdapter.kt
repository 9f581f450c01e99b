/*
 * Binds a fixed list of media items to detail cells, each showing either a video view or an image
 * view with one thumbnail loaded through GlideUtils. The host registers a position callback with
 * setOnVideoClickListener. Taps on the video view report the bound position, and taps made before
 * registration do nothing.
 */
package com.zalvolio.module.album.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.album.R
import com.zalvolio.module.album.databinding.AlbumItemAlbumDetailBinding

class AlbumDetailAdapter(private val list: List<MediaItem>) :
    RecyclerView.Adapter<AlbumDetailVH>() {

    /**
     * Stays unset until setOnVideoClickListener runs, so the click handler checks isInitialized
     * instead of touching it directly.
     */
    private lateinit var videoClick: (Int) -> Unit

    fun setOnVideoClickListener(videoClick: (Int) -> Unit) {
        this.videoClick = videoClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumDetailVH {
        val viewBinding =
            AlbumItemAlbumDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlbumDetailVH(viewBinding)
    }

    override fun onBindViewHolder(holder: AlbumDetailVH, position: Int) {
        val mediaItem = list[position]
        val context = holder.itemView.context
        // fileType 2 is a video
        holder.viewBinding.ivPlay.setVisibleOrGone(mediaItem.fileType == 2)
        // Each cell has both image views. The one matching fileType is shown and the other hidden
        // on every bind, because a recycled holder keeps whatever visibility the previous item
        // left.
        val imageView =
            if (mediaItem.fileType == 2) {
                holder.viewBinding.ivMediaVideo.setVisibleOrGone(true)
                holder.viewBinding.ivMedia.setVisibleOrGone(false)
                holder.viewBinding.ivMediaVideo
            } else {
                holder.viewBinding.ivMediaVideo.setVisibleOrGone(false)
                holder.viewBinding.ivMedia.setVisibleOrGone(true)
                holder.viewBinding.ivMedia
            }
        // The thumbnail goes into whichever view was chosen above, and a null imageSrc is passed
        // on as an empty string.
        GlideUtils.loadRoundedCornersImage(
            context,
            imageView,
            mediaItem.imageSrc ?: "",
            1,
            R.drawable.common_error_camera
        )
        // Only the video view is wired, and the lambda captures the position at bind time.
        holder.viewBinding.ivMediaVideo.clickNoRepeat {
            if (::videoClick.isInitialized) {
                videoClick(position)
            }
        }

    }

    override fun getItemCount(): Int = list.size
}
