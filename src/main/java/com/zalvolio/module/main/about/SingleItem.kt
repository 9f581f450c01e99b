/*
 * Holds one About row, made up of its kind, an optional icon, text given as a resource or a
 * literal string, and whether it responds to taps.
 */
package com.zalvolio.module.main.about

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class SingleItem(val enum: ItemEnum, @DrawableRes val icon: Int = 0, @StringRes val textId: Int = 0, val text: String = "", val clickAble:Boolean = true) {
}
