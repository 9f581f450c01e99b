// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: the "blurred" background
// of a popup. This stand-in does no blur; it fades in a light frosted tint instead.
package com.lxj.xpopup.animator;

import android.view.View;

public class BlurAnimator extends ShadowBgAnimator {
    public BlurAnimator(View target, int animationDuration) {
        super(target, animationDuration);
        shadowColor = 0x99FFFFFF;
    }
}
