/*
 * Extends the four-state display contract with a delegate view and a setup call that ties a view
 * model's state streams to that view inside a root layout.
 */
package com.zalvolio.base.base.statusview

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zalvolio.base.base.viewmodel.BaseViewModel

/**
 * LCE接口代理
 */
interface ILceViewProxy<L : LceStatusProperty, E : LceStatusProperty, M : LceStatusProperty> :
    LceView<L, E, M> {

    val lceView: LceView<L, E, M>

    fun initLceView(
        lifecycleOwner: LifecycleOwner,
        viewModel: BaseViewModel<L, E, M>,
        rootView: ViewGroup,
        contentView: View
    ): LceView<L, E, M>
}
