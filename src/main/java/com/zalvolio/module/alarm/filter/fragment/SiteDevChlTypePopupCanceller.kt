/*
 * Callback that passes the multi-type popup an empty insertion-ordered set, with the flag true,
 * through setMultiSelectPos, matching what the single-type popup cancellers do.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.zalvolio.module.alarm.filter.popup.MultiChoiceMultiTypePopup

internal object SiteDevChlTypePopupCanceller : (MultiChoiceMultiTypePopup) -> Unit {
    override fun invoke(popup: MultiChoiceMultiTypePopup) {
        popup.setMultiSelectPos(linkedSetOf(), true)
    }
}
