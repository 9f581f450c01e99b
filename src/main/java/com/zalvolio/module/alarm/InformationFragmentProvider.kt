/*
 * ARouter provider registered at its route path; each providerFragment call builds a new
 * InformationFragment, and init does nothing with the context.
 */
package com.zalvolio.module.alarm

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.router.provider.IFragmentProvider

@Route(path = "/Alarm/InformationFragmentProvider")
class InformationFragmentProvider : IFragmentProvider{
    override fun init(context: Context?) {

    }

    override fun providerFragment(): Fragment = InformationFragment()

}
