/*
 * Marks the camera field selected exactly when selectSiteDevChlList is non-empty, then reloads
 * results; the bean argument is ignored.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.common.bean.multitype.MultiBean

class ChlFieldChangedAction(private val fragment: SearchRefreshFragment) : (MultiBean) -> Unit {
    override fun invoke(bean: MultiBean) {
        fragment.topViewVB.basicFieldCameraTv.isSelected = fragment.viewModel.selectSiteDevChlList.isNotEmpty()
        fragment.refreshData()
    }
}
