/*
 * Function object that, when invoked on a MultiChoiceMultiTypePopup, calls setMultiSelectPos with
 * an empty linked set and true.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.module.alarm.filter.popup.MultiChoiceMultiTypePopup

object SiteDevChlTypeCancelAction : (MultiChoiceMultiTypePopup) -> Unit {
    override fun invoke(popup: MultiChoiceMultiTypePopup) {
        popup.setMultiSelectPos(linkedSetOf(), true)
    }
}
