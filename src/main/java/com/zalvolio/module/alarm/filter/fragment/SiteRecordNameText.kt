/*
 * A private function object that turns a SiteRecord into text: its siteName, passed through
 * noNull.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.sdk.cloudnetsdk.rpyBean.SiteRecord
import com.zalvolio.base.ext.noNull

private object SiteRecordNameText : (SiteRecord) -> CharSequence {
    override fun invoke(it: SiteRecord): CharSequence {
        return it.siteName.noNull()
    }
}
