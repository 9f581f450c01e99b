/*
 * Shows short toasts through the Application given to init; before init, or for null or blank
 * text, nothing is shown. Calls from other threads are posted to a main-looper Handler, because a
 * Toast needs a Looper thread.
 */
package com.zalvolio.base.utils.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * 吐司工具：任意线程调用，在主线程显示
 */
object ToastUtils {
    private var application: Application? = null
    private val handler = Handler(Looper.getMainLooper())

    fun init(application: Application?) {
        this.application = application
    }

    fun show(@StringRes id: Int) {
        val app = application ?: return
        show(app.getString(id))
    }

    fun show(text: CharSequence?) {
        val app = application ?: return
        if (text.isNullOrBlank()) return
        if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
        else handler.post { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
    }
}
