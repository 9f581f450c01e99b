/*
 * Base dialog fragment. In onCreateView it injects router arguments, sets the window animation,
 * creates its view model and inflates the subclass's binding. Unless needEventBus returns false,
 * it then registers an event proxy on the bus. Subclasses supply the binding, the view model class
 * and the animation resource, and they receive bus events through the EventProxyHandle methods.
 * show either re-shows an existing dialog or adds the fragment with a commit that allows state
 * loss. onDestroy unregisters and clears the proxies.
 */
package com.zalvolio.base.base.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvolio.base.base.event.BaseEventProxy
import com.zalvolio.base.base.event.MessageBackgroundEvent
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.base.statusview.LceStatusProperty
import com.zalvolio.base.base.viewmodel.BaseViewModel
import com.zalvolio.base.ext.registerToBus
import org.greenrobot.eventbus.EventBus

abstract class BaseDialogFragment<VM : BaseViewModel<L, E, M>, VB : ViewBinding,
        L : LceStatusProperty, E : LceStatusProperty, M : LceStatusProperty> : DialogFragment(),
    BaseEventProxy.EventProxyHandle {

    open var _viewModel: VM? = null
    open var eventProxy: BaseEventProxy? = null

    open var _binding: VB? = null
    /**
     * Throws NullPointerException before onCreateView sets the binding or after onDestroyView
     * clears it; rootView has the same limits.
     */
    val binding get() = _binding!!

    //rootview
    val rootView: View get() = binding.root

    private var _defaultEventProxy: BaseEventProxy? = null
    /**
     * Created on first read with this fragment as its handle, then cached until onDestroy resets
     * it.
     */
    val defaultEventProxy: BaseEventProxy
        get() = _defaultEventProxy ?: BaseEventProxy(this).also { _defaultEventProxy = it }

    //创建LiveData观察者
    open fun createObserver() {}

    //自定义事件代理，返回null时使用默认代理
    open fun initEventProxy(): BaseEventProxy? = null

    open fun bindingRootView(rootView: View) {}
    abstract fun setSelfWindowAnimations(): Int

    /**
     * @return An instance of VB type parameter
     */
    @NonNull abstract fun bindingView(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * @return Class of VM type parameter
     */
    abstract fun viewModelClass(): Class<VM>
    /**
     * The binding must exist before bindingRootView and createObserver use rootView. The proxy is
     * registered last, so sticky events replayed on registration find the views ready.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ARouter.getInstance().inject(this)
        dialog?.window?.setWindowAnimations(setSelfWindowAnimations())
        _viewModel = ViewModelProvider(this).get(viewModelClass())
        _binding = bindingView(inflater, container)
        bindingRootView(rootView)
        createObserver()
        if (needEventBus()) {
            eventProxy = initEventProxy() ?: defaultEventProxy
            eventProxy?.registerToBus()
        }
        return rootView
    }

    /**
     * When the fragment is already added, this finds the fragment under the given tag and shows
     * its dialog only if the dialog is hidden. Otherwise it commits an add of this fragment,
     * allowing state loss.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) {
            val dismissDialog = manager.findFragmentByTag(tag) as? DialogFragment
            dismissDialog?.dialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        } else {
            try {
                val dialogFragment = DialogFragment::class.java.getConstructor().newInstance()
                val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
                dismissed.isAccessible = true
                dismissed.set(dialogFragment, false)
                val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
                shownByMe.isAccessible = true
                shownByMe.set(dialogFragment, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val beginTransaction = manager.beginTransaction()
            beginTransaction.add(this, tag)
            beginTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Uses the state-loss-tolerant dismiss and catches any exception, so calling it after the
     * state is saved does not crash.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning false skips creating and registering any event proxy in onCreateView.
     */
    open fun needEventBus(): Boolean {
        return true
    }

    /**
     * Clears the window animation while the fragment is stopped; onResume restores it in a
     * runnable posted to rootView.
     */
    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        rootView.post { dialog?.window?.setWindowAnimations(setSelfWindowAnimations()) }
    }

    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        Log.d("BaseFragment", mainEvent.toString())
    }

    override fun handleBackgroundEvent(backEvent: MessageBackgroundEvent) {
        Log.d("BaseFragment", backEvent.toString())
    }

    /**
     * Drops the binding along with the view, because the fragment object can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Unregisters the proxy that onCreateView registered, then clears both handles. Reading
     * defaultEventProxy here creates one if none existed yet, and that one is cleared and dropped
     * at once.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(eventProxy)
        eventProxy?.clear()
        eventProxy = null
        defaultEventProxy.clear()
        _defaultEventProxy = null
    }
}
