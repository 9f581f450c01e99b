/*
 * Fixes the loading, error and empty property types of BaseFragment to the Lce ones, so each
 * subclass only picks its view model and view binding.
 */
package com.zalvolio.common.fragment

import androidx.viewbinding.ViewBinding
import com.zalvolio.base.base.fragment.BaseFragment
import com.zalvolio.common.ui.statusview.property.LceEmptyProperty
import com.zalvolio.common.ui.statusview.property.LceErrorProperty
import com.zalvolio.common.ui.statusview.property.LceLoadingProperty
import com.zalvolio.common.viewmodel.CommonViewModel

abstract class CommonFragment<T : CommonViewModel, K : ViewBinding> :
    BaseFragment<T, K, LceLoadingProperty, LceErrorProperty, LceEmptyProperty>() {


}
