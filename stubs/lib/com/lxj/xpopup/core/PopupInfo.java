// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: the settings of one popup,
// filled by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public float borderRadius = 15;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean isTouchThrough = false;
    public boolean isClickThrough = false;
    public boolean enableDrag = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isCenterHorizontal = false;
    public boolean isDestroyOnDismiss = false;
    public boolean autoOpenSoftInput = false;
    public boolean autoDismiss = true;
    /** 0 leaves the status bar icons as they are, 1 light bar, -1 dark bar */
    public int isLightStatusBar = 0;
    /** Shown inside the activity's window (the only mode of this stand-in). */
    public boolean isViewMode = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public int popupWidth, popupHeight, maxWidth, maxHeight, offsetX, offsetY;
    public int animationDuration = 300;
    public PopupPosition popupPosition = null;
    public XPopupCallback xPopupCallback;
}
