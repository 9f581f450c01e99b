/*
 * Boolean LiveData whose getValue returns false, not null, while unset.
 */
package com.zalvolio.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 描述　: 扩展LiveData
 */
class BooleanLiveData : MutableLiveData<Boolean>() {
    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
