// Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: fades the dim background
// behind a popup in and out.
package com.lxj.xpopup.animator;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

public class ShadowBgAnimator extends PopupAnimator {
    public int shadowColor = 0x6F000000;
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public ShadowBgAnimator(View target, int animationDuration) {
        super(target, animationDuration, null);
    }

    /** The background colour at fraction (0 clear .. 1 full shadow). */
    public int calculateBgColor(float fraction) {
        return (Integer) evaluator.evaluate(fraction, Color.TRANSPARENT, shadowColor);
    }

    @Override
    public void initAnimator() {
        targetView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void animate(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(a -> targetView.setBackgroundColor(calculateBgColor((Float) a.getAnimatedValue())));
        animator.setDuration(animationDuration).start();
    }

    @Override
    public void animateShow() {
        animate(0f, 1f);
    }

    @Override
    public void animateDismiss() {
        animate(1f, 0f);
    }
}
