/*
 * Same pattern for MultiChoicePopup: invoking it passes an empty linked set and true to
 * setMultiSelectPos.
 */
package com.zalvolio.module.alarm.search

import com.zalvolio.module.alarm.filter.popup.MultiChoicePopup

object SiteTypeCancelAction : (MultiChoicePopup) -> Unit {
    override fun invoke(popup: MultiChoicePopup) {
        popup.setMultiSelectPos(linkedSetOf(), true)
    }
}
