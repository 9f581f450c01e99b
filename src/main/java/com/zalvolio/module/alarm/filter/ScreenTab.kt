/*
 * Pairs a tab's icon and label resources with the fragment shown for that tab.
 */
package com.zalvolio.module.alarm.filter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

class ScreenTab(
    @param:DrawableRes val icon: Int,
    @param:StringRes val text: Int,
    var fragment: Fragment
)
