/*
 * Registers a router provider under "/Device/DeviceChannelRefreshFragmentProvider" that returns a
 * new DeviceChannelRefreshFragment on every call, so callers never share an instance; init does
 * nothing.
 */
package com.zalvolio.module.device.channel.provider

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.router.provider.IFragmentProvider
import com.zalvolio.module.device.channel.ipc.DeviceChannelRefreshFragment

@Route(path = "/Device/DeviceChannelRefreshFragmentProvider")
class DeviceChannelRefreshFragmentProvider : IFragmentProvider {
    override fun init(context: Context?) {
    }

    override fun providerFragment(): Fragment {
        return DeviceChannelRefreshFragment()
    }
}
