// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: a popup placed next to
// popupInfo.atView: below it, or above it when there is no room below; moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    /** Left and top of the content, given the anchor's rectangle in the window and the content size. */
    protected int[] place(int atX, int atY, int atW, int atH, int w, int h, int screenW, int screenH) {
        int left = Math.max(0, Math.min(atX + popupInfo.offsetX, screenW - w));
        int below = atY + atH + popupInfo.offsetY;
        int top = below + h <= screenH ? below : Math.max(0, atY - h - popupInfo.offsetY);
        return new int[]{left, top};
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        setPadding(0, 0, 0, 0);
        View content = getPopupContentView();
        View atView = popupInfo == null ? null : popupInfo.atView;
        if (atView == null) return;
        int screenW = XPopupUtils.getScreenWidth(getContext()), screenH = XPopupUtils.getScreenHeight(getContext());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.measure(MeasureSpec.makeMeasureSpec(screenW, MeasureSpec.AT_MOST),
                lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(screenH, MeasureSpec.AT_MOST));
        int[] at = new int[2];
        atView.getLocationInWindow(at);
        int[] pos = place(at[0], at[1], atView.getWidth(), atView.getHeight(), content.getMeasuredWidth(), content.getMeasuredHeight(), screenW, screenH);
        lp.leftMargin = pos[0];
        lp.topMargin = pos[1];
        content.setLayoutParams(lp);
    }
}
