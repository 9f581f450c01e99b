/*
 * Shows a notification-style banner at the top of the screen, built on XPopup's PositionPopupView,
 * that the user can drag away. Callers set the text, icons, intent and time through chained
 * setters before showing it. onCreate copies those fields into the shared header views, then adds
 * the subclass's binding through contentView() and initView(). When the inflated layout is a
 * DraggedLayout, its open and close replace XPopup's translate animation, and its close callback
 * runs the dismiss steps. While shown, a global layout listener on the activity decor view
 * rebuilds the content when the screen width changes, and doAfterDismiss removes that listener.
 */
package com.zalvolio.module.notif

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.XPopupUtils
import com.sdk.logsdk.TLog
import com.zalvolio.base.ext.clearClip
import com.zalvolio.base.ext.clearParentClip
import com.zalvolio.base.ext.dp2px
import com.zalvolio.module.notif.customview.DraggedLayout

/**
 * Subclasses supply the body binding, its setup and the click action, while this class owns the
 * header, the drag handling and the layout listener registered on the decor view.
 */
abstract class CommonNotificationPopupView<VB : ViewBinding>(context: Context) : PositionPopupView(context),
    ViewTreeObserver.OnGlobalLayoutListener {
    var mTitleText: String = ""

    @DrawableRes
    var mLargeIcon = 0

    @DrawableRes
    var mSmallIcon = 0
    /**
     * Invoked at the end of doAfterDismiss in both drag and non-drag mode, but skipped when
     * popupInfo is null.
     */
    var dismissBlock: (() -> Unit)? = null

    var mIntent: Intent? = null
    var mLargeIconBitmap: Bitmap? = null
    var mImageUrl: String? = null
    var mContent: String = ""
    var mAppName: String = ""
    var mTime: String = ""
    /**
     * Set on the first show() and checked with isInitialized in doAfterDismiss before the listener
     * is removed.
     */
    private lateinit var mDecorView: ViewGroup
    var isHighNotify: Boolean = false
    lateinit var contentFrameLayout: FrameLayout
    var draggedLayout: DraggedLayout? = null
    private var translateAnimator: TranslateAnimator? = null
    lateinit var layoutInflater: LayoutInflater
    /**
     * Holds the original isDestroyOnDismiss while onGlobalLayout has turned it off for a rebuild;
     * null means nothing is saved, and doAfterShow restores the value and clears it.
     */
    private var mDestroyOnDismiss: Boolean? = null

    init {
        // The popup container always fills the parent height
        layoutParams = layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    abstract fun clickNotify(v: View)
    abstract fun contentView(): VB
    lateinit var appNameTv: TextView
    lateinit var timeTv: TextView
    lateinit var smallIcon: ImageView

    abstract fun initView(binding: VB)

    override fun getImplLayoutId(): Int {
        return R.layout.common_notif_popup_layout
    }

    override fun onCreate() {
        super.onCreate()
        contentFrameLayout = findViewById(R.id.common_content)
        appNameTv = findViewById(R.id.app_name_tv)
        timeTv = findViewById(R.id.time_tv)
        smallIcon = findViewById(R.id.small_icon)
        clearClip()
        clearParentClip()
        // Sets mAppName to the default string only when no value was set before this point.
        if (mAppName.isEmpty()) {
            setAppName(R.string.app_name)
        }
        // These fixed values override whatever the caller put in popupInfo, so drag is always on
        // and outside touches and the back key never dismiss by default.
        popupInfo?.run {
            hasShadowBg = false
            isClickThrough = false
            isTouchThrough = false
            enableDrag = true
            isDismissOnTouchOutside = false
            isDismissOnBackPressed = false
            isCenterHorizontal = true
            isDestroyOnDismiss = true
        }
        layoutInflater = LayoutInflater.from(context)
        // The drag listeners and the click handler are installed only when the inflated layout is
        // a DraggedLayout.
        val _draggedLayout: View? = getPopupImplView()
        if (_draggedLayout is DraggedLayout) {
            (_draggedLayout as DraggedLayout).also {
                draggedLayout = it
                it.setEnableDrag(popupInfo.enableDrag)
                it.setDismissOnTouchOutside(popupInfo.isDismissOnTouchOutside)
                it.setOnCloseListener(object : DraggedLayout.OnCloseListener {
                    // A drag-to-close runs the same before, animation and after dismiss steps
                    // itself, because the user closed the banner without calling dismiss().
                    override fun onClose() {
                        beforeDismiss()
                        popupInfo?.xPopupCallback?.beforeDismiss(this@CommonNotificationPopupView)
                        doDismissAnimation()
                        doAfterDismiss()
                    }

                    override fun onOpen() {}
                    override fun onDrag(y: Int, percent: Float, isScrollUp: Boolean) {
                        if (popupInfo == null) return
                        popupInfo.xPopupCallback?.onDrag(this@CommonNotificationPopupView, y, percent, isScrollUp)
                        // hasShadowBg is set to false in onCreate, so this tint only applies if
                        // something turns the shadow on later.
                        if (this@CommonNotificationPopupView.popupInfo.hasShadowBg && !this@CommonNotificationPopupView.popupInfo.hasBlurBg) {
                            //如果阴影
                            _draggedLayout.setBackgroundColor(shadowBgAnimator.calculateBgColor(percent))
                        }
                    }
                })
                it.setOnClickListener {
                    // launchWhenResumed holds the click until the lifecycle reaches RESUMED, so
                    // clickNotify never runs while the popup is paused.
                    lifecycle.coroutineScope.launchWhenResumed {
                        clickNotify(it)
                    }
                }
            }
        }
        // The !! and the cast throw if the layout has no implementation view or its params are not
        // MarginLayoutParams; margins come from windowPaddingT/LR, so set those before the popup
        // is created.
        _draggedLayout!!.layoutParams = (_draggedLayout.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.topMargin = windowPaddingT
            it.leftMargin = windowPaddingLR
            it.rightMargin = windowPaddingLR
        }
        appNameTv.text = mAppName
        // An empty mTime leaves whatever text the layout already holds.
        if (mTime.isNotEmpty()) {
            timeTv.text = mTime
        }
        smallIcon.setImageResource(mSmallIcon)
        // contentView() is called here, its root goes into common_content, and initView then
        // receives the same binding.
        val contentView: VB = contentView()
        contentFrameLayout.addView(contentView.getRoot())
        initView(contentView)
    }

    override fun doShowAnimation() {
        if (popupInfo == null) return
        // The drawer opens only while the status is Showing; super still runs, but
        // getPopupAnimator returns null in drag mode.
        if (popupInfo.enableDrag && popupStatus == PopupStatus.Showing) {
            if (popupInfo.hasBlurBg) {
                blurAnimator?.animateShow()
            }
            draggedLayout?.open()
        }
        super.doShowAnimation()
    }

    override fun doDismissAnimation() {
        if (popupInfo == null) return
        // super runs first, then the drawer is closed so its own slide-out does the visible
        // animation.
        super.doDismissAnimation()
        if (popupInfo.enableDrag) {
            if (popupInfo.hasBlurBg) {
                blurAnimator?.animateDismiss()
            }
            draggedLayout?.close()
        }
    }

    override fun doAfterDismiss() {
        if (popupInfo == null) return
        // In drag mode the base after-dismiss is replaced: any pending doAfterDismissTask is
        // removed and reposted with zero delay, so it runs once on the next loop pass.
        if (popupInfo.enableDrag) {
            //取消Editor的焦点（如果有）和软键盘
            if (popupInfo.autoOpenSoftInput) {
                KeyboardUtils.hideSoftInput(this)
            }
            //移除doAfterDismissTask，因为要执行了
            handler.removeCallbacks(doAfterDismissTask)
            handler.postDelayed(doAfterDismissTask, 0)
        } else {
            super.doAfterDismiss()
        }
        dismissBlock?.invoke()
        // Removing the decor listener here stops onGlobalLayout from rebuilding a dismissed popup.
        if (::mDecorView.isInitialized) {
            mDecorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun onBackPressed(): Boolean {
        // The back action is forwarded to the host activity, and true is returned either way so
        // the event counts as handled.
        if (context is Activity) {
            (context as Activity).onBackPressed()
            return true
        }
        return true
    }

    override fun processKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // event!! throws if a back key arrives with a null event; only ACTION_UP acts, and
            // because onCreate sets isDismissOnBackPressed to false, back by default just reaches
            // onBackPressed.
            if (event!!.action == KeyEvent.ACTION_UP && popupInfo != null) {
                if (popupInfo.isDismissOnBackPressed) {
                    if (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this)) {
                        dismissOrHideSoftInput()
                    }
                }
                return onBackPressed()
            }
        }
        return false
    }

    override fun getPopupAnimator(): PopupAnimator? {
        if (popupInfo == null) return null
        // The animator is built once and cached, and it is returned only when drag is off, because
        // otherwise DraggedLayout animates itself.
        if (translateAnimator == null) {
            translateAnimator = TranslateAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.TranslateFromTop)
        }
        return if (popupInfo.enableDrag) null else translateAnimator
    }

    override fun dismiss() {
        if (popupInfo == null) return
        if (popupInfo.enableDrag) {
            // Repeated dismiss calls are ignored once dismissing has started.
            if (popupStatus == PopupStatus.Dismissing) return
            //处理软键盘
            if (popupInfo.autoOpenSoftInput) {
                KeyboardUtils.hideSoftInput(this@CommonNotificationPopupView)
            }
            clearFocus()
            draggedLayout?.close()
        }
        super.dismiss()
    }

    override fun focusAndProcessBackPress() {
        super.focusAndProcessBackPress()
        ViewCompat.removeOnUnhandledKeyEventListener(this, this)
    }

    override fun show(): BasePopupView {
        if (popupInfo != null) {
            // View mode is forced on every show, so the listener branch below always runs when
            // popupInfo exists.
            popupInfo.isLightStatusBar = 1
            popupInfo.isViewMode = true
            if (!::mDecorView.isInitialized) {
                mDecorView = XPopupUtils.context2Activity(this).window.decorView as ViewGroup
            }
            if (popupInfo.isViewMode) {
                // Removing before adding keeps repeated show() calls from registering the listener
                // twice.
                mDecorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mDecorView.viewTreeObserver.addOnGlobalLayoutListener(this)
            }
        }
        return super.show()
    }


    override fun doAfterShow() {
        // Once the rebuilt popup has shown again, the destroy-on-dismiss flag saved in
        // onGlobalLayout is put back.
        if (popupInfo != null && mDestroyOnDismiss != null) {
            popupInfo.isDestroyOnDismiss = mDestroyOnDismiss!!
            mDestroyOnDismiss = null
        }
        super.doAfterShow()
    }

    /**
     * 重写这个方法，设置弹窗的宽度，要考虑到最大宽度，就是整个宽度
     *
     * @return pw
     */
    override fun getPopupWidth(): Int {
        return getMaxWidth()
    }



    /**
     * 重写这个方法，设置弹窗的最大宽度，这里为短边
     *
     * @return maxWidth
     */
    override fun getMaxWidth(): Int {
        // For example, with a short side of 1080 px and windowPaddingLR of 42 px (14dp at density
        // 3), the width is 1080 - 84 = 996 px.
        return getShortWidth() - windowPaddingLR * 2
    }

    /**
     * 重写这个方法，设置弹窗的最大高度，这里不给最大高度限制，高度完全包裹内容
     *
     * @return mh
     */
    override fun getMaxHeight(): Int {
        return 0
    }

    private fun getShortWidth(): Int {
        // The shorter screen side gives the same banner width in portrait and landscape.
        return Math.min(
            XPopupUtils.getScreenWidth(getContext()),
            XPopupUtils.getScreenHeight(getContext())
        )
    }

    /**
     * Read as the top margin in onCreate, so a change after creation does not move the banner.
     */
    @Px
    var windowPaddingT = DEFAULT_TOP

    @Px
    var windowPaddingLR = DEFAULT_LEFT_RIGHT

    open fun setTitle(title: String): CommonNotificationPopupView<VB> {
        mTitleText = title
        return this
    }

    fun setAppName(@StringRes appName: Int): CommonNotificationPopupView<VB> {
        mAppName = resources.getString(appName)
        // Before the popup is shown, only the field is stored, and onCreate applies it; appNameTv
        // is touched only while shown.
        if (isShow()) {
            appNameTv.text = mAppName
        }
        return this
    }

    open fun setContent(content: String): CommonNotificationPopupView<VB> {
        mContent = content
        return this
    }

    fun setIntent(intent: Intent?): CommonNotificationPopupView<VB> {
        mIntent = intent
        return this
    }

    open fun setSmallIcon(@DrawableRes icon: Int): CommonNotificationPopupView<VB> {
        mSmallIcon = icon
        if (isShow()) {
            smallIcon.setImageResource(mSmallIcon)
        }
        return this
    }

    open fun setLargeIcon(icon: Bitmap): CommonNotificationPopupView<VB> {
        mLargeIconBitmap = icon
        return this
    }

    open fun setLargeIconImageUrl(imageUrl: String): CommonNotificationPopupView<VB> {
        mImageUrl = imageUrl
        return this
    }

    val largeIconImageUrl: String?
        get() = mImageUrl

    /**
     * Starts at 0, so the first layout pass only records the width and does not rebuild.
     */
    var mScreenWidth = 0

    override fun onGlobalLayout() {
        // For example, a recorded 1080 px that becomes 2340 px after rotation triggers a rebuild,
        // while the first pass at 0 or an unchanged width does nothing.
        if (mScreenWidth > 0 && mScreenWidth != XPopupUtils.getScreenWidth(context)) {
            TLog.d("onGlobalLayout", "onGlobalLayout: show....")
            if (popupInfo != null) {
                // The original flag is saved only once, so several width changes before the next
                // doAfterShow keep the caller's value rather than false.
                if (mDestroyOnDismiss == null) {
                    mDestroyOnDismiss = popupInfo.isDestroyOnDismiss
                    popupInfo.isDestroyOnDismiss = false
                }
                // Destroy-on-dismiss is turned off during the rebuild, and doAfterShow restores it
                // after the popup shows again.
                initPopupContent()
            }
        }
        mScreenWidth = XPopupUtils.getScreenWidth(context)
    }

    companion object {
        /**
         * The dp values are converted to pixels once, when the companion object is loaded.
         */
        @JvmField
        val DEFAULT_TOP = dp2px(30f)

        @JvmField
        val DEFAULT_LEFT_RIGHT = dp2px(14f)
    }
}
