/*
 * Registers an ARouter provider under the given route that hands out SearchFragment instances, and
 * its init step does nothing.
 */
package com.zalvolio.module.main

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.router.provider.IFragmentProvider
import com.zalvolio.module.main.ui.search.SearchFragment

@Route(path = "/Main/SearchFragmentProvider")
class SearchFragmentProvider : IFragmentProvider {
    /**
     * A fresh fragment is created on each call, so two callers never share one instance.
     */
    override fun providerFragment(): Fragment = SearchFragment()

    override fun init(context: Context) {
    }
}
