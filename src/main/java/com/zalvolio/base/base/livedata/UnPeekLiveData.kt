package com.zalvolio.base.base.livedata

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData

/**
 * desc 传递数据之后的不可见被观察者Event livedata
 */
open class UnPeekLiveData<T> : ProtectedUnPeekLiveData<T>() {
    public override fun setValue(value: T) = super.setValue(value)

    public override fun postValue(value: T) = super.postValue(value)
}
