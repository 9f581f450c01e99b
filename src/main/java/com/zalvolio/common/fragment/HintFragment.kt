/*
 * Shows the CommonHintBinding layout with a plain CommonViewModel. The overrides of
 * bindingRootView and initObserver only call the base versions, so they add no behaviour of their
 * own.
 */
package com.zalvolio.common.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvolio.common.databinding.CommonHintBinding
import com.zalvolio.common.viewmodel.CommonViewModel

class HintFragment : CommonFragment<CommonViewModel, CommonHintBinding>() {

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonHintBinding {
        return CommonHintBinding.inflate(inflater, container, false)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
    }

    override fun initObserver() {
        super.initObserver()
    }

    /**
     * Tells the base fragment which ViewModel class to create.
     */
    override fun viewModelClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }
}
