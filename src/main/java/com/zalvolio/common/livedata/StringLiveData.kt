/*
 * String LiveData whose getValue returns an empty string, not null, while unset.
 */
package com.zalvolio.common.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 描述　: 扩展LiveData
 */
class StringLiveData : MutableLiveData<String>() {
    override fun getValue(): String {
        return super.getValue() ?: ""
    }
}
