/*
 * Selector function that turns a SiteRecord into its siteName, passed through noNull, as a
 * CharSequence.
 */
package com.zalvolio.module.alarm.search

import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.zalvolio.base.ext.noNull

private object SiteNameSelector : (SiteRecord) -> CharSequence {
    override fun invoke(it: SiteRecord): CharSequence {
        return it.siteName.noNull()
    }
}
