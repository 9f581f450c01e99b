/*
 * Turns push messages into in-app popup notifications, with one shared instance for the whole app.
 * handlePushEvent sorts each PushData by pushPriority into one of two shared flows. Each flow is
 * collected on its own single-thread dispatcher, and each item is shown on the main thread through
 * XPopup. highNotifyArray counts high-priority items that have not been shown yet. While it is
 * non-empty, or while a high-priority popup is showing, normal items are not shown. initialize
 * must run before register or close, because both call checkOpen, and pausing any activity
 * dismisses the current popup.
 */
package com.zalvolio.module.notif.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import androidx.annotation.UiThread
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.event.MessageBackgroundEvent
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.ext.app
import com.zalvolio.base.ext.postDelay
import com.zalvolio.base.ext.registerToBus
import com.zalvolio.base.ext.unRegisterFromBus
import com.zalvolio.base.utils.ActivityStackManager
import com.zalvolio.module.notif.CommonNotificationPopupView
import com.zalvolio.module.notif.NormalNotifyPopupView
import com.zalvolio.module.notif.R
import com.zalvolio.module.push.bean.PushData
import com.zalvolio.module.push.event.MessagePushEvent
import com.zalvolio.module.push.event.PushEventProxy
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Timer
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Has a private constructor, so the only instance is the one created lazily by Holder and returned
 * by getInstance.
 */
class VMSNotificationManager private constructor() : PushEventProxy.PushEventProxyHandle,
    Application.ActivityLifecycleCallbacks {
    /**
     * These two counters are increased on the collector threads after each item is handled, and
     * are read only in the emit-failure logs.
     */
    private var normalNotifyCount: Int = 0
    private var highNotifyCount: Int = 0
    private lateinit var notifyCoroutineScope: CoroutineScope
    private lateinit var notifyJob: Job

    /**
     * OPEN Notification
     */
    private var openNotification = false

    /**
     * 总的通知数量
     */
    private val totalNotifyCount = AtomicInteger(0)
    /**
     * Selects a branch of the when in showNotification; the starting value picks the
     * fixed-interval behaviour.
     */
    private var notifyStrategy: Int = 65539

    /**
     * The name suffix is read while the object is being built, after totalNotifyCount is set up,
     * so it is always 0 here.
     */
    private var dismissPopupTimer: Timer = Timer("dismissPopupTimer_${totalNotifyCount.get()}")

    /**
     * Shows the popup in the current activity and posts a runnable on the popup that dismisses it
     * after 6000 ms. onDismiss removes that runnable, so it cannot fire after an earlier manual or
     * outside-touch dismiss.
     */
    @UiThread
    private fun showNotifyPopupView(popupView: CommonNotificationPopupView<out ViewBinding>) {
        val dismissRunnable = Runnable {
            if (popupView.isShow) {
                popupView.dismiss()
            }
        }
        XPopup.Builder(ActivityStackManager.getCurrentActivity())
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    popupView?.removeCallbacks(dismissRunnable)
                }

                override fun onClickOutside(popupView: BasePopupView?) {
                    super.onClickOutside(popupView)
                    if (popupView?.isShow == true) {
                        // 消失当前通知弹窗
                        popupView.dismiss()
                    }
                }
            })
            .dismissOnTouchOutside(true)
            .asCustom(popupView)
            .show()
            .postDelayed(dismissRunnable, 6000L)
        // Keeping only a weak reference means the manager does not hold a dismissed popup and its
        // activity in memory; later checks see null once it is collected.
        weakRefLastNotifyPopupView = WeakReference(popupView)
    }


    /** 三个Dispatchers
     *
     * 第一个用于正常优先级通知处理  优先级较低
     * 第二个用于优先级通知处理 优先级高
     * 第三个dispatcher用于事件的collect的分发 优先级高
     *
     */

    private val normalNotifyDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor(NotificationThreadFactory("NormalNotifyThread")).asCoroutineDispatcher()

    /**
     * Both high-priority paths run at Thread.MAX_PRIORITY; the normal collector keeps the factory
     * default of NORM_PRIORITY.
     */
    private val highNotifyDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor(NotificationThreadFactory("HighNotifyThread", Thread.MAX_PRIORITY))
            .asCoroutineDispatcher()

    private val dispatchNotifyDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor(NotificationThreadFactory("DispatchNotifyThread", Thread.MAX_PRIORITY))
            .asCoroutineDispatcher()

    /**
     * Names threads "pool-1-<name>-N"; poolNumber belongs to each factory instance, so its prefix
     * number is always 1. Threads are forced non-daemon, and a stack size of 0 leaves the JVM
     * default.
     */
    class NotificationThreadFactory(name: String, val priority: Int = Thread.NORM_PRIORITY) : ThreadFactory {
        private val poolNumber = AtomicInteger(1)
        private val threadNumber = AtomicInteger(1)
        // Takes the thread group from the security manager when one is installed, and otherwise
        // from the thread creating the factory.
        private var group: ThreadGroup? = if (System.getSecurityManager() == null) Thread.currentThread().threadGroup
        else System.getSecurityManager()?.threadGroup
        private val namePrefix =
            "pool-" + poolNumber.getAndIncrement() + "-" + name + "-"

        override fun newThread(r: Runnable): Thread {
            val t: Thread = Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0)
            if (t.isDaemon) t.isDaemon = false
            t.priority = priority
            return t
        }
    }

    private val pushReceiver = PushEventProxy(this)

    /**
     * Each entry (always 0) marks one high-priority push that was emitted but not yet shown; only
     * the number of entries matters.
     */
    private val highNotifyArray = LinkedList<Int>()

    /**
     * With DROP_OLDEST, tryEmit does not suspend; when 600 items are buffered, the oldest one is
     * discarded to make room.
     */
    private val notifyFlow = MutableSharedFlow<PushData>(extraBufferCapacity = 600, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * This flow uses the default SUSPEND overflow, so tryEmit returns false once 60 items are
     * waiting for the collector.
     */
    private val highNotifyFlow = MutableSharedFlow<PushData>(extraBufferCapacity = 60)

    companion object {
        fun getInstance(): VMSNotificationManager = Holder.holder
    }


    /**
     * The instance is created the first time Holder is accessed, relying on JVM class
     * initialization for one-time creation.
     */
    private class Holder {
        companion object {
            val holder = VMSNotificationManager()
        }
    }

    private var weakRefLastNotifyPopupView: WeakReference<CommonNotificationPopupView<out ViewBinding>?> = WeakReference(null)

    private val lastNotifyPopupView: CommonNotificationPopupView<out ViewBinding>?
        get() = weakRefLastNotifyPopupView.get()

    // 记录是否能显示固定时间的弹窗
    private var canShowFixedTimePopupView = true

    /**
     * Posted 6000 ms after a fixed-interval popup is shown; it re-allows the next popup under
     * strategy 65539.
     */
    private val showFixedPopupRunnable = Runnable {
        canShowFixedTimePopupView = true
    }

    /**
     * open comes first because register calls checkOpen and would throw otherwise.
     */
    fun initialize() {
        open()
        register()
    }

    /**
     * Calling this again while open does nothing. The SupervisorJob scope runs the parent on the
     * dispatch thread, and each collector runs on its own dispatcher, so a failure in one child
     * does not cancel the other.
     */
    private fun open() {
        if (openNotification) return
        openNotification = true
        TLog.d("VMSNotificationManager", "open VMSNotification...")
        notifyCoroutineScope = CoroutineScope(SupervisorJob() + dispatchNotifyDispatcher + CoroutineName("VMSNotification"))
        notifyJob = notifyCoroutineScope.launch {
            TLog.d("VMSNotificationManager", "VMSNotification launch ...")

            // 正常通知
            launch(normalNotifyDispatcher) {
                TLog.d("VMSNotificationManager", "VMSNotification launch notifyFlow collect...")
                // A normal item that arrives while high-priority work is pending is dropped, not
                // deferred. The counters still increase when no activity is available and nothing
                // is shown.
                notifyFlow.collect {
                    // 如果有高优先级通知待显示，或者当前有高优先级通知显示中，则等待高优先级通知显示结束
                    if (waitHighNotifyShowFinished()) return@collect
                    // 切换到主线程更新UI
                    withContext(Dispatchers.Main) {
                        if (ActivityStackManager.getCurrentActivity() != null)
                            showNotification(createNotificationPopupView(it))
                    }
                    totalNotifyCount.incrementAndGet()
                    normalNotifyCount += 1
                }
            }

            // 高优先级通知
            launch(highNotifyDispatcher) {
                TLog.d("VMSNotificationManager", "VMSNotification launch highNotifyFlow collect...")
                // When no activity is available, poll removes this item's pending marker;
                // otherwise a leftover marker would block normal items indefinitely.
                highNotifyFlow.collect {
                    // 切换到主线程更新UI
                    withContext(Dispatchers.Main) {
                        if (ActivityStackManager.getCurrentActivity() != null)
                            showNotification(createNotificationPopupView(it), true)
                        else
                            highNotifyArray.poll()
                    }
                    totalNotifyCount.incrementAndGet()
                    highNotifyCount += 1
                }
            }
        }
    }

    /**
     * 等待高优先级通知完成，返回true 表示不应该消费低优先级通知消息，返回false 则可以消费低优先级通知。
     */
    private fun waitHighNotifyShowFinished(): Boolean {
        // Returns true when a high-priority item is still queued, or when the queue is empty but
        // the last popup is high-priority and still showing. For example, with an empty queue and
        // a visible normal popup it returns false.
        if (highNotifyArray.isEmpty()) {
            // 没有高优先级通知待显示的时候
            lastNotifyPopupView?.let {
                // 上一个当前有高优先级通知显示
                if (it.isHighNotify) {
                    if (it.isShow) {
                        return true
                    }
                }
            }
        } else {
            return true
        }
        return false
    }

    private fun checkOpen() {
        if (!openNotification) {
            throw RuntimeException("initialize Notification First!")
        }
    }

    fun register() {
        checkOpen()
        pushReceiver.registerToBus()
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Unlike register, this does not check open state, so it can be called directly or from close.
     */
    fun unRegister() {
        pushReceiver.unRegisterFromBus()
        app.unregisterActivityLifecycleCallbacks(this)
    }

    fun cancelCurNotify() {
        lastNotifyPopupView?.dismiss()
    }

    /**
     * Cancelling notifyJob stops both collectors. The dispatchers stay alive, so a later open
     * builds a new scope on the same threads.
     */
    fun close() {
        checkOpen()
        openNotification = false
        notifyJob.cancel("Notification close!")
        unRegister()
    }

    /**
     * 按通知策略显示通知弹窗
     * 有高优先级通知待显示或显示中时，普通通知不显示；高优先级通知会立即消失上一个非高优先级的弹窗
     * 65537：立即消失旧通知，显示新通知
     * 65538：同一时间只显示一个通知，旧通知显示中则不显示新通知
     * 65539：固定间隔弹出
     */
    @UiThread
    private fun showNotification(notiPopup: CommonNotificationPopupView<out ViewBinding>, isHighNotify: Boolean = false) {
        // 如果有高优先级通知待显示
        val curHighNotify = waitHighNotifyShowFinished()
        // The check runs again on the main thread. For a high-priority item it is normally true,
        // because that item's own marker is still in highNotifyArray.
        if (curHighNotify && !isHighNotify) {
            // 不需要显示，等待高优先级通知显示
            return
        }
        // 标志这是一个高优先级通知弹窗
        notiPopup.isHighNotify = isHighNotify
        if (isHighNotify) {
            // 如果上一个弹窗不是高优先级的，应该立即消失
            lastNotifyPopupView?.let {
                if (!it.isHighNotify)
                    it.dismiss()
            }
            // Consumes one pending marker, the one added in handlePushEvent before this item was
            // emitted.
            highNotifyArray.remove()
            // A high-priority popup resets the interval flag so strategy 65539 never holds it
            // back.
            canShowFixedTimePopupView = true
        }
        when (notifyStrategy) {
            65537 -> {
                lastNotifyPopupView?.dismiss()
                showNotifyPopupView(notiPopup)
            }
            65538 -> {
                if (lastNotifyPopupView?.isShow == true)
                    return
                showNotifyPopupView(notiPopup)
            }
            65539 -> {
                // Example: a popup is shown at 0 s and the flag turns false. A new item at 2 s is
                // dropped if that popup is still visible. If the user closed it at 1 s, the flag
                // is reset here and the new item is shown.
                if (!canShowFixedTimePopupView) {
                    if (lastNotifyPopupView?.isShow != true) {
                        // 如果上一个弹窗显示的话，false，
                        canShowFixedTimePopupView = true
                    }
                }
                if (canShowFixedTimePopupView) {
                    lastNotifyPopupView?.dismiss()
                    showNotifyPopupView(notiPopup)
                    // Re-enables display 6000 ms later, which matches the auto-dismiss delay in
                    // showNotifyPopupView.
                    this.postDelay(true, 6000L, task = showFixedPopupRunnable)
                    canShowFixedTimePopupView = false
                }
            }
        }
    }


    /**
     * Only data that is PushData with pushPriority 16 (high) or 1 (normal) is handled; any other
     * priority is ignored.
     */
    override fun handlePushEvent(pushEvent: MessagePushEvent) {
        // 没有开启通知则不处理推送消息
        if (!openNotification) return
        val data = pushEvent.data
        if (data !is PushData) return

        when (data.pushPriority) {
            16 -> {
                // The marker is added before emitting, so the normal collector already sees a
                // pending high item before the high collector runs.
                highNotifyArray.add(0)
                // Without a subscriber, tryEmit on a shared flow succeeds but the value is lost,
                // so emitting is attempted only when the collector is active.
                val emitNum = highNotifyFlow.subscriptionCount.value > 0 && highNotifyFlow.tryEmit(data)
                if (!emitNum) {
                    // Removes the marker just added, so a failed emit does not leave normal
                    // notifications blocked.
                    highNotifyArray.pollLast()
                    TLog.e("VMSNotificationManager", "highNotifyFlow emit failed! highNotifyCount: $highNotifyCount")
                }
            }
            1 -> {
                val emitNum = notifyFlow.tryEmit(data)
                if (!emitNum)
                    TLog.e("VMSNotificationManager", "notifyFlow emit failed! normalNotifyCount: $normalNotifyCount")
            }
        }
    }


    @UiThread
    private fun createNotificationPopupView(pushData: PushData): CommonNotificationPopupView<out ViewBinding> {
        // Requires a current activity; both collector paths check for one on the main thread
        // before calling this.
        val context = ActivityStackManager.getCurrentActivity()!!
        val popupView = NormalNotifyPopupView(context)
        popupView.setSmallIcon(R.mipmap.icon_launcher)
            .setLargeIconImageUrl(pushData.imgUrl)
            .setTitle(pushData.title)
            .setContent(pushData.body)
            .setIntent(pushData.intent)

        val popupContext = popupView.context
        // The image loads asynchronously, so the large icon may be set after the popup is already
        // visible.
        loadNotificationImage(popupContext, pushData.imgUrl,
            bitmapBlock = {
                popupView.setLargeIcon(it)
            }
        )

        return popupView
    }

    /**
     * 加载通知图标
     * imageView 为空时仅获取Bitmap
     * @param context 用于Glide请求的context
     * @param roundingRadiusDp 圆角 默认10  0 则不裁剪
     * @param failed 通知图片加载失败处理
     * @param bitmapBlock 图片加载完成后的Bitmap回调
     */
    fun loadNotificationImage(
        context: Context,
        imageUrl: String,
        imageView: ImageView? = null,
        roundingRadiusDp: Int = 10,
        failed: (() -> Unit)? = null,
        bitmapBlock: (Bitmap) -> Unit = { },
    ) {
        // An empty URL returns at once, and neither failed nor bitmapBlock is called.
        if (imageUrl.isEmpty()) return

        val transform = if (roundingRadiusDp == 0) CenterInside() else RoundedCorners(roundingRadiusDp)
        val requestOptions =
            RequestOptions.bitmapTransform(transform)
        imageView?.let {
            it.clipToOutline = true
        }
        Glide.with(context).asBitmap().load(imageUrl)
            .dontAnimate().apply(requestOptions)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadStarted(placeholder: Drawable?) {
                    imageView?.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    TLog.e("loadNotificationImage", "loadNotificationImage onLoadFailed:$imageUrl")
                    imageView?.setImageDrawable(errorDrawable)
                    failed?.invoke()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmapBlock(resource)
                    imageView?.clipToOutline = true
                    imageView?.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView?.setImageDrawable(placeholder)
                }
            })
    }

    /**
     * Both bus event handlers only delegate to the interface defaults.
     */
    override fun handleMainEvent(event: MessageMainEvent) {
        super.handleMainEvent(event)
    }

    override fun handleBackgroundEvent(event: MessageBackgroundEvent) {
        super.handleBackgroundEvent(event)
    }


    /**
     * Dismisses the last popup whenever any activity pauses, so a popup does not stay over an
     * activity the user is leaving.
     */
    override fun onActivityPaused(activity: Activity) {
        cancelCurNotify()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
