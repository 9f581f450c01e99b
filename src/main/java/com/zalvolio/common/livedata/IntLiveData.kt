/*
 * Int LiveData whose getValue returns 0, not null, while unset.
 */
package com.zalvolio.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 描述　: 扩展LiveData
 */
class IntLiveData : MutableLiveData<Int>() {
    override fun getValue(): Int {
        return super.getValue() ?: 0
    }
}
