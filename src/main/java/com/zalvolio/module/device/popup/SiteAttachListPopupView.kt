/*
 * Shows site names in a dropdown anchored to a view, with an all-sites entry at the top, and
 * reports the chosen row to a listener when the popup closes. Call setViewModel before the popup
 * is created: onCreate observes the shared site list only if channelViewModel is already set. Each
 * time that list changes while the popup is showing, the rows are rebuilt and selectPosition is
 * taken from the view model. onShow then scrolls to selectPosition.
 */
package com.zalvolio.module.device.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.sdk.logsdk.TLog
import com.zalvolio.common.ext.maxHeight
import com.zalvolio.common.ext.removeInnerAnimator
import com.zalvolio.common.ui.customview.RecyclerViewWithMaxHeight
import com.zalvolio.common.ui.customview.layoutmanager.AdjustLinearLayoutManager
import com.zalvolio.module.device.R
import com.zalvolio.module.device.channel.ChannelViewModel

@SuppressLint("ViewConstructor")
class SiteAttachListPopupView(context: Context) :
    AttachListPopupView(context, R.layout.device_camera_site_popup, R.layout.device_camera_site_popup_item) {

    lateinit var recyclerView: RecyclerView
    var data: Array<String>? = null
    var iconIds: IntArray? = null
    private val maxHeightFactor = 5.5f
    /**
     * Built during construction, while data is still null, so the adapter has no rows until
     * setStringData refreshes it.
     */
    private val adapter: SiteAttachListAdapter = SiteAttachListAdapter(this, data?.toList())

    private var channelViewModel:ChannelViewModel? = null
    var selectPosition = -1
    private var selectListener: OnSelectListener? = null
    /**
     * -1 means nothing was picked, and onDismiss then skips the callback.
     */
    var innerSelectPos = -1

    override fun onCreate() {
        recyclerView = findViewById(com.lxj.xpopup.R.id.recyclerView)
        recyclerView.removeInnerAnimator()
        if (bindLayoutId != 0) {
            recyclerView.layoutManager = AdjustLinearLayoutManager(context).apply {
                setMillisecondsPerInch(100F)
                scrollType = -1
            }
        }
        adapter.setOpenAnimationEnable(false)
        recyclerView.adapter = adapter
        // Posted so the height cap applies after layout; the cast throws unless the layout's
        // recyclerView is a RecyclerViewWithMaxHeight.
        recyclerView.post { (recyclerView as RecyclerViewWithMaxHeight).maxHeight(maxHeightFactor) }
        channelViewModel?.shareViewModel?.allSiteList?.observe(this, Observer {
            it?.let {
                if (isShow)
                {
                    // Site i lands at row i+1. For example, sites A and B give [all, A, B], and a
                    // site with a null name becomes an empty row.
                    val list=it.map { each->each.siteName?:"" }.toMutableList().also { temp->
                        temp.add(0,resources.getString(R.string.common_all))
                    }
                    setStringData(list.toTypedArray(), intArrayOf())
                    setSelectSite(channelViewModel!!.selectSitePos.value!!)
                }
            }
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        if (innerSelectPos != -1 && selectListener != null) {
            // The label falls back to an empty string when data was never set.
            selectListener!!.onSelect(innerSelectPos, data?.get(innerSelectPos) ?: "")
        }
    }

    override fun setStringData(data: Array<String>, iconIds: IntArray): SiteAttachListPopupView {
        this.data = data
        this.iconIds = iconIds
        // iconIds is stored, but only the names reach the adapter, as a new mutable copy.
        adapter.refresh(this.data!!.toMutableList(), false)
        return this
    }

    override fun setContentGravity(gravity: Int): SiteAttachListPopupView {
        this.contentGravity = gravity
        return this
    }

    fun setSelectSite(pos: Int):SiteAttachListPopupView
    {
        TLog.e("xxxx","setSelectSite:$pos")
        this.selectPosition=pos
        return this
    }

    fun setViewModel(channelViewModel: ChannelViewModel):SiteAttachListPopupView
    {
        this.channelViewModel=channelViewModel
        return this
    }

    override fun onShow() {
        super.onShow()
        // Row 0 is the top all-sites entry, so only later rows need a scroll; selectPosition 2
        // scrolls to the second site.
        if (selectPosition > 0) {
            recyclerView.smoothScrollToPosition(selectPosition)
        }
    }

    /**
     * Stored in this class's own field without calling super, so the listener fires only from
     * onDismiss.
     */
    override fun setOnSelectListener(selectListener: OnSelectListener): AttachListPopupView {
        this.selectListener = selectListener
        return this
    }

}
