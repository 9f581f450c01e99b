/*
 * Shows alarm event details in a ViewPager2 with one page per event, taken from the list that
 * AlarmNotifyShareVM holds for the current enter type. parseIntent reads the enter type and start
 * position, then builds the adapter and the page beans in vpData. onViewLoaded and onNewIntent
 * move to that position and call loadCurPosData. loadCurPosData fetches the event detail through
 * the view model, caches it in the page bean and in eventDetail, then refreshes the page and shows
 * or hides the bottom buttons and the original-picture entry. Swiping loads a new page once the
 * scroll comes to rest. The play and playback buttons first call fetchChlDetail to build
 * curChannelInfo from eventDetail, then route to the player screens.
 */
package com.zalvolio.module.alarm.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sdk.cloudnetsdk.reqBean.EventChlCapReq
import com.sdk.cloudnetsdk.reqBean.EventChlCapReqItem
import com.sdk.cloudnetsdk.rpyBean.EventChlCapRpyItem
import com.sdk.cloudnetsdk.rpyBean.EventDetail
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.ext.noNull
import com.zalvolio.base.utils.toast.ToastUtils
import com.zalvolio.common.activity.CommonShareVMLceActivity
import com.zalvolio.common.bean.ChannelInfo
import com.zalvolio.common.bean.PlaybackQueryInfo
import com.zalvolio.common.ext.clickNoRepeat
import com.zalvolio.common.ext.removeInnerAnimator
import com.zalvolio.common.ext.setStatusBarColor
import com.zalvolio.common.viewmodel.share.AlarmNotifyShareVM
import com.zalvolio.common.viewmodel.share.DeviceSiteChannelShareVM
import com.zalvolio.module.alarm.R
import com.zalvolio.module.alarm.databinding.AlarmDetailActivityBinding
import com.zalvolio.module.alarm.detail.adapter.VPRefreshAdapter
import com.zalvolio.module.alarm.detail.viewtype.EventDetailTypeBean
import com.zalvolio.module.alarm.ext.isChlSourceType

/**
 * ARouter path used by other modules to open this screen.
 */
@Route(path = "/Alarm/AlarmDetailActivity")
class AlarmDetailActivity : CommonShareVMLceActivity<AlarmDetailViewModel, AlarmDetailActivityBinding>() {

    /**
     * Read from "enterAlarmType" and used as the key for AlarmNotifyShareVM's event list; 4 marks
     * a notification entry, and 3, 5 and 6 count as search entries.
     */
    private var enterType: Int = 0

    @ShareVM
    lateinit var alarmNotifyShareVM: AlarmNotifyShareVM

    @ShareVM
    lateinit var deviceShareVM: DeviceSiteChannelShareVM

    /**
     * Index into both alarmEventList and vpData; getCurOriPicPath and finishActivity index vpData
     * with it without a bounds check.
     */
    private var currentPosition: Int = 0

    /**
     * The last scroll state seen, so that a load fires only on the move back to idle (0) from
     * dragging or settling.
     */
    private var lastVPState: Int = 0

    /**
     * True only while onNewIntent jumps pages in code, so the page callbacks ignore that jump;
     * onNewIntent then loads the page itself.
     */
    private var isNewIntent: Boolean = false

    /**
     * 需要加载下一个数据
     */
    private var loadNext: Boolean = false


    /**
     * Page beans kept parallel to alarmEventList; each bean caches its fetched detail, and
     * parseIntent replaces the whole list.
     */
    private var vpData = mutableListOf<EventDetailTypeBean>()

    private lateinit var vpRefreshAdapter: VPRefreshAdapter


    private var eventId: String? = ""


    /**
     * eventDetail is the detail from the latest loadCurPosData; curChannelInfo is set only by
     * fetchChlDetail and is null when no channel matched.
     */
    private var alarmEventList: List<EventDetail>? = mutableListOf()
    private var eventDetail: EventDetail? = null
    private var curChannelInfo: ChannelInfo? = null

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            TLog.d("onPageChangeCallback", "onPageSelected:${position}")
            // Selections are ignored before the view is loaded and during a jump made in code.
            if (isNewIntent) return
            if (!viewLoaded) return
            loadNext = true
            currentPosition = position
            vpRefreshAdapter.clearCacheAdapterData(currentPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (isNewIntent) return
            if (!viewLoaded) return
            TLog.d("onPageChangeCallback", "onPageScrollStateChanged:${state}")
            // A swipe reports states 1, then 2, then 0; on the 0 the previous state is 2 and
            // loadNext was set by onPageSelected, so the load runs once. A drag that springs back
            // to the same page never sets loadNext, so nothing loads.
            if (lastVPState != 0 && state == ViewPager2.SCROLL_STATE_IDLE && loadNext) {
                loadCurPosData()
            }
            lastVPState = state
        }
    }


    override fun viewModelClass() = AlarmDetailViewModel::class.java

    override fun bindingView(inflater: LayoutInflater): AlarmDetailActivityBinding {
        return AlarmDetailActivityBinding.inflate(layoutInflater)
    }


    override fun bindingRootViewWithBundle(rootView: View, savedInstanceState: Bundle?) {
        super.bindingRootViewWithBundle(rootView, savedInstanceState)
        setStatusBarColor(resources.getColor(R.color.common_page_bg_color))
        commonTitleBarView?.apply {
            setTitle(getString(R.string.common_info_detail))
                .setTitleSize(R.dimen.text_size_32px)
                .setLeftButtonIcon(R.mipmap.common_iv_left_arrow)
                .setButtonShow(true, false, false)
                .setLeftOnClickListener {
                    finishActivity()
                }
        }
        // Must run before the callback is registered and before onViewLoaded, because it creates
        // the lateinit vpRefreshAdapter that both of them use.
        parseIntent()
        binding.detailVp.removeInnerAnimator()
        binding.detailVp.registerOnPageChangeCallback(onPageChangeCallback)
        binding.originImg.clickNoRepeat {
            // Passes the current page's image of dataType "20", using noNull when no detail is
            // loaded yet.
            ARouter.getInstance().build("/Alarm/OriginalPicActivity")
                .withString("alarmDetailOriginal", getCurOriPicPath())
                .navigation()
        }
        with(binding) {
            playImg.clickNoRepeat {
                // Suspends while the activity is below STARTED; the channel is fetched again on
                // each tap so it matches the event currently shown.
                lifecycleScope.launchWhenStarted {
                    fetchChlDetail()
                    if (curChannelInfo == null) {
                        ToastUtils.show(getString(R.string.common_no_find_camera))
                        return@launchWhenStarted
                    }
                    jump2Play()
                }
            }

            playbackImg.clickNoRepeat {
                lifecycleScope.launchWhenStarted {
                    fetchChlDetail()
                    if (curChannelInfo == null) {
                        ToastUtils.show(getString(R.string.common_no_find_camera))
                        return@launchWhenStarted
                    }
                    jump2Playback()
                }
            }
        }
    }

    /**
     * For enter type 4, replaces the shared list with one placeholder EventDetail that holds only
     * the event id; loadCurPosData fetches the full detail later. The !! requires the share VM to
     * return a list for this type.
     */
    fun setNotificationList(eventId: String?) {
        // 4: opened from a notification
        enterType = 4
        val list = alarmNotifyShareVM.getAlarmEventList(enterType)!!.toMutableList()
        list.clear()
        list.add(EventDetail().apply {
            this.eventId = eventId
        })
        alarmNotifyShareVM.setAlarmEventList(list, enterType)
    }

    /**
     * Sends one request item built from the current event's chlIndex and sn, and uses the first
     * reply item. curChannelInfo is reset first, so a failed request or a missing event leaves it
     * null, which the buttons report as no camera found. On success the channel is also stored in
     * deviceShareVM as a one-element list; jump2Play puts no channel into its own bundle.
     */
    suspend fun fetchChlDetail() {
        val req = EventChlCapReq().apply {
            this.add(
                EventChlCapReqItem(eventDetail?.chlIndex, eventDetail?.sn)
            )
        }
        val chlDetail: EventChlCapRpyItem? =
            viewModel.requestEventChlCap(req)?.firstOrNull()
        this.curChannelInfo = null
        eventDetail?.let { event ->
            if (chlDetail != null) {
                this.curChannelInfo =
                    ChannelInfo().parseFromAlarmDetail(event, chlDetail).apply {
                        deviceShareVM.setAlarmDetailList(mutableListOf(this))
                    }
            }
        }
    }

    fun jump2Playback() {
        ARouter.getInstance().build("/Playback/PlaybackActivity")
            .withBundle("commonBundle", Bundle().apply {
                val curInfo = curChannelInfo
                putSerializable("common_data",
                    if (curInfo != null) {
                        // A null event time falls back to 0 as the playback start.
                        val timeStamp = eventDetail?.eventTime?.toInt() ?: 0
                        PlaybackQueryInfo(curInfo,
                            startTime = timeStamp)
                    } else null)
                putBoolean("liveSinglePlayer", true)
                putInt("fromPage", 3)
            })
            .navigation()
    }

    fun jump2Play() {
        ARouter.getInstance().build("/Live/SingleLiveLceActivity")
            .withBundle("commonBundle", Bundle().apply {
                putInt("enterPage", 9)
                putBoolean("liveSinglePlayer", true)
            })
            .navigation()
    }

    /**
     * Uses the given intent or the activity's own. For type 4, setNotificationList must run before
     * the list is read. The adapter is recreated with a copy of the old vpData and refreshed only
     * when the shared list is non-null.
     */
    fun parseIntent(intent: Intent? = null) {
        (intent ?: getIntent()).apply {
            enterType = getIntExtra("enterAlarmType", 0)
            currentPosition = getIntExtra("selectPosition", 0)
            if (enterType == 4) {
                eventId = getStringExtra("enterAlarmEventId")
                setNotificationList(eventId)
            }
            vpRefreshAdapter = VPRefreshAdapter(this@AlarmDetailActivity, vpData.toList(), !isEnterFromSearch())
            vpRefreshAdapter.viewModel = viewModel
            binding.detailVp.adapter = vpRefreshAdapter
            alarmEventList = alarmNotifyShareVM.getAlarmEventList(enterType)
            alarmEventList?.let {
                // Each page bean takes the event's id and eventId, with nulls passed through
                // noNull.
                vpData = it.map { event ->
                    EventDetailTypeBean(event.id.noNull(), event.eventId.noNull())
                }.toMutableList()
                vpRefreshAdapter.refresh(vpData, false)
            }
        }

    }


    fun isEnterFromSearch(): Boolean {
        return enterType == 3 ||
                enterType == 5 ||
                enterType == 6
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        isNewIntent = true
        parseIntent(intent)
        // Moves without animation while callbacks are muted, then loads explicitly because
        // onPageSelected was skipped.
        binding.detailVp.setCurrentItem(currentPosition, false)
        isNewIntent = false
        loadCurPosData()
    }

    fun getCurOriPicPath(): String {
        return vpData[currentPosition].eventDetail?.images?.find { img ->
            img.dataType == "20"
        }?.imgUrl.noNull()
    }

    override fun onViewLoaded() {
        super.onViewLoaded()
        // Runs after the view is loaded; from then on viewLoaded lets the page callbacks act.
        binding.detailVp.setCurrentItem(currentPosition, false)
        loadCurPosData()
    }


    /**
     * Returns at once and fetches in a coroutine; does nothing when curPos is out of range (size
     * 3: index 2 loads, index 3 does not).
     */
    fun loadCurPosData(refresh: Boolean = true, curPos: Int = currentPosition) {
        alarmEventList?.let {
            if (it.size - 1 >= curPos) {
                val event: EventDetail = it[curPos]
                lifecycleScope.launchWhenCreated {
                    val curEvent: EventDetail? =
                        viewModel.requestEventDetail(
                            event.id ?: "",
                            event.eventId ?: "",
                            curPos)
                    eventDetail = if (curEvent != null) {
                        vpData[curPos].eventDetail = curEvent
                        curEvent
                    } else {
                        null
                    }
                    // If the request returned null, falls back to the detail already cached on the
                    // page bean, which may also be null.
                    if (eventDetail == null) {
                        eventDetail = vpData[curPos].eventDetail
                    }

                    vpData[curPos].apply {
                        this.checkDetailViewType()
                    }
                    val curViewType = vpData[curPos].targetType
                    if (refresh) vpRefreshAdapter.refreshItem(vpData[curPos], curPos)
                    // The bottom buttons are shown only for channel-source events.
                    val isChlEvent = eventDetail?.isChlSourceType ?: false
                    binding.bottomOperateRg.isVisible = isChlEvent
                    val imgPath20 = eventDetail?.images?.find { img ->
                        img.dataType == "20"
                    }?.imgUrl
                    val imgPath21 = eventDetail?.images?.find { img ->
                        img.dataType == "21"
                    }?.imgUrl
                    // Shown only when both the "20" and the "21" image URLs are non-empty.
                    binding.originImgCons.isVisible = !imgPath20.isNullOrEmpty() && !imgPath21.isNullOrEmpty()
                }
            }
        }
        // Cleared synchronously, before the fetch finishes and even when the index was out of
        // range.
        loadNext = false
    }


    override fun finishActivity() {
        // A notification entry routes to the main screen with the current event's alarm type
        // before finishing.
        if (enterType == 4) {
            ARouter.getInstance().build("/Main/MainActivity")
                .withInt("exitAlarmType", vpData[currentPosition].eventDetail?.alarmType.noNull())
                .navigation()
        }
        super.finishActivity()
    }

    override fun onDestroy() {
        // Unregistered before super so that no page callback fires during teardown.
        binding.detailVp.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }

    override fun onBackPressed() {
        finishActivity()
    }
}
