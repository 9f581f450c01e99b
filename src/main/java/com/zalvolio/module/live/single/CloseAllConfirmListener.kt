/*
 * Acts as a () -> Unit callback that, when invoked, asks the activity's view model to close all
 * channels of the page.
 */
package com.zalvolio.module.live.single

import kotlin.Unit

/**
 * 关闭当前页面通道
 */
class CloseAllConfirmListener(
    private val activity: SingleLiveLceActivity
) : () -> Unit {
    override fun invoke() {
        // Always passes record = true; the view model is fetched on each call.
        SingleLiveLceActivity.getViewModel(activity).closePageAllChannels(record = true)
    }
}
