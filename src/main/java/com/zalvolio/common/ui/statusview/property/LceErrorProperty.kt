/*
 * Settings for the error state: container visibility, toast flag, message and retry click handler.
 */
package com.zalvolio.common.ui.statusview.property

import com.zalvolio.base.base.statusview.LceStatusProperty

open class LceErrorProperty(
    val isErrorContainerShow: Boolean = false,
    val showToastError: Boolean? = null,
    val errorMsg: String? = null,
    val errorClick: (() -> Unit)? = null
) : LceStatusProperty()
