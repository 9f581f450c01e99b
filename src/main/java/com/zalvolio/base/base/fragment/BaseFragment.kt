/*
 * Base fragment that combines view binding, a ViewModel scoped to this fragment, optional
 * loading/error/content status views, an event-bus proxy and back-press registration. onCreate
 * fills ARouter-injected fields, calls injectViewModel when needShareViewModel returns true, then
 * fetches its own ViewModel and registers the event proxy. onCreateView builds the binding,
 * attaches the status views, and then runs initData and initObserver. Background work is launched
 * on viewModelScope with Dispatchers.IO. The first onResume after each view creation triggers
 * lazeLoadData once, and onDestroyView resets that flag.
 */
package com.zalvolio.base.base.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.event.BaseEventProxy
import com.zalvolio.base.base.event.MessageBackgroundEvent
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.statusview.LceStatusProperty
import com.zalvolio.base.base.statusview.LceView
import com.zalvolio.base.base.statusview.LceViewProxy
import com.zalvolio.base.base.viewmodel.BaseViewModel
import com.zalvolio.base.base.viewmodel.injectViewModel
import com.zalvolio.base.ext.containsView
import com.zalvolio.base.ext.registerToBus
import com.zalvolio.base.ext.unRegisterFromBus
import com.zalvolio.base.utils.BackHandlerHelper
import com.zalvolio.base.utils.FragmentBackHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseFragment<T : BaseViewModel<L, E, M>,  K : ViewBinding, L : LceStatusProperty, E : LceStatusProperty, M : LceStatusProperty> :
    Fragment(), FragmentBackHandler, BaseEventProxy.EventProxyHandle {

    private var _viewModel: T? = null
    private var _binding: K? = null
    var isFirstDataLoaded: Boolean = false
        set(value) {
            // lazeLoadData runs only on a false-to-true change. For example, the first onResume
            // sets true and loads, a later onResume finds it already true and skips, and
            // onDestroyView sets false without loading. The getter returns the backing field, so
            // the second check equals value != field.
            if (!field && value != isFirstDataLoaded) {
                lazeLoadData()
            }
            field = value
        }

    private var eventProxy: BaseEventProxy? = null

    var lceViewProxy: LceViewProxy<L, E, M, out LceView<L, E, M>>? = null
        get() {
            if (field == null) {
                field = initLceViewProxy()
            }
            return field
        }
        private set

    var lceRootView: ViewGroup? = null

    /**
     * Throws if read before onCreate or after onDestroy.
     */
    val viewModel: T get() = _viewModel!!

    /**
     * Valid only between onCreateView and onDestroyView, since onDestroyView nulls it.
     */
    val binding: K get() = _binding!!

    val rootView: View get() = binding.root

    override fun setArguments(args: Bundle?) {
        // The old entries are copied over the new bundle, so on duplicate keys the old value wins.
        // For example, old {a=1} and new {a=2,b=3} give {a=1,b=3}.
        val oldArguments: Bundle? = arguments
        super.setArguments(args)
        if (oldArguments != null) {
            arguments?.putAll(oldArguments)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        if (needShareViewModel()) {
            injectViewModel()
        }
        // Scoped to this fragment, so it survives view recreation but not fragment destruction.
        _viewModel =        ViewModelProvider(this).get(viewModelClass())
        if (needEventBus()) {
            // Falls back to defaultEventProxy, which builds a new instance on each read, so the
            // result is held in eventProxy.
            eventProxy = initEventProxy() ?: defaultEventProxy
            eventProxy?.run {registerToBus(this)}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = bindingView(inflater, container)
        // lceRootView must already be set, for example inside bindingView, or no status view is
        // attached.
        registerLceView()
        bindingRootViewWithBundle(rootView, savedInstanceState)
        initData()
        initObserver()
        // The status root is returned only if it actually contains the binding root. Otherwise the
        // plain binding root becomes the fragment's view.
        return if (lceRootView != null && lceRootViewContainRootView()) this.lceRootView else rootView
    }

    /**
     * 初始化一些逻辑需要在onCreateView()方法中完成，通常是进行ui的初始化设置
     */
    @CallSuper
    open fun initData() {
        // The coroutine belongs to the ViewModel, so it keeps running past onDestroyView and stops
        // only when the ViewModel is cleared.
        viewModel.viewModelScope.launch (Dispatchers.IO){
            initBackgroundData()
        }
    }


    @WorkerThread
    open suspend fun initBackgroundData() {}

    fun doTaskOnIO(){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            TLog.d("doTaskOnIO", "doTaskOnIO launch...")
            doBackgroundTask()
        }
    }

    /**
     * 在这个生命周期内完成耗时的IO操作，如数据的拉取，存取，以及一些值的初始化工作
     * 此方法内调用的逻辑一定是在一个协程体内的，对于业务同步执行的需要，调用者可以自行使用runBlocking()方法,
     *    或者使用完全阻塞的方式 runBlocking(Dispatchers.IO){}
     */
    @WorkerThread
    open suspend fun doBackgroundTask() {}

    /**
     * 检查lceRootView 是否包含 rootView（如果是用lceOperator 做统一的异常门处理的话需要将冲刺布局添加到lceRootView）
     */
    fun lceRootViewContainRootView(): Boolean {
            // Yields false when lceRootView is null.
            return lceRootView?.run { containsView(this@BaseFragment.rootView) } ?: false
    }

    @NonNull
    abstract fun bindingView(inflater: LayoutInflater, container: ViewGroup?): K

    open fun bindingRootViewWithBundle(rootView: View, savedInstanceState: Bundle?) {
        bindingRootView(rootView)
    }

    open fun bindingRootView(rootView: View) {}

    open fun registerLceContentView() : View = rootView

    // A new proxy is created on every access
    val defaultEventProxy: BaseEventProxy get() = BaseEventProxy(this)

    @CallSuper
    open fun lazeLoadData() {
        doTaskOnIO()
    }

    abstract fun viewModelClass(): Class<T>

    open fun initEventProxy(): BaseEventProxy?{
        return null
    }

    open fun initObserver() {}

    open fun initLceViewProxy():  LceViewProxy<L, E, M, out LceView<L, E, M>>? {
        return null
    }

    open fun needEventBus(): Boolean {
        return true
    }

    open fun needShareViewModel(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstDataLoaded) {
            isFirstDataLoaded = true
        }
        // Registered only while resumed and removed again in onPause.
        BackHandlerHelper.register(this)
    }

    override fun onPause() {
        super.onPause()
        BackHandlerHelper.unRegister(this)
    }

    open fun registerLceView() {
        lceRootView?.run {
            // Does nothing unless both lceRootView and a status proxy exist.
            lceViewProxy?.initLceView(this@BaseFragment, viewModel, this, registerLceContentView())
        }
    }

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        Log.d("BaseFragment", mainEvent.toString())
    }

    override fun handleBackgroundEvent(backEvent: MessageBackgroundEvent) {
        Log.d("BaseFragment", backEvent.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the next onResume after the view is rebuilt loads data again.
        isFirstDataLoaded = false
        lceViewProxy = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered from the bus before the proxy is cleared and dropped.
        if (eventProxy != null) unRegisterFromBus(eventProxy!!)
        eventProxy?.clear()
        eventProxy = null
        defaultEventProxy.clear()
        _viewModel = null

    }
}
