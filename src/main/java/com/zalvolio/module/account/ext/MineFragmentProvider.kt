/*
 * Registers a router provider, found by its route path, that hands out the account module's
 * MineFragment.
 */
package com.zalvolio.module.account.ext

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.router.provider.IFragmentProvider
import com.zalvolio.module.account.MineFragment

/**
 * 描述　：Fragment 开放服务
 */
@Route(path = "/Account/MineFragmentProvider")
class MineFragmentProvider : IFragmentProvider {

    /**
     * Each call builds a new fragment instance rather than reusing one.
     */
    override fun providerFragment(): Fragment {
        return MineFragment()
    }

    override fun init(context: Context?) {}

}
