/*
 * Registers with ARouter under a route path so callers can fetch this provider by path and get a
 * fragment from it.
 */
package com.zalvolio.module.alarm.search

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.router.provider.IFragmentProvider

@Route(path = "/Alarm/SearchRefreshFragmentProvider")
class SearchRefreshFragmentProvider : IFragmentProvider {
    /**
     * Each call builds a new SearchRefreshFragment; no instance is kept.
     */
    override fun providerFragment(): Fragment = SearchRefreshFragment()

    override fun init(context: Context?) {
        // Unused
    }
}
