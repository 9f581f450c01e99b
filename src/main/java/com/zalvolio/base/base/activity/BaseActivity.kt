/*
 * Abstract activity base that builds its screen in a fixed order inside onCreate. First it injects
 * ARouter fields and, if asked, a shared view model, then creates the activity-scoped view model
 * and inflates the subclass binding. Next it optionally wraps the binding in an LCE root view,
 * runs subclass hooks for data and observers, and registers an event proxy on a bus. The first
 * time the window gains focus, a background task is started on the IO dispatcher. The event proxy
 * is unregistered and cleared either in finishActivity or in onDestroy, whichever runs first.
 */
package com.zalvolio.base.base.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.NonNull
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AppCompatActivity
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
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.base.viewmodel.share.ShareViewModel
import com.zalvolio.base.ext.containsView
import com.zalvolio.base.ext.registerToBus
import com.zalvolio.base.ext.simpleClassName
import com.zalvolio.base.ext.unRegisterFromBus
import com.zalvolio.base.utils.BackHandlerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity<
        T : BaseViewModel<LVS, EPVS, MVS>,
        K : ViewBinding,
        LVS: LceStatusProperty, EPVS: LceStatusProperty, MVS: LceStatusProperty>
    : AppCompatActivity(), BaseEventProxy.EventProxyHandle {
    /**
     * Must be set before onCreate reaches registerLceView; while it is null, the LCE proxy is
     * never initialized and the plain binding root becomes the content view.
     */
    var lceRootView: ViewGroup? = null

    /**
     * Lazy and backed by binding, so it must not be read before _binding is assigned in onCreate;
     * after that it keeps the root even once _binding is cleared.
     */
    private val rootView : View by lazy { binding.root }

    /**
     * Ensures onViewLoaded runs only once per creation; onDestroy resets it.
     */
    var viewLoaded = false

    private var _binding:K? = null
    /**
     * Throws a NullPointerException if read before bindingView runs in onCreate or after
     * onDestroy.
     */
    val binding: K
        get() = _binding!!


    private var _viewModel : T? = null
    val viewModel: T
        get() = _viewModel!!


    private var eventProxy:BaseEventProxy? = null

    private val defaultEventProxy:BaseEventProxy by lazy {
        BaseEventProxy(this)
    }

    open fun needEventBus():Boolean = true

    /**
     * Evaluated on first read, which registerLceView only does when lceRootView is non-null.
     */
    val lceViewProxy: LceViewProxy<LVS,EPVS, MVS, out LceView<LVS, EPVS,MVS>>? by lazy {  initLceViewProxy() }

    @ShareVM
    private var shareViewModel:ShareViewModel? = null

    open fun needShareViewModel() = false

    abstract fun viewModelClass(): Class<T>

    @NonNull
    abstract fun bindingView(inflater: LayoutInflater): K

    open fun initObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        TLog.d(simpleClassName(this),"checklive onCreate start")
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        if (needShareViewModel())
            // Runs before the screen's own view model is created.
            injectViewModel()
        val c = viewModelClass()
        _viewModel = ViewModelProvider(this).get(c)
        _binding = bindingView(layoutInflater)

        registerLceView()
        // For example, if lceRootView is null or does not contain the binding root, the binding
        // root alone is shown.
        setContentView(if(lceRootViewContainRootView()) lceRootView else rootView)

        bindingRootViewWithBundle(rootView, savedInstanceState)
        initData()
        initObserver()

        if(needEventBus()){
            // An override of initEventProxy takes precedence; the lazy default is built only when
            // that override returns null.
            eventProxy = initEventProxy() ?: defaultEventProxy
            eventProxy?.let {
                registerToBus(it)
            }
        }
        TLog.d(simpleClassName(this),"checklive onCreate end")

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Later focus gains are ignored because the flag is already true.
        if (hasFocus && !viewLoaded) {
            viewLoaded = true
            onViewLoaded()
        }
    }

    @CallSuper
    open fun initData() {
        // Tied to viewModelScope, so the work is cancelled only when the view model is cleared,
        // not on every activity destroy.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            initBackgroundData()
        }
    }

    @WorkerThread
    open suspend fun initBackgroundData(){
    }

    private fun doTaskOnIO(){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            TLog.d("doTaskOnIO", "doTaskOnIO launch...")
            doBackgroundTask()
        }
    }

    @WorkerThread
    open suspend fun doBackgroundTask(){
    }

    @CallSuper
    open fun onViewLoaded(){
        doTaskOnIO()
    }

    /**
     * Returns false when lceRootView is null.
     */
    private fun lceRootViewContainRootView() = lceRootView?.containsView(rootView) ?: false


    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    open fun initLceViewProxy(): LceViewProxy<LVS,EPVS, MVS, out LceView<LVS, EPVS,MVS>>? {
        return null
    }

    open fun registerLceView(){
        lceRootView?.let {
            lceViewProxy?.initLceView(this, viewModel, it, registerLceContentView())
        }
    }

    open fun registerLceContentView(): View{
        return binding.root
    }

    open fun bindingRootViewWithBundle(rootView: View, savedInstanceState: Bundle?) {
        bindingRootView(rootView)
    }

    open fun bindingRootView(rootView: View) {
    }

    open fun initEventProxy():BaseEventProxy? = null

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        Log.d("BaseActivity", "$mainEvent")
    }

    override fun handleBackgroundEvent(backEvent: MessageBackgroundEvent) {
        Log.d("BaseActivity", "$backEvent")
    }

    override fun onDestroy() {
        super.onDestroy()
        viewLoaded = false
        _binding = null
        // If finishActivity already ran, eventProxy is null here, so unregistering is not
        // repeated.
        eventProxy?.let {
            unRegisterFromBus(it)
            it.clear()
            eventProxy = null
            defaultEventProxy.clear()
        }
    }

    override fun onBackPressed() {
        // The activity's default back behaviour runs only when the helper reports that no handler
        // consumed the press.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed()
        }
    }

    open fun finishActivity() {
        // Unregisters before finish so no bus events arrive while finishing.
        eventProxy?.let {
            unRegisterFromBus(it)
            it.clear()
            eventProxy = null
            defaultEventProxy.clear()
        }
        finish()
    }

}
