// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: the base of every popup.
// The popup is a full-window layer added to the activity's decor view: this view is the (dimmed)
// background, getPopupContentView() the container that each kind places, and getPopupImplView()
// the content inflated from getImplLayoutId(). Life cycle: show() -> onCreate (once) -> beforeShow
// -> show animation -> onShow; dismiss() -> beforeDismiss -> dismiss animation -> removed -> onDismiss.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.BlurAnimator;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ShadowBgAnimator;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner, ViewCompat.OnUnhandledKeyEventListenerCompat {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected ShadowBgAnimator shadowBgAnimator;
    protected BlurAnimator blurAnimator;
    protected PopupAnimator popupContentAnimator;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private FrameLayout contentContainer;
    private View implView;
    private boolean isCreated;

    protected Runnable doAfterDismissTask = () -> {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        popupStatus = PopupStatus.Dismiss;
        moveTo(Lifecycle.State.CREATED);
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    };

    private final Runnable doAfterShowTask = () -> {
        popupStatus = PopupStatus.Show;
        moveTo(Lifecycle.State.RESUMED);
        onShow();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The layout parameters of the content container inside the full-window layer. */
    protected abstract FrameLayout.LayoutParams createContentLayoutParams();

    /** Builds the content (container and impl view) on first use. */
    private void ensureContent() {
        if (contentContainer != null) return;
        contentContainer = new FrameLayout(getContext());
        contentContainer.setClickable(true);
        addView(contentContainer, createContentLayoutParams());
        int layout = getImplLayoutId();
        implView = layout != 0 ? LayoutInflater.from(getContext()).inflate(layout, contentContainer, false) : onCreateImplView();
        if (implView != null) contentContainer.addView(implView);
    }

    /** The content of a popup that has no layout id. */
    protected View onCreateImplView() {
        return null;
    }

    public View getPopupContentView() {
        ensureContent();
        return contentContainer;
    }

    public View getPopupImplView() {
        ensureContent();
        return implView;
    }

    /** Sizes and places the content for the current screen. */
    protected void initPopupContent() {
        ensureContent();
        FrameLayout.LayoutParams lp = createContentLayoutParams();
        int w = getPopupWidth(), h = getPopupHeight(), maxW = getMaxWidth(), maxH = getMaxHeight();
        if (w > 0) lp.width = w;
        if (h > 0) lp.height = h;
        if (maxW > 0 && (lp.width < 0 || lp.width > maxW)) lp.width = lp.width == ViewGroup.LayoutParams.WRAP_CONTENT ? lp.width : maxW;
        contentContainer.setLayoutParams(lp);
        if (maxW > 0 || maxH > 0) {
            contentContainer.measure(
                    maxW > 0 ? MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (maxW > 0 && contentContainer.getMeasuredWidth() > maxW) lp.width = maxW;
            if (maxH > 0 && contentContainer.getMeasuredHeight() > maxH) lp.height = maxH;
            contentContainer.setLayoutParams(lp);
        }
        int top = popupInfo != null && popupInfo.hasStatusBar ? XPopupUtils.getStatusBarHeight(getContext()) : 0;
        int bottom = popupInfo != null && popupInfo.hasNavigationBar ? XPopupUtils.getNavBarHeight(getContext()) : 0;
        setPadding(0, top, 0, bottom);
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        Activity activity = XPopupUtils.context2Activity(this);
        if (activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        popupStatus = PopupStatus.Showing;
        if (popupInfo.isLightStatusBar != 0) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(popupInfo.isLightStatusBar > 0
                    ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // This stub never reads popupInfo.isViewMode, so every popup goes into the activity's
        // decor view; XPopup instead shows a popup in a dialog unless view mode is turned on.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initPopupContent();
        if (!isCreated) {
            isCreated = true;
            onCreate();
            moveTo(Lifecycle.State.CREATED);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        shadowBgAnimator = popupInfo.hasShadowBg && !popupInfo.hasBlurBg ? new ShadowBgAnimator(this, getAnimationDuration()) : null;
        blurAnimator = popupInfo.hasBlurBg ? new BlurAnimator(this, getAnimationDuration()) : null;
        moveTo(Lifecycle.State.STARTED);
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        focusAndProcessBackPress();
        post(() -> {
            popupContentAnimator = getPopupAnimator();
            if (popupContentAnimator != null) popupContentAnimator.initAnimator();
            if (shadowBgAnimator != null) shadowBgAnimator.initAnimator();
            if (blurAnimator != null) blurAnimator.initAnimator();
            doShowAnimation();
            doAfterShow();
        });
        return this;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public int getAnimationDuration() {
        return popupInfo == null ? 0 : popupInfo.animationDuration;
    }

    protected void doShowAnimation() {
        if (shadowBgAnimator != null) shadowBgAnimator.animateShow();
        if (blurAnimator != null) blurAnimator.animateShow();
        if (popupContentAnimator != null) popupContentAnimator.animateShow();
    }

    protected void doDismissAnimation() {
        if (shadowBgAnimator != null) shadowBgAnimator.animateDismiss();
        if (blurAnimator != null) blurAnimator.animateDismiss();
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
    }

    protected void doAfterShow() {
        removeCallbacks(doAfterShowTask);
        postDelayed(doAfterShowTask, getAnimationDuration());
    }

    protected void doAfterDismiss() {
        if (popupInfo != null && popupInfo.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this);
        removeCallbacks(doAfterDismissTask);
        postDelayed(doAfterDismissTask, getAnimationDuration());
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        removeCallbacks(doAfterShowTask);
        clearFocus();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        beforeDismiss();
        doDismissAnimation();
        doAfterDismiss();
    }

    /** Hides the keyboard when it has focus in the popup, then dismisses. */
    public void dismissOrHideSoftInput() {
        KeyboardUtils.hideSoftInput(this);
        dismiss();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** Ends the popup's life: observers on its lifecycle are dropped. */
    public void destroy() {
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED))
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    /** Moves the lifecycle unless it has ended (a destroyed popup stays destroyed). */
    private void moveTo(Lifecycle.State state) {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) lifecycleRegistry.setCurrentState(state);
    }

    protected void focusAndProcessBackPress() {
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener((v, keyCode, event) -> processKeyEvent(keyCode, event));
        ViewCompat.addOnUnhandledKeyEventListener(this, this);
    }

    @Override
    public boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        return processKeyEvent(event.getKeyCode(), event);
    }

    /** @return true when the popup itself dealt with the back press */
    protected boolean onBackPressed() {
        return false;
    }

    protected boolean processKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && popupInfo != null) {
            if (onBackPressed()) return true;
            if (popupInfo.isDismissOnBackPressed
                    && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
                dismissOrHideSoftInput();
            }
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    private boolean isInsideContent(MotionEvent event) {
        View content = contentContainer;
        if (content == null) return false;
        float x = event.getX() - content.getLeft() - content.getTranslationX();
        float y = event.getY() - content.getTop() - content.getTranslationY();
        return x >= 0 && y >= 0 && x < content.getWidth() && y < content.getHeight();
    }

    private void onClickOutside() {
        if (popupInfo == null) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
        if (popupInfo.isDismissOnTouchOutside) dismiss();
    }

    /** Touches inside the content are the content's; outside ones dismiss, or pass through to the screen below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isInsideContent(event)) return true;
        if (popupInfo != null && (popupInfo.isTouchThrough || popupInfo.isClickThrough)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) onClickOutside();
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) onClickOutside();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(doAfterShowTask);
        if (popupStatus != PopupStatus.Dismiss) {
            popupStatus = PopupStatus.Dismiss;
            if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
        }
    }
}
