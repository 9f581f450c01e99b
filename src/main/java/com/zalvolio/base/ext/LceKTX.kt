/*
 * Connects the four LCE state LiveData streams of a BaseViewModel to caller callbacks. Each stream
 * is observed with this LifecycleOwner, so callbacks run only while the owner is active and stop
 * when it is destroyed.
 */
package com.zalvolio.base.ext

import androidx.lifecycle.LifecycleOwner
import com.zalvolio.base.base.statusview.LceStatusProperty
import com.zalvolio.base.base.viewmodel.BaseViewModel

fun <
    L : LceStatusProperty,
    E : LceStatusProperty,
    M : LceStatusProperty
    > LifecycleOwner.observeLceBaseVM(
    lceVM: BaseViewModel<L, E, M>,
    emptyBlock: (m: M?) -> Unit,
    errorBlock: (e: E?) -> Unit,
    loadingBlock: (l: L?) -> Unit,
    contentBlock: (showContent: Boolean) -> Unit
){
    // Each stream is observed separately, so the callbacks fire independently, and any of them may
    // receive a null value.
    lceVM.lceViewStateEmpty.observe(this) {
        emptyBlock(it)
    }

    lceVM.lceViewStateError.observe(this) {
        errorBlock(it)
    }

    lceVM.lceViewStateLoading.observe(this) {
        loadingBlock(it)
    }

    lceVM.lceViewStateShowContent.observe(this){
        contentBlock(it)
    }
}
