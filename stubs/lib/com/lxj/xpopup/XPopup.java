// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: the builder that sets up
// a popup's PopupInfo and makes the ready-made kinds.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPopupCallback(XPopupCallback callback) { popupInfo.xPopupCallback = callback; return this; }
        public Builder borderRadius(float radius) { popupInfo.borderRadius = radius; return this; }
        public Builder borderRadius(int radius) { popupInfo.borderRadius = radius; return this; }
        public Builder hasShadowBg(boolean has) { popupInfo.hasShadowBg = has; return this; }
        public Builder hasBlurBg(boolean has) { popupInfo.hasBlurBg = has; return this; }
        public Builder enableDrag(boolean enable) { popupInfo.enableDrag = enable; return this; }
        public Builder dismissOnTouchOutside(boolean dismiss) { popupInfo.isDismissOnTouchOutside = dismiss; return this; }
        public Builder dismissOnBackPressed(boolean dismiss) { popupInfo.isDismissOnBackPressed = dismiss; return this; }
        public Builder isTouchThrough(boolean through) { popupInfo.isTouchThrough = through; return this; }
        public Builder isDestroyOnDismiss(boolean destroy) { popupInfo.isDestroyOnDismiss = destroy; return this; }
        public Builder isViewMode(boolean viewMode) { popupInfo.isViewMode = viewMode; return this; }
        public Builder atView(View view) { popupInfo.atView = view; return this; }
        public Builder offsetY(int offset) { popupInfo.offsetY = offset; return this; }
        public Builder popupWidth(int width) { popupInfo.popupWidth = width; return this; }
        public Builder popupHeight(int height) { popupInfo.popupHeight = height; return this; }
        public Builder popupPosition(PopupPosition position) { popupInfo.popupPosition = position; return this; }
        public Builder hasStatusBar(boolean has) { popupInfo.hasStatusBar = has; return this; }
        public Builder hasNavigationBar(boolean has) { popupInfo.hasNavigationBar = has; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener, int bindLayoutId, int bindItemLayoutId) {
            AttachListPopupView popupView = new AttachListPopupView(context, bindLayoutId, bindItemLayoutId);
            popupView.popupInfo = popupInfo;
            return popupView.setStringData(data, iconIds).setOnSelectListener(listener);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
            BottomListPopupView popupView = new BottomListPopupView(context, title, data, iconIds, listener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
