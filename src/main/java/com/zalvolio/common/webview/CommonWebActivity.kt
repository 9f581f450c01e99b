/*
 * Shows a web page inside a pooled WebView, registered with ARouter under the given path.
 * bindingRootView reads the "webUrl" and "webTitle" intent extras, shows the title bar only when a
 * title was passed, borrows a view from WebViewManager, adds it to the flWeb container, configures
 * it and loads the URL. The order matters: parseBundle must run before the title bar is set up,
 * and mWebView must be assigned before webSetting and loadUrl. The Back key steps back through the
 * page history and finishes the activity once nothing is left, and onDestroy hands the view back
 * to the pool.
 */
package com.zalvolio.common.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalvolio.common.R
import com.zalvolio.common.activity.CommonLceActivity
import com.zalvolio.common.databinding.CommonActivityWebBinding
import com.zalvolio.common.ext.setTranslucent
import com.zalvolio.common.ext.setVisibleOrGone

@Route(path = "/Common/CommonWebActivity")
class CommonWebActivity : CommonLceActivity<CommonWebViewModel, CommonActivityWebBinding>() {


    /**
     * Assigned only in bindingRootView; onKeyDown, canGoBack and onDestroy all read it, so they
     * throw if it is read before that assignment.
     */
    private lateinit var mWebView: WebView

    /**
     * Replaced by the extra in parseBundle, which gives null when the extra is missing; loadUrl
     * then receives "" through the elvis operator.
     */
    private var url: String? = ""

    private var title: String? = ""


    override fun bindingRootView(rootView: View) {
        super.bindingRootView(rootView)
        setTranslucent(0)
        parseBundle()
        //设置标题文本
        getCommonTitleBarView()?.setVisibleOrGone(!title.isNullOrEmpty())
        getCommonTitleBarView()?.setTitle(title)
            ?.setLeftOnClickListener {
                onBackPressed()
            }?.setBarBackgroundColorRes(R.color.white)
        //初始化WebView
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The returned view may be a reused one whose wrapper context is switched to this
        // activity, so it must not still have a parent when added below.
        mWebView = WebViewManager.obtain(this)
        mWebView.layoutParams = params
        // MATCH_PARENT on both axes makes the WebView fill the flWeb container.
        binding.flWeb.addView(mWebView)
        webSetting()
        mWebView.loadUrl(url ?: "")
    }

    /**
     * 解析传递进来的参数
     */
    private fun parseBundle() {
        url = this.intent.getStringExtra("webUrl")
        title = this.intent.getStringExtra("webTitle")
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun webSetting() {
        // Removes any JavaScript interface registered under this name before scripts are enabled
        // on the reused view.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_")
        val settings: WebSettings = mWebView.settings
        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true //启用或禁用 DOM 存储 API。
        settings.savePassword = false //设置 WebView 是否应保存密码。
        settings.saveFormData = false //设置 WebView 是否应保存表单数据。
        settings.useWideViewPort = true//使用宽视口
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        settings.allowFileAccess = false //设置是否允许 WebView 使用 File 协议
        settings.setSupportZoom(false)//设置是否支持变焦
        settings.builtInZoomControls = false //不使用内置缩放
        settings.displayZoomControls = false //设置是否显示缩放工具，如果builtInZoomControls的值时false，设置将自动忽略
        settings.defaultTextEncodingName = "UTF-8"     // 设置默认字符编码
        settings.allowUniversalAccessFromFileURLs = false

    }

    /**
     * 处理返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed: either canGoBack has already moved one page back, or the
        // activity finishes, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!canGoBack()) finish()
            return true
        }
        // Keys other than Back keep their default handling.
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 判断是否可以返回
     */
    private fun canGoBack(): Boolean {
        // Moves back before inspecting the history, so calling this also navigates and is not a
        // pure query.
        val canGoBack = mWebView.canGoBack()
        if (canGoBack) {
            mWebView.goBack() //goBack()表示返回WebView的上一页面
        }
        val webBackForwardList = mWebView.copyBackForwardList()
        //位于历史记录首项且地址没有主机时视为无法返回
        if (webBackForwardList.currentIndex == 0) {
            val page = webBackForwardList.currentItem
            val origUrl = page?.url
            val host = Uri.parse(origUrl).host
            if (host.isNullOrBlank()) {
                return false
            }
        }
        // Otherwise the result is simply whether a back step was possible.
        return canGoBack
    }

    /**
     * Recycles before super.onDestroy so the view is detached from this screen and its wrapper
     * points back at the application context before the activity is torn down.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    override fun onDestroy() {
        WebViewManager.recycle(mWebView)
        super.onDestroy()
    }


    override fun bindingView(inflater: LayoutInflater): CommonActivityWebBinding {
        return CommonActivityWebBinding.inflate(inflater)
    }

    override fun viewModelClass(): Class<CommonWebViewModel> {
        return CommonWebViewModel::class.java
    }

    override fun enableLoginIntercept(): Boolean {
        return false
    }

}
