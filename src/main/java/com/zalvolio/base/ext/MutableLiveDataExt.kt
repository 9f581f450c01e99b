/*
 * Writes a MutableLiveData value synchronously on the main thread and posts it from any other
 * thread.
 */
package com.zalvolio.base.ext

import android.os.Looper
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.executeOnMainThread(param: T){
    if (Looper.myLooper() == Looper.getMainLooper()) value = param
    else postValue(param)
}

@Suppress("UNCHECKED_CAST")
@JvmName("executeOnMainThreadOf")
fun <T> executeOnMainThread(liveData: MutableLiveData<T>, param: T?) = liveData.executeOnMainThread(param as T)
