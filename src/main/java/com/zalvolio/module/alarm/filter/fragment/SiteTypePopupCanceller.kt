/*
 * Callback that passes the popup an empty insertion-ordered set, with the flag true, through
 * setMultiSelectPos, as the car brand and car type cancellers do.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.zalvolio.module.alarm.filter.popup.MultiChoicePopup

internal object SiteTypePopupCanceller : (MultiChoicePopup) -> Unit {
    override fun invoke(popup: MultiChoicePopup) {
        popup.setMultiSelectPos(linkedSetOf(), true)
    }
}
