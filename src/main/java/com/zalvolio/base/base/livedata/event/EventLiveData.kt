package com.zalvolio.base.base.livedata.event

import com.zalvolio.base.base.livedata.UnPeekLiveData

/**
 * desc 传递事件的 livedata
 */
class EventLiveData<T> : UnPeekLiveData<T>()
