package com.zalvolio.base.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * desc 传递数据之后的不可见被观察者Event livedata
 */
open class UnPeekLiveData<T> : com.kunminx.architecture.ui.callback.UnPeekLiveData<T>() {
    /**
     * Each registration gets its own observer: a lambda that captures nothing is one shared
     * instance, and screens alive at the same time register it with their own lifecycles.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
        super.observe(owner) { observer.onChanged(it) }
}
