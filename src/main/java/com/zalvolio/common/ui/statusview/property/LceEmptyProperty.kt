/*
 * Settings for the empty state: warning text, an optional button with its text, and click
 * handlers.
 */
package com.zalvolio.common.ui.statusview.property

import com.zalvolio.base.base.statusview.LceStatusProperty

open class LceEmptyProperty(
    val warn: String? = null,
    val showButton: Boolean? = false,
    val buttonText: String? = "",
    val emptyClick: (() -> Unit)? = null,
    val buttonClick: (() -> Unit)? = null
) : LceStatusProperty()
