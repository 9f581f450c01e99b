// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: a choice in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
