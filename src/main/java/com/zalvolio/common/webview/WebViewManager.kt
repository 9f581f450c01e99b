/*
 * Keeps a small main-thread pool of WebViews so that screens can skip building one. Every pooled
 * view is built around a MutableContextWrapper. obtain takes the first pooled view, creating one
 * if the pool is empty, then points its wrapper at the caller, clears its history and resumes
 * timers. recycle blanks the page, pauses timers, detaches the view and returns it to the pool;
 * destroy empties the pool. Only views created here should be recycled, because obtain casts the
 * view's context without checking.
 */
package com.zalvolio.common.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import androidx.annotation.MainThread

/**
 * 作用：使用预加载的方式减少 WebView 初始化耗时
 */
object WebViewManager {

    /**
     * The 1 is only the initial capacity; recycle can grow the list further.
     */
    private val webViewCache = ArrayList<WebView>(1)

    /**
     * 创建 WebView
     */
    @MainThread
    private fun create(context: Context): WebView {
        return WebView(context)
    }


    /**
     * 预加载一个 WebView
     */
    fun prepare(context: Context) {
        if (webViewCache.isEmpty()) {
            // The emptiness check runs now, not when the handler fires, so two prepare calls
            // before the queue goes idle add two views; returning false removes the handler after
            // its single run.
            Looper.myQueue().addIdleHandler {
                webViewCache.add(create(MutableContextWrapper(context)))
                false
            }
        }
    }

    /**
     * 获取一个 WebView，根据给定的参数构建
     */
    @MainThread
    fun obtain(context: Context): WebView {
        if (webViewCache.isEmpty()) {
            // 使用 MutableContextWrapper，便于之后切换上下文
            webViewCache.add(
                create(MutableContextWrapper(context))
            )
        }

        val webView = webViewCache.removeFirst()

        // 切换上下文
        (webView.context as MutableContextWrapper).baseContext = context
        webView.clearHistory()
        // Timer pausing and resuming is process-wide across WebViews, which undoes the pauseTimers
        // call made in recycle.
        webView.resumeTimers()
        return webView
    }

    fun recycle(webView: WebView) {
        try {
            webView.stopLoading();
            // Loading empty HTML replaces whatever page was shown, so the next obtain does not
            // briefly show stale content.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.pauseTimers()
            webView.webChromeClient = null
            val parent: ViewParent? = webView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even if cleanup throws, so the view is still pooled; the contains check avoids
            // duplicates.
            // Points the wrapper at the application context so the pooled view holds no screen.
            (webView.context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
            if (!webViewCache.contains(webView)) {
                webViewCache.add(webView)
            }
        }
    }


    fun destroy() {
        try {
            // Iterates over a copy because each view is removed from the live list inside the
            // loop; an exception ends the loop and leaves the remaining views in the pool.
            for (webView in webViewCache.toList()) {
                webView.removeAllViews()
                webView.destroy()
                webViewCache.remove(webView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
