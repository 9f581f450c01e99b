package com.zalvolio.base.utils.toast.config;

/**
 * 功能描述：吐司拦截器类
 */
public interface IToastInterceptor {
    /**
     * 是否拦截显示吐司
     *
     * @param text 吐司内容
     * @return true 不显示
     */
    boolean intercept(CharSequence text);
}
