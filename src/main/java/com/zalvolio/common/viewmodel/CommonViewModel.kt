package com.zalvolio.common.viewmodel

import com.zalvolio.base.base.viewmodel.BaseViewModel
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty

/**
 * Binds BaseViewModel's loading, error and empty slots to the Lce property classes.
 */
open class CommonViewModel : BaseViewModel<
        LceLoadingProperty,
        LceErrorProperty,
        LceEmptyProperty>()
