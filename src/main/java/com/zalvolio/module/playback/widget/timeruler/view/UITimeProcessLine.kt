/*
 * Shows one day of playback as a seek bar whose progress is the offset in seconds from a day
 * start, with a floating time label and a clip line below it, and reports touches to a
 * TimeSectionListener. SeekBar callbacks set in initView write timeOffset. changeTimePosition then
 * moves the label, and the listener gets the absolute time, startDayTime plus offset. While the
 * bar is dragged, thumbnail frames are requested through one debounced runnable and come back
 * either straight from the listener or later through setThumbnails. When the bar is not held, the
 * player drives it through setTimeOffset, and setCurrentDayStartTime and setDeviceInfo set the
 * context for requests.
 */
package com.zalvolio.module.playback.widget.timeruler.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.sdk.logsdk.TLog
import com.sdk.mediacore.utils.simpleClassName
import com.zalvolio.base.ext.dp2px
import com.zalvolio.module.playback.databinding.PlaybackTimeProcessLineBinding
import com.zalvolio.module.playback.manager.cache.BitmapCacheBean
import com.zalvolio.module.playback.widget.timeruler.bean.VideoClip
import com.zalvolio.module.playback.widget.timeruler.proxy.TimeSectionListener
import com.zalvolio.module.playback.widget.timeruler.proxy.TimeSectionProxyInterface
import com.zalvolio.module.playback.widget.timeruler.utils.getStringFormat
import com.zalvolio.module.playback.widget.timeruler.utils.sp2px
import com.zalvolio.module.playback.widget.timeruler.utils.timeTo24H
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

/**
 * Every constructor ends in initView, so the binding and the seek bar listener exist whichever
 * inflation path the framework uses.
 */
class UITimeProcessLine : ConstraintLayout, TimeSectionProxyInterface {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView()
    }

    private lateinit var mBinding: PlaybackTimeProcessLineBinding

    // 总时间长度：1天（秒）
    private val DAYS = 1
    /**
     * Full scale of the bar: changeTimePosition divides timeOffset by it, so an offset of 43200
     * puts the label in the middle of the usable width.
     */
    private val MAX = 1 * 86400f

    /**
     * Set only in onLayout when the bounds change; until the first layout it stays 0.
     */
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var timeOffset = 0f //时间偏移的秒数

    private var thumbImageWidth = dp2px(220f).toFloat() // 缩略图宽度
    private var thumbImageHeight = dp2px(130f).toFloat() // 缩略图高度
    private var textViewWidth = dp2px(64f).toFloat()
    private var textViewHeight = dp2px(20f).toFloat()
    private var textBgColor = Color.parseColor("#B3000000")
    private var textColor = Color.parseColor("#FFFFFFFF")
    private var textBgRect = RectF()//背景矩形

    private var textPaint = Paint()
    private var textBgPaint = Paint()

    private var textSize = sp2px(context, 12f)

    private var selectTimeStr = "00:00:00"// 当前滑动条处时间显示
    private var devId = ""
    private var channelIndex = 0
    private var streamType = 0
    private var isSeekBarPressed = false //是否按下进度条
    private var downTimeOffset = 0f //按下时的进度
    private var listener: TimeSectionListener? = null
    /**
     * Time of the previous setThumbnails call, refreshed on every call, so the 1-second redraw gap
     * is measured from the last call rather than from the last redraw.
     */
    private var lastInvalidateTime = 0L
    /**
     * Absolute start of the shown day in seconds; getCurTime and thumbnail requests add timeOffset
     * to it, and a new value clears the clip line.
     */
    private var startDayTime = 0

    // 缩略图查询帧间隔10毫秒
    private val thumbnailFrameInterval = 10L
    /**
     * Kept as one instance so removeCallbacks can cancel the pending request before a new one is
     * posted or when the drag ends.
     */
    private var queryThumbnailFrameRunnable = Runnable {
        queryThumbnailFrame()
    }

    private fun initView() {
        mBinding = PlaybackTimeProcessLineBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mBinding.apply {
            sbProcess.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    TLog.d("${this.simpleClassName()}", "onProgressChanged progress = $progress,fromUser = $fromUser")
                    // Progress equals seconds into the day; programmatic updates from
                    // setTimeOffset also arrive here with fromUser false, which moves the label
                    // but skips the listener calls below.
                    timeOffset = progress.toFloat()
                    mBinding.sbProcess.max
                    changeTimePosition()
                    postInvalidate()

                    // Only real finger drags trigger requests; each change cancels the pending
                    // query and reposts it 10 ms later, so a fast drag yields one query per pause
                    // rather than one per step.
                    if (isSeekBarPressed && fromUser) {
                        //拖动时，清除上一次的请求，然后重新post一帧请求
                        removeCallbacks(queryThumbnailFrameRunnable)
                        postDelayed(queryThumbnailFrameRunnable, thumbnailFrameInterval)

                        listener?.onTimeRulerDrag(getCurTime())
                        // isClipsTime receives the offset relative to the day start, while the
                        // listener receives the absolute time.
                        if (!mBinding.ellEventLogLine.isClipsTime(timeOffset.toInt())) {
                            //超出录像片段时间
                            listener?.onTimeRulerDragOutOfClips(getCurTime())
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    TLog.d(
                        "${this.simpleClassName()}",
                        "onStartTrackingTouch progress = ${mBinding.sbProcess.progress}"
                    )
                    // Set before changeTimePosition so the label becomes visible on touch, and so
                    // setTimeOffset stops overriding the bar for the rest of the drag.
                    isSeekBarPressed = true
                    changeTimePosition()
                    postInvalidate()

                    // Remembered so onStopTrackingTouch can tell a tap from a drag that moved the
                    // bar.
                    downTimeOffset = mBinding.sbProcess.progress.toFloat()
                    //首先取一帧加载显示
                    queryThumbnailFrame()
                    // A press outside recorded clips reports out-of-clips instead of click-down;
                    // both cases still get onTimeRulerClickUp on release.
                    if (!mBinding.ellEventLogLine.isClipsTime(timeOffset.toInt())) {
                        //超出录像片段时间
                        listener?.onTimeRulerDragOutOfClips(getCurTime())
                    } else {
                        listener?.onTimeRulerClickDown(getCurTime())
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    val progress = mBinding.sbProcess.progress
                    TLog.d(
                        "${this.simpleClassName()}",
                        "onStopTrackingTouch progress = $progress"
                    )
                    isSeekBarPressed = false
                    changeTimePosition()
                    postInvalidate()

                    // A release at the same second as the press, such as a plain tap, skips the
                    // seek callback.
                    if (progress.toFloat() != downTimeOffset) {
                        //控制放开进度条，触发回放跳转
                        listener?.onTimeRulerDragStop(getCurTime())
                    }

                    //取消缩略图帧请求
                    removeCallbacks(queryThumbnailFrameRunnable)

                    // Sent on every release, after the drag-stop callback when there was one.
                    listener?.onTimeRulerClickUp(getCurTime())
                }

            })
        }
    }

    /**
     * 根据进度改变位置
     */
    private fun changeTimePosition() {
        mBinding.apply {
            var lp = tvTime.layoutParams as LayoutParams
            val marginWidth = dp2px(12f)

            // Maps the offset onto the width minus half a margin at each end, then clamps it so
            // the label stays inside the view. Example: viewWidth 1000, marginWidth 36,
            // textViewWidth 192 and offset 43200 give 18 + 964 × 0.5 = 500. That lies within
            // 96..904, so leftMargin is 404. Offset 0 gives 18, which is clamped to 96, so
            // leftMargin is 0.
            var offset = marginWidth / 2 + (viewWidth - marginWidth) * timeOffset / MAX
            if (offset < textViewWidth / 2) offset = textViewWidth / 2
            if (offset > viewWidth - textViewWidth / 2) offset = viewWidth - textViewWidth / 2
            lp.leftMargin = (offset - textViewWidth / 2).toInt()
            tvTime.layoutParams = lp
            // Minutes and seconds come from the float offset: 3725 gives 3725/60 = 62.08,
            // remainder 2.08, so 2 minutes, and 3725 rem 60 = 5 seconds; the hour value 1 passes
            // through timeTo24H.
            selectTimeStr = getStringFormat("%02d:%02d:%02d", 
                timeTo24H(timeOffset.div(3600).toInt()),
                Math.abs(timeOffset.div(60).rem(60).toInt()),
                Math.abs(timeOffset.rem(60).toInt())
            )
            tvTime.text = selectTimeStr
            // The label shows only while the bar is held.
            tvTime.visibility = if (!isSeekBarPressed) View.INVISIBLE else View.VISIBLE
            requestLayout()
        }
    }

    /**
     * 请求一帧图片展示
     */
    private fun queryThumbnailFrame() {
        // 按10秒对齐请求的时间点
        val time = startDayTime + timeOffset.toInt() - timeOffset.toInt().rem(10)
        // Example: offset 3725 requests startDayTime + 3720. If the listener returns a bitmap
        // directly, the response pairs that aligned request time with the exact current time,
        // startDayTime + 3725. A null result makes no callback here.
        val queryBitmap: Bitmap? = listener?.onRequestThumbnailFrame(
            devId,
            channelIndex,
            streamType,
            thumbImageWidth,
            thumbImageHeight,
            time,
            true
        )
        if (queryBitmap != null) {
            val currentTime = (timeOffset + startDayTime).toInt()
            listener?.onCurrentTimeThumbnailFrameResponse(queryBitmap, time, currentTime)
        }
    }

    override fun startDownLoad() {
        //内部不处理
    }

    override fun stopDownLoad() {
        //内部不处理
    }

    override fun setTimeSectionListener(listener: TimeSectionListener) {
        // Single listener; a later call replaces the earlier one, and until one is set every
        // null-safe callback is skipped.
        this.listener = listener
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // viewWidth is refreshed only when the bounds changed, after the superclass has laid out
        // the children.
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            viewWidth = measuredWidth.toFloat()
            viewHeight = measuredHeight.toFloat()
        }
    }

    /**
     * 时间显示
     */
    private fun drawTimeText(canvas: Canvas) {
        // 1、设置时间显示区背景色
        textBgPaint.isAntiAlias = true //抗锯齿
        textBgPaint.style = Paint.Style.FILL
        textBgPaint.color = textBgColor
        val left = max(viewWidth * timeOffset / MAX - textViewWidth / 2, 0f)
        val right = min(viewWidth * timeOffset / MAX + textViewWidth / 2, 0f)
        textBgRect.left = left
        textBgRect.right = right
        textBgRect.top = 0f
        textBgRect.bottom = textViewHeight
        canvas.drawRoundRect(textBgRect, textViewHeight / 2, textViewHeight / 2, textBgPaint)
        // 2、绘制时间
        textPaint.isAntiAlias = true //抗锯齿
        textPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        textPaint.strokeWidth = 2f
        textPaint.textSize = textSize.toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        selectTimeStr = getStringFormat("%02d:%02d:%02d", 
            timeTo24H(timeOffset.div(3600).toInt()),
            Math.abs(timeOffset.div(60).rem(60).toInt()),
            Math.abs(timeOffset.rem(60).toInt())
        )
        TLog.d("${this.simpleClassName()}", "selectTimeStr = $selectTimeStr")
        //时间文字要居中，字体长度一样，在数字靠前时会有一点点偏右
        val fontMetrics = textPaint.getFontMetrics()
        val bottom = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom //计算出基线的偏移量
        val baseLine =
            textBgRect.centerY() + bottom //drawText时，y是指基线的位置。所以文本左下角的y为 文本高度的一半+偏移过后的中心点
        canvas.drawText(selectTimeStr, textBgRect.centerX(), baseLine, textPaint)
    }

    /**
     * 设置缩略图数据
     * 长按帧时回调当前时间的缩略图
     */
    override fun setThumbnails(bitmapCacheBean: BitmapCacheBean) {
        // Only frames flagged as long-press frames are forwarded, paired with the current absolute
        // time, as queryThumbnailFrame does for results it gets back at once.
        if (bitmapCacheBean.isLongPressedFrame) {
            val currentTime = (timeOffset + startDayTime).toInt()
            listener?.onCurrentTimeThumbnailFrameResponse(bitmapCacheBean.bitmap, bitmapCacheBean.time, currentTime)
        }
        val currentTimeMillis = System.currentTimeMillis()
        // A redraw happens only when more than 1000 ms have passed since the previous call; calls
        // arriving faster than that keep moving the mark forward and skip the redraw.
        if (currentTimeMillis - lastInvalidateTime > 1000) {
            //不用每次都重绘，超过1秒重绘
            postInvalidate()
        }
        lastInvalidateTime = currentTimeMillis
    }

    /**
     * 设置录像事件的标签集合数据
     */
    override fun setVideoClip(videoClips: List<VideoClip>) {
        setChildVideoClips(videoClips)
    }

    /**
     * 手动设置当前的时间偏移
     */
    override fun setTimeOffset(timeOffset: Int) {
        // Playback updates are ignored while the user holds the bar, so they cannot pull the thumb
        // away from the finger.
        if (!isSeekBarPressed) {
            // Changes under one second are dropped; setting progress then fires onProgressChanged
            // with fromUser false, which moves the label.
            if ((timeOffset.toFloat() - this.timeOffset).absoluteValue >= 1f) {
                this.timeOffset = timeOffset.toFloat()
                mBinding.sbProcess.progress = timeOffset
                postInvalidate()
            }
        }
    }

    /**
     * 获取当前时间的的偏移量
     */
    override fun getTimeOffset(): Int {
        return timeOffset.toInt()
    }

    fun getCurTime(): Int {
        // Absolute seconds: with startDayTime 1000 and offset 3725 this returns 4725; every
        // listener callback in the touch handlers uses it.
        return timeOffset.toInt() + startDayTime
    }

    /**
     * 只有在时间变化的时候，使用此更新
     * 其他时候不做处理
     */
    override fun setCurrentDayStartTime(dayStartTime: Int) {
        // The same day start is a no-op, so repeated calls do not wipe clips already set through
        // setVideoClip.
        if (dayStartTime != startDayTime) {
            //时间变了
            this.startDayTime = dayStartTime
            //清空录像事件段落
            setChildVideoClips(ArrayList())
        }
    }

    /**
     * 设置录像事件的标签集合数据
     */
    private fun setChildVideoClips(videoClips: List<VideoClip>) {
        mBinding.ellEventLogLine.setVideoClip(videoClips)
    }

    /**
     * 设置当前设备信息，可能更换设备了
     */
    override fun setDeviceInfo(devId: String, channelIndex: Int, streamType: Int) {
        // Stored only for later thumbnail requests; timeOffset and the clips are left as they are.
        this.devId = devId
        this.channelIndex = channelIndex
        this.streamType = streamType
    }

}
