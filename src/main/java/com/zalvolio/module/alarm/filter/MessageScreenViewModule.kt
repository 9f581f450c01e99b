/*
 * Holds this screen's view-model state, a fixed array of five type codes.
 */
package com.zalvolio.module.alarm.filter

import com.zalvolio.common.viewmodel.CommonViewModel

class MessageScreenViewModule : CommonViewModel() {

    val aiRuleTypes = arrayOf(3, 2, 5, 1, 4)
}
