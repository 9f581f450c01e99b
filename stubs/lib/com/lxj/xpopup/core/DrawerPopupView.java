// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: a full-height drawer that
// slides in from the left, or from the right with popupPosition(PopupPosition.Right).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    private boolean fromRight() {
        return popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                fromRight() ? Gravity.END : Gravity.START);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Here the drawer content only slides with a TranslateAnimator; XPopup's own drawer is
        // moved, and can be dragged, by its drawer layout.
        return new TranslateAnimator(getPopupContentView(), getAnimationDuration(),
                fromRight() ? PopupAnimation.TranslateFromRight : PopupAnimation.TranslateFromLeft);
    }
}
