/*
 * Binds a fixed list of IpcCollection items to rows. Each row loads a rounded preview image and
 * shows the location. The image is swapped for a status text when the device is offline, deleted
 * or unauthorised. The select icon's visibility and image follow modify and isSelected. Clicks are
 * reported by position to the single listener set through setOnItemClickListener. The adapter
 * never changes the list, so a caller that edits items must notify it to refresh rows.
 */
package com.zalvolio.module.device.collection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvolio.base.ext.dp2px
import com.zalvolio.common.ext.setVisibleOrGone
import com.zalvolio.common.ext.setVisibleOrInVisible
import com.zalvolio.common.utils.GlideUtils
import com.zalvolio.module.device.R
import com.zalvolio.module.device.databinding.DeviceItemIpcCollectionBinding

/**
 * IPC 收藏列表适配器
 */
class IpcCollectionAdapter(private val list: List<IpcCollection>) :
    RecyclerView.Adapter<IpcCollectionVH>() {

    //item 点击监听
    private var block: ((index: Int) -> Unit)? = null

    /**
     * Replaces any earlier listener; until one is set, clicks do nothing.
     */
    fun setOnItemClickListener(block: ((index: Int) -> Unit)) {
        this.block = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IpcCollectionVH =
        IpcCollectionVH(
            DeviceItemIpcCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Holders are reused, so every view whose state depends on the item is set on each bind.
     */
    override fun onBindViewHolder(holder: IpcCollectionVH, position: Int) {
        val data = list[position]
        //设置图片
        GlideUtils.loadRoundedCornersImage(
            holder.itemView.context,
            holder.viewBinding.ivCamera,
            data.image ?: "",
            dp2px(10f),
            R.drawable.common_camera,
            R.drawable.common_error_camera
        )
        //设置 IPC 位置
        holder.viewBinding.tvCameraPlace.text = data.ipcLocation
        //不在线、被删除/不存在、未授权，隐藏图片，显示提示语
        if (data.onlineStatus == 2 || data.delStatus == 2 || data.enableStatus == 2) {
            // A null status is not 2, so it counts as normal here.
            holder.viewBinding.ivCamera.setVisibleOrInVisible(false)
            holder.viewBinding.tvCameraStatus.setVisibleOrInVisible(true)
        } else {
            holder.viewBinding.ivCamera.setVisibleOrInVisible(true)
            holder.viewBinding.tvCameraStatus.setVisibleOrInVisible(false)
        }
        //设置提示语
        when {
            // The branch order sets priority. A device with delStatus 2 and onlineStatus 2 shows
            // the deleted tip. When no status is 2 the text keeps its old value, but it is hidden
            // above.
            data.delStatus == 2 -> holder.viewBinding.tvCameraStatus.setText(R.string.common_has_deleted_tips)
            data.enableStatus == 2 -> holder.viewBinding.tvCameraStatus.setText(R.string.common_unauthorized_tips)//未授权
            data.onlineStatus == 2 -> holder.viewBinding.tvCameraStatus.setText(R.string.common_offline)//离线
        }
        //modify 为 true 时显示选择按钮
        holder.viewBinding.ivSelect.setVisibleOrGone(data.modify)
        //是否选中
        holder.viewBinding.ivSelect.setImageResource(
            if (data.isSelected) R.mipmap.common_ic_collection_selected
            else R.mipmap.common_ic_collection_unselected
        )
        //item 点击
        holder.itemView.setOnClickListener { block?.invoke(position) }
    }

    /**
     * The size is read from the list passed in at construction.
     */
    override fun getItemCount(): Int = list.size
}
