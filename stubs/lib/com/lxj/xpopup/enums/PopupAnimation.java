// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: how a popup's content moves in and out.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromLeft, TranslateFromRight, TranslateFromTop, TranslateFromBottom
}
