/*
 * Callback that passes the popup an empty insertion-ordered set, with the flag true, through
 * setMultiSelectPos; it has the same body as the car brand canceller.
 */
package com.zalvolio.module.alarm.filter.fragment

import com.zalvolio.module.alarm.filter.popup.MultiChoicePopup

internal object CarTypePopupCanceller : (MultiChoicePopup) -> Unit {
    override fun invoke(popup: MultiChoicePopup) {
        popup.setMultiSelectPos(linkedSetOf(), true)
    }
}
