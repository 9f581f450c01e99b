/*
 * Marks the site field selected exactly when selectSiteList is non-empty, then reloads results;
 * the bean argument is ignored.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.common.bean.multitype.MultiBean

class SiteFieldChangedAction(private val fragment: SearchRefreshFragment) : (MultiBean) -> Unit {
    override fun invoke(bean: MultiBean) {
        fragment.topViewVB.basicFieldSiteTv.isSelected = fragment.viewModel.selectSiteList.isNotEmpty()
        fragment.refreshData()
    }
}
