/*
 * Gives ARouter lookups a new InfoMsgRefreshFragment on each providerFragment call, and its init
 * does nothing.
 */
package com.zalvolio.module.alarm

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.router.provider.IFragmentProvider

@Route(path = "/Alarm/InfoMsgRefreshFragmentProvider")
class InfoMsgRefreshFragmentProvider : IFragmentProvider {
    override fun providerFragment(): Fragment {
        return InfoMsgRefreshFragment()
    }
    override fun init(context: Context?) {
    }
}
