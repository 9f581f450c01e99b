// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: an attached popup beside
// popupInfo.atView (right of it, or left when there is no room), centred on it vertically.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int[] place(int atX, int atY, int atW, int atH, int w, int h, int screenW, int screenH) {
        int right = atX + atW + popupInfo.offsetX;
        int left = right + w <= screenW ? right : Math.max(0, atX - w - popupInfo.offsetX);
        int top = Math.max(0, Math.min(atY + (atH - h) / 2 + popupInfo.offsetY, screenH - h));
        return new int[]{left, top};
    }
}
