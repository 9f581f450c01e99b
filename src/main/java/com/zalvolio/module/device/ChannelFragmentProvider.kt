/*
 * Registers a provider under an ARouter path; each providerFragment call builds a new
 * ChannelFragment, and init ignores the context.
 */
package com.zalvolio.module.device

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.router.provider.IFragmentProvider
import com.zalvolio.module.device.channel.ChannelFragment

@Route(path = "/Device/ChannelFragmentProvider")
class ChannelFragmentProvider : IFragmentProvider {
    /**
     * No instance is cached, so callers never share one fragment.
     */
    override fun providerFragment(): Fragment = ChannelFragment()
    override fun init(context: Context?) {

    }
}
