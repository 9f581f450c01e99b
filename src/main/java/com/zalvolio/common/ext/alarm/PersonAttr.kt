/*
 * Lists the person attribute keys; each one is also a key of eventAttrResPrefixMap.
 */
package com.zalvolio.common.ext.alarm

object PersonAttr {
    /*AI人员属性key*/
    val keys: ArrayList<String> = arrayListOf(
        "gender", "age",
        "glasses",
        "gauze_mask",
        "hat",
        "knapsack",
        "clothes_type",
        "clothes_color"
    )
}
