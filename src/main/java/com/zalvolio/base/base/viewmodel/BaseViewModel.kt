/*
 * Holds a screen's display state as separate observable streams and turns the four display calls
 * into updates on them. Each call first clears the other streams with null and then sets its own,
 * so observers that skip null see only the newest state. Two boolean flags report request failure
 * and request error; they start false and are only ever set to true here.
 */
package com.zalvolio.base.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvolio.base.base.statusview.LceStatusProperty
import com.zalvolio.base.base.statusview.LceView
import com.zalvolio.base.ext.executeOnMainThread

/**
 * @desc ：封装作为的一个VM、只是将VM做一个大的封装区分
 */
open class BaseViewModel<L : LceStatusProperty, E : LceStatusProperty, M : LceStatusProperty> :
    ViewModel(),
    LceView<L, E, M> {
    //接口请求失败
    private val _requestFailed: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only read-only views leave the class; all writes go through the private mutable fields.
     */
    val requestFailed: LiveData<Boolean> = _requestFailed

    //接口请求错误
    private val _requestError: MutableLiveData<Boolean> = MutableLiveData()
    val requestError: LiveData<Boolean> = _requestError

    //添加LCE支持
    //Lce 回调
    //加载中
    private val _lceViewStateLoading: MutableLiveData<L> = MutableLiveData()
    val lceViewStateLoading: LiveData<L> = _lceViewStateLoading

    //显示视图
    private val _lceViewStateShowContent: MutableLiveData<Boolean> = MutableLiveData()
    val lceViewStateShowContent: LiveData<Boolean> = _lceViewStateShowContent

    //错误
    private val _lceViewStateError: MutableLiveData<E> = MutableLiveData()
    val lceViewStateError: LiveData<E> = _lceViewStateError

    //空布局
    private val _lceViewStateEmpty: MutableLiveData<M> = MutableLiveData()
    val lceViewStateEmpty: LiveData<M> = _lceViewStateEmpty

    /**
     * Starting at false gives observers a defined value before any request runs.
     */
    init {
        _requestFailed.value = false
        _requestError.value = false
    }

    //回调接口方法
    //显示视图
    override fun showContent() {
        executeOnMainThread(_lceViewStateLoading, null)
        executeOnMainThread(_lceViewStateError, null)
        executeOnMainThread(_lceViewStateEmpty, null)
        executeOnMainThread(_lceViewStateShowContent, true)
    }

    //加载中
    override fun showLoading(lceLoadingProperty: L) {
        // The content flag is not touched here, so after showContent it stays true while loading
        // shows.
        executeOnMainThread(_lceViewStateError, null)
        executeOnMainThread(_lceViewStateEmpty, null)
        executeOnMainThread(_lceViewStateLoading, lceLoadingProperty)
    }

    //错误
    override fun showError(lceErrorProperty: E) {
        executeOnMainThread(_lceViewStateLoading, null)
        executeOnMainThread(_lceViewStateEmpty, null)
        executeOnMainThread(_lceViewStateError, lceErrorProperty)
    }

    //空布局
    override fun showEmpty(lceEmptyProperty: M) {
        executeOnMainThread(_lceViewStateLoading, null)
        executeOnMainThread(_lceViewStateError, null)
        executeOnMainThread(_lceViewStateEmpty, lceEmptyProperty)
    }

    /**
     * Nothing here sets the flag back to false, so once true it stays true for this view model.
     */
    fun requestFailed() {
        executeOnMainThread(_requestFailed, true)
    }

    fun requestError() {
        executeOnMainThread(_requestError, true)
    }
}
