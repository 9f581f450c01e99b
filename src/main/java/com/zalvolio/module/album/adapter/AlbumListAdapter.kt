/*
 * Shows a flat list of media items in a grid where each item's viewType sets its row shape: 1
 * gives a full-width date header and any other value gives a one-cell media tile. getItemViewType,
 * onCreateViewHolder and the span lookup all read that same field, so they stay in step. Date taps
 * and media taps go to separate position callbacks set by the host, and taps are ignored until the
 * matching callback is set.
 */
package com.zalvolio.module.album.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.common.bean.MediaItem
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.album.R
import com.zalvolio.module.album.databinding.AlbumItemDateBinding
import com.zalvolio.module.album.databinding.AlbumItemMediaBinding

class AlbumListAdapter(private val list: List<MediaItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks may never be set, hence the isInitialized check inside each click handler.
     */
    private lateinit var dateClick: (Int) -> Unit
    private lateinit var mediaClick: (Int) -> Unit

    fun setOnDateClickListener(dateClick: (Int) -> Unit) {
        this.dateClick = dateClick
    }

    fun setOnMediaClickListener(mediaClick: (Int) -> Unit) {
        this.mediaClick = mediaClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {//时间布局，占满3个的宽度
            val viewBinding =
                AlbumItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AlbumDateVH(viewBinding)
        } else {//媒体文件，充满正常的一个宽度
            val viewBinding =
                AlbumItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AlbumListVH(viewBinding)
        }
    }

    /**
     * Dispatches on the holder class created in onCreateViewHolder, and any other holder type is
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AlbumDateVH -> bindDateViewHolder(holder, position)
            is AlbumListVH -> bindMediaViewHolder(holder, position)
        }

    }

    private fun bindDateViewHolder(holder: AlbumDateVH, position: Int) {
        val mediaItem = list[position]
        holder.viewBinding.tvDate.text = mediaItem.date
        // modify decides whether the select icon appears. isSelected then picks its image on every
        // bind, so a recycled row never keeps an old state.
        holder.viewBinding.ivSelect.setVisibleOrGone(mediaItem.modify)
        holder.viewBinding.ivSelect.setImageResource(
            if (mediaItem.isSelected) R.mipmap.common_ic_collection_selected
            else R.mipmap.common_ic_select_null
        )
        // The lambda captures the bind-time position, and that is the value the callback receives.
        holder.itemView.clickNoRepeat {
            if (::dateClick.isInitialized) {
                dateClick(position)
            }
        }
    }

    private fun bindMediaViewHolder(holder: AlbumListVH, position: Int) {
        val mediaItem = list[position]
        val context = holder.itemView.context
        // Media tiles use a different unselected image than date headers.
        holder.viewBinding.ivSelect.setVisibleOrGone(mediaItem.modify)
        holder.viewBinding.ivSelect.setImageResource(
            if (mediaItem.isSelected) R.mipmap.common_ic_collection_selected
            else R.mipmap.common_ic_collection_unselected
        )
        // fileType 2 is a video
        holder.viewBinding.ivPlay.setVisibleOrGone(mediaItem.fileType == 2)
        holder.viewBinding.tvFileName.text = mediaItem.fileShowName
        GlideUtils.loadRoundedCornersImage(
            context,
            holder.viewBinding.ivMedia,
            mediaItem.imageSrc ?: "",
            1,
            R.drawable.common_error_camera
        )
        holder.itemView.clickNoRepeat {
            if (::mediaClick.isInitialized) {
                mediaClick(position)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Returns the item's own viewType, so onCreateViewHolder sees 1 for dates and any other value
     * for media.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The RecyclerView must already have a GridLayoutManager, or this cast throws, so set the
        // layout manager before the adapter.
        val gridManager = recyclerView.layoutManager as GridLayoutManager
        gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With three columns, a date at position 0 returns 3 and fills its row, while the
                // three media items after it return 1 each and share the next row.
                return if (list[position].viewType == 1) {//时间占满宽度
                    3
                } else {//图片布局，占满1个的宽度
                    1
                }
            }
        }
    }

}
