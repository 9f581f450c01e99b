/*
 * A bottom popup whose radio group swaps one of four inflated layouts into ptzContainer, and each
 * tab wires its views to SingleLiveViewModel.ptzControl. The popup is also the joystick's
 * OverlayControllerCallback and the owner passed to the touch and click listeners, which read
 * viewModel and mCruSelectPos from it. inject has to run first, because every command and query
 * goes through the nullable viewModel and is skipped while it is null. Presets and cruises are
 * queried again each time their tab is shown.
 */
package com.zalvolio.module.live.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sdk.deviceaccess.cons.PtzCmd
import com.sdk.deviceaccess.devapi.result.ContentItem
import com.zalvolio.common.adapter.BaseRecyclerAdapter
import com.zalvolio.common.adapter.BaseViewHolder
import com.zalvolio.common.ui.customview.popup.CommonBottomPopupView
import com.zalvolio.module.live.R
import com.zalvolio.module.live.bean.PreCruBean
import com.zalvolio.module.live.customview.OverlayControllerCallback
import com.zalvolio.module.live.databinding.LivePreandcruItemLayoutBinding
import com.zalvolio.module.live.databinding.LivePtzCameraControlBinding
import com.zalvolio.module.live.databinding.LivePtzCloudControlBinding
import com.zalvolio.module.live.databinding.LivePtzPopupLayoutBinding
import com.zalvolio.module.live.databinding.LiveRvcruisePopupLayoutBinding
import com.zalvolio.module.live.databinding.LiveRvpresetPopupLayoutBinding
import com.zalvolio.module.live.single.SingleLiveViewModel

/**
 * PTZ panel with four tabs: the direction joystick, zoom/focus/iris, presets and cruises.
 */
class PTZBottomPopup(context: Context) : CommonBottomPopupView<LivePtzPopupLayoutBinding>(context),
    OverlayControllerCallback {

    /**
     * The touch and click listeners in this package read this field to send their commands.
     */
    var viewModel: SingleLiveViewModel? = null

    /** Index of the cruise chosen in the cruise list, sent with cruise run/stop. */
    var mCruSelectPos: Int = 0

    /**
     * Tapping a preset moves the camera there at once, using the preset's index as the argument.
     */
    private val presetAdapter = PreCruAdapter { preset -> viewModel?.ptzControl(PtzCmd.PTZCMD_PRESET_GO, preset.index) }
    /**
     * Tapping a cruise only records its index; nothing is sent until the run or stop button is
     * clicked.
     */
    private val cruiseAdapter = PreCruAdapter { cruise -> mCruSelectPos = cruise.index }

    override fun contentView(): LivePtzPopupLayoutBinding {
        return LivePtzPopupLayoutBinding.inflate(layoutInflater)
    }

    /**
     * The listener is set before ptzRb is checked, so checking it builds the joystick tab through
     * showTab.
     */
    override fun initView(binding: LivePtzPopupLayoutBinding) {
        binding.rg.setOnCheckedChangeListener { _, checkedId -> showTab(binding, checkedId) }
        binding.ptzRb.isChecked = true
    }

    /**
     * Until this runs, the popup's views still work but send nothing.
     */
    fun inject(viewModel: SingleLiveViewModel) {
        this.viewModel = viewModel
    }

    private fun showTab(binding: LivePtzPopupLayoutBinding, checkedId: Int) {
        val container = binding.ptzContainer
        // Each switch throws away the previous tab's views, so a tab is rebuilt, and its list
        // queried again, on every visit.
        container.removeAllViews()
        when (checkedId) {
            R.id.ptz_rb -> {
                // The popup is registered as the joystick's callback, and the joystick then drives
                // onStart and onStop.
                LivePtzCloudControlBinding.inflate(layoutInflater, container, true)
                    .overlayControl.setOverlayControllerCallback(this)
            }
            R.id.camera_rb -> {
                val camera = LivePtzCameraControlBinding.inflate(layoutInflater, container, true)
                // Each button gets its own listener with a 200 ms press interval and consumeEvent
                // set to true. The press time is stored as a tag on each button, so the buttons
                // debounce separately.
                camera.liveZoomIn.setOnTouchListener(PtzZoomInTouchListener(camera.liveZoomIn, 200, true, this))
                camera.liveZoomOut.setOnTouchListener(PtzZoomOutTouchListener(camera.liveZoomOut, 200, true, this))
                camera.liveFocalAdd.setOnTouchListener(PtzFocusNearTouchListener(camera.liveFocalAdd, 200, true, this))
                camera.liveFocalSub.setOnTouchListener(PtzFocusFarTouchListener(camera.liveFocalSub, 200, true, this))
                camera.liveApertureSub.setOnTouchListener(PtzIrisCloseTouchListener(camera.liveApertureSub, 200, true, this))
                camera.liveApertureAdd.setOnTouchListener(PtzIrisOpenTouchListener(camera.liveApertureAdd, 200, true, this))
            }
            R.id.pre_point_rb -> {
                val preset = LiveRvpresetPopupLayoutBinding.inflate(layoutInflater, container, true)
                preset.recyclerView.layoutManager = LinearLayoutManager(context)
                preset.recyclerView.adapter = presetAdapter
                // The empty view is shown until the query replies, and it stays if the reply has
                // no items.
                showList(preset.liveGroup, preset.emptyView, emptyList())
                // presetAdapter is a field, so it keeps its rows from an earlier visit until this
                // reply refreshes them.
                viewModel?.queryDevicePresets {
                    showList(preset.liveGroup, preset.emptyView, it.contentList)
                    presetAdapter.refresh(toBeans(it.contentList))
                }
            }
            R.id.check_line_rb -> {
                val cruise = LiveRvcruisePopupLayoutBinding.inflate(layoutInflater, container, true)
                cruise.recyclerView.layoutManager = LinearLayoutManager(context)
                cruise.recyclerView.adapter = cruiseAdapter
                // Both buttons use a 500 ms interval and share lastClickTime, so a run click and a
                // stop click debounce against each other.
                cruise.cruisePlay.setOnClickListener(CruiseRunClickListener(500, this))
                cruise.cruisePause.setOnClickListener(CruiseStopClickListener(500, this))
                showList(cruise.liveGroup, cruise.emptyView, emptyList())
                viewModel?.queryDeviceCruises {
                    showList(cruise.liveGroup, cruise.emptyView, it.contentList)
                    val beans = toBeans(it.contentList)
                    // The first cruise is chosen until the user picks another.
                    beans.firstOrNull()?.let { first ->
                        first.check = true
                        mCruSelectPos = first.index
                    }
                    cruiseAdapter.refresh(beans)
                }
            }
        }
    }

    /**
     * A null list counts as empty: the group is hidden and the empty view is shown.
     */
    private fun showList(group: View, emptyView: View, items: List<ContentItem>?) {
        group.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        emptyView.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Every bean starts unchecked, a null name becomes an empty string, and the item's index is
     * kept as the command argument.
     */
    private fun toBeans(items: List<ContentItem>?) =
        items.orEmpty().map { PreCruBean(it.index, it.name ?: "", false) }

    /**
     * direct is used as an index into DIRECTION_CMDS, so it must be between 0 and 7, and any other
     * value throws. For example, direct 2 sends PTZCMD_RIGHT.
     */
    override fun onStart(direct: Int) {
        viewModel?.ptzControl(DIRECTION_CMDS[direct])
    }

    /**
     * The rotation angle is not used; only the start and stop of a sector reach the device.
     */
    override fun onRotate(direct: Int, angle: Float) {
    }

    /**
     * Every joystick release sends a single stop, whatever direction was moving.
     */
    override fun onStop() {
        viewModel?.ptzControl(PtzCmd.PTZCMD_STOP)
    }

    /**
     * Rows of presets or cruises. A tap marks the row as the only checked one and passes it on.
     */
    class PreCruAdapter(private val onChoose: (PreCruBean) -> Unit) :
        BaseRecyclerAdapter<PreCruBean, LivePreandcruItemLayoutBinding, BaseViewHolder<LivePreandcruItemLayoutBinding>>(null) {

        override fun createVHViewBinding(parent: ViewGroup?, viewType: Int) =
            LivePreandcruItemLayoutBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

        override fun onChildCreateViewHolder(parent: ViewGroup?, viewBinding: LivePreandcruItemLayoutBinding, viewType: Int) =
            BaseViewHolder(viewBinding, null)

        /**
         * A null model leaves the row unbound.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<LivePreandcruItemLayoutBinding>, model: PreCruBean?, position: Int) {
            model ?: return
            holder.itemViewBinding.textView.text = model.name
            // INVISIBLE is used rather than GONE, so the row keeps the check mark's space whether
            // it is checked or not.
            holder.itemViewBinding.imageView.visibility = if (model.check) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                // Rows are matched by identity, so exactly the tapped bean ends up checked even if
                // two beans are equal. All rows are redrawn before onChoose runs.
                getMList().forEach { it.check = it === model }
                notifyDataSetChanged()
                onChoose(model)
            }
        }
    }

    companion object {
        /** PTZ command for each joystick sector, in OverlayController's order (UP, RIGHT_UP, RIGHT, ...). */
        val DIRECTION_CMDS = intArrayOf(
            PtzCmd.PTZCMD_UP, PtzCmd.PTZCMD_RIGHT_UP, PtzCmd.PTZCMD_RIGHT, PtzCmd.PTZCMD_RIGHT_DOWN,
            PtzCmd.PTZCMD_DOWN, PtzCmd.PTZCMD_LEFT_DOWN, PtzCmd.PTZCMD_LEFT, PtzCmd.PTZCMD_LEFT_UP
        )
    }
}
