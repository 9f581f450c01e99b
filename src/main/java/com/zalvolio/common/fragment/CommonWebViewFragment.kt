/*
 * Hosts a LoadWebView in a fragment's root layout, configures it and loads the URL that subclasses
 * return from fetchUrl. bindingRootView reuses a LoadWebView that is a direct child of the root,
 * or else adds a full-size one. It then runs webViewSetting to install the clients and settings,
 * load the page and start JSBridgeManager, and only then calls the initViewByChild hook. Every
 * other method uses the lateinit webView, so reloadWeb, onBackPressed and onDestroyView need
 * bindingRootView to have run first. Back presses reach onBackPressed through BackHandlerHelper
 * while the fragment is between onAttach and onDestroy, and a main event of type 2 reloads the
 * page.
 */
package com.zalvolio.common.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.get
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.beldevo.wvjsbridge.JSBridgeManager
import com.zalvolio.base.base.event.BaseEventProxy
import com.zalvolio.base.base.event.MessageMainEvent
import com.zalvolio.base.utils.BackHandlerHelper
import com.zalvolio.base.utils.FragmentBackHandler
import com.zalvolio.common.ui.customview.LoadWebView
import com.zalvolio.common.viewmodel.CommonViewModel

abstract class CommonWebViewFragment<T : CommonViewModel, K : ViewBinding> :
    CommonFragment<T, K>(), FragmentBackHandler {

    /**
     * Set only in bindingRootView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var webView: LoadWebView

    override fun bindingRootView(rootView: View) {
        // Throws ClassCastException if the binding's root is not a ViewGroup.
        rootView as ViewGroup
        val findWebView = findWebView(rootView)
        if (findWebView != null) {
            webView = findWebView
        } else {
            webView = LoadWebView(requireContext())
            // Index childCount puts the new view last, so it draws above its siblings; the -1
            // values are MATCH_PARENT for width and height.
            rootView.addView(webView, rootView.childCount, ViewGroup.LayoutParams(-1, -1))
        }
        // Settings are applied and the page load starts before the subclass hook, so
        // initViewByChild always sees a configured webView.
        webViewSetting()
        initViewByChild(rootView)
    }

    abstract fun fetchUrl(): String

    /**
     * No-op by default; subclasses can add views to the same root here.
     */
    open fun initViewByChild(rootView: ViewGroup) {

    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun webViewSetting() {
        webView.webViewClient = BridgeWebViewClient(webView)
        webView.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Any progress callback shows the bar, and reaching 100 hides it 200 ms later.
                    // For example, 40 sets showProgressBar to true, and 100 posts a runnable that
                    // sets it back to false after 200 ms.
                    if (!webView.showProgressBar) {
                        webView.showProgressBar = true
                    }
                    if (newProgress == 100) {
                        // Posts to the looper of the calling thread; the !! throws if that thread
                        // has no Looper.
                        Handler(Looper.myLooper()!!).postDelayed(
                            {
                                webView.showProgressBar = false
                            },
                            200
                        )
                    }
                }
            }
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Renders text at 95 percent of its normal size.
        webSettings.textZoom = 95
        webSettings.allowFileAccess = true
        Log.e("yyqdata", "===================load url")
        webView.loadUrl(fetchUrl())
        JSBridgeManager.start(webView)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unRegister in onDestroy so BackHandlerHelper only routes back presses to
        // attached fragments.
        BackHandlerHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BackHandlerHelper.unRegister(this)
    }

    override fun initEventProxy(): BaseEventProxy? {
        return BaseEventProxy(this)
    }

    /**
     * Scans direct children only and returns the first one whose runtime class is exactly
     * LoadWebView, so a subclass of LoadWebView or a nested view is not matched.
     */
    fun findWebView(container: ViewGroup): LoadWebView? {
        if (container.childCount == 0) {
            return null
        }
        for (i in 0 until container.childCount) {
            val view = container[i]
            if (view.javaClass == LoadWebView::class.java) {
                return view as LoadWebView
            }
        }
        return null
    }

    fun reloadWeb() {
        webView.loadUrl(fetchUrl())
    }

    /**
     * Only event type 2 does anything beyond the base handling, and it reloads the page from
     * fetchUrl.
     */
    override fun handleMainEvent(mainEvent: MessageMainEvent) {
        super.handleMainEvent(mainEvent)
        when (mainEvent.type) {
            2 -> {
                reloadWeb()
            }
            else -> {}
        }
    }

    /**
     * Consumes the back press by stepping back in the page history; returning false when there is
     * no history lets the press go on to the next handler.
     */
    override fun onBackPressed(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * The WebView is destroyed before the base view teardown.
     */
    override fun onDestroyView() {
        webView.destroy()
        super.onDestroyView()
    }
}
