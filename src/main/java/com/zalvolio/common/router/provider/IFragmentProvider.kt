package com.zalvolio.common.router.provider

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider contract whose one method returns a Fragment.
 */
interface IFragmentProvider :IProvider {
    fun providerFragment():Fragment
}
