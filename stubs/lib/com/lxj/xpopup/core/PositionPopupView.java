// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: a popup at the top of the
// window (centred with isCenterHorizontal), moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        boolean center = popupInfo != null && popupInfo.isCenterHorizontal;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | (center ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        if (popupInfo != null) {
            lp.leftMargin = popupInfo.offsetX;
            lp.topMargin = popupInfo.offsetY;
        }
        return lp;
    }
}
