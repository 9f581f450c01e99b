package com.zalvolio.base.utils.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 功能描述：吐司样式
 */
public interface IToastStyle<V extends View> {
    /**
     * 实例化吐司布局
     *
     * @return 吐司布局View
     */
    @NonNull
    V createView(@NonNull Context context);

    /**
     * 吐司布局重心
     * <p>
     * {@link Gravity#CENTER}
     * {@link Gravity#LEFT}
     * {@link Gravity#RIGHT}
     * {@link Gravity#TOP}
     * {@link Gravity#BOTTOM}
     */
    default int getGravity() {
        // With no override the toast is centred, so a style overrides this only to place it
        // elsewhere.
        return Gravity.CENTER;
    }

    /**
     * 吐司位移 X 轴的偏移
     */
    default int getXOffset() {
        return 0;
    }

    /**
     * 吐司位移 Y 轴的偏移
     */
    default int getYOffset() {
        return 0;
    }

    /**
     * 吐司水平间距
     */
    default float getHorizontalMargin() {
        // Margins, like the offsets, default to zero, so a style overrides only the values it
        // changes.
        return 0;
    }

    /**
     * 吐司垂直间距
     */
    default float getVerticalMargin() {
        return 0;
    }
}
