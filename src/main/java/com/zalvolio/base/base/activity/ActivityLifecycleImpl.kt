/*
 * Keeps ActivityStackManager in step with the app's activities: each activity is pushed when it is
 * created and removed when it is destroyed, and the other callbacks do nothing. Register it on the
 * Application before any activity is created, or activities opened earlier are never added.
 */
package com.zalvolio.base.base.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zalvolio.base.utils.ActivityStackManager

/**
 * 监听每个activity的生命周期, 以栈的方式管理
 */
class ActivityLifecycleImpl : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackManager.addActivityToStack(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.popActivityFromStack(activity)
    }
}
