package com.zalvolio.base.utils.toast.config;

import android.app.Application;

/**
 * 手机厂商Toast适配策略
 */
public interface IToastStrategy {

    /**
     * 绑定消息样式
     *
     * @param style 吐司样式
     */
    void bindStyle(IToastStyle<?> style);

    /**
     * 展示吐司
     *
     * @param text     吐司的内容
     * @param duration 吐司显示时长
     */
    void showToast(CharSequence text, long duration);


    /**
     * 绑定Application
     *
     * @param application 上下文
     */
    void registerStrategy(Application application);
}
