/*
 * Activity that shows CommonHintBinding with a CommonViewModel; its bindingRootView and
 * initObserver overrides only defer to CommonActivity.
 */
package com.zalvolio.common.activity

import android.view.LayoutInflater
import android.view.View
import com.zalvolio.common.databinding.CommonHintBinding
import com.zalvolio.common.viewmodel.CommonViewModel

class HintActivity :CommonActivity<CommonViewModel,CommonHintBinding>(){
    override fun bindingView(inflater: LayoutInflater): CommonHintBinding {
        return CommonHintBinding.inflate(inflater)
    }

    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun viewModelClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

}
