package com.zalvolio.base.base.livedata

/**
 * desc 传递数据之后的不可见被观察者Event livedata
 */
open class UnPeekLiveData<T> : com.kunminx.architecture.ui.callback.UnPeekLiveData<T>()
