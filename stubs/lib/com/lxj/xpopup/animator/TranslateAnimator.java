// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: slides the view in from
// one side of its parent and back out.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    private float[] outside() {
        View parent = (View) targetView.getParent();
        int pw = parent == null ? 0 : parent.getMeasuredWidth(), ph = parent == null ? 0 : parent.getMeasuredHeight();
        switch (popupAnimation) {
            case TranslateFromLeft: return new float[]{-targetView.getRight(), 0};
            case TranslateFromRight: return new float[]{pw - targetView.getLeft(), 0};
            case TranslateFromTop: return new float[]{0, -targetView.getBottom()};
            default: return new float[]{0, ph - targetView.getTop()};
        }
    }

    @Override
    public void initAnimator() {
        float[] out = outside();
        targetView.setTranslationX(out[0]);
        targetView.setTranslationY(out[1]);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationX(0).translationY(0).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        float[] out = outside();
        targetView.animate().translationX(out[0]).translationY(out[1]).setDuration(animationDuration).start();
    }
}
