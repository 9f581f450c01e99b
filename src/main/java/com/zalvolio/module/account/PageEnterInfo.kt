/*
 * Pairs an entry kind with its icon and label resource IDs.
 */
package com.zalvolio.module.account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class PageEnterInfo(
    val enum: PageEnterEnum,
    @DrawableRes val icon: Int,
    @StringRes val text: Int
)
