/*
 * Queues Runnables on one main-thread Handler, each under a token, so they can be cancelled one at
 * a time or all together. The Fragment and Activity variants wrap each task with safeTask and
 * record the wrapper for each token and task in safeRunnableMaps. Only the wrapper sits in the
 * queue, so removeTask with isSafe has to look it up there. Delayed posts go through
 * postDelayedDealNoToken, which drops the token below API 28 and sets isNoTokenPhone.
 */
package com.zalvolio.base.ext

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.sdk.logsdk.TLog

/**
 * Set once a post uses the tokenless postDelayed. From then on removeTask passes a null token, so
 * removeCallbacks drops the runnable whatever token it was posted under.
 */
var isNoTokenPhone = false

val mainHandler = Handler(Looper.getMainLooper())

@JvmName("getMainHandlerFun")
fun getMainHandler(): Handler = mainHandler
val DEFAULT_TOKEN = Object()
/**
 * Maps each token to a map of original task to lifecycle wrapper, so a later repost or removal
 * reaches the object actually queued.
 */
val safeRunnableMaps = HashMap<Any?, MutableMap<java.lang.Runnable, java.lang.Runnable>>()

/**
 * 绑定safeRunnable，解决无法移除问题
 */
fun bindSafeRunnable(token: Any?, task: Runnable, safeRunnable: Runnable) {
    val realToken = token ?: DEFAULT_TOKEN
    var map = safeRunnableMaps[realToken]
    if (map == null || map.isEmpty()) {
        map = HashMap()
        safeRunnableMaps[realToken] = map
    }
    map[task] = safeRunnable
}

/**
 * 获取safeRunnable，解决无法移除问题
 */
fun findSafeRunnable(
    token: Any?,
    task: Runnable
): Runnable? {
    val realToken = token ?: DEFAULT_TOKEN
    return safeRunnableMaps[realToken]?.get(task)
}

fun removeSafeRunnable(
    token: Any?,
    task: Runnable
): Runnable {
    var realR: Runnable = task
    val realToken = token ?: DEFAULT_TOKEN
    val map = safeRunnableMaps[realToken]
    if (map != null) {
        // If no wrapper is bound, the task itself is returned, so a plain post is still cancelled.
        // The entry is removed, so the next safe post builds a new wrapper.
        realR = map.remove(task) ?: task
    }
    return realR
}

fun Handler.postDelayedDealNoToken(
    r: Runnable,
    token: Any?,
    delayMillis: Long
) {
    try {
        // The postDelayed overload that takes a token exists only from API 28. If it is missing at
        // runtime, the catch below posts without a token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            postDelayed(r, token, delayMillis)
        } else {
            isNoTokenPhone = true
            postDelayed(r, delayMillis)
            return
        }

    } catch (e: NoSuchMethodError) {
        TLog.e("Handler", "NoSuchMethodError:${e.message}")
        isNoTokenPhone = true
        postDelayed(r, delayMillis)
    }
}

/**
 * 解决内存泄漏，只需要清除任务就可以了，不要吧占有引用的target保存在runnable中
 */

fun Any.post(
    cancelLast: Boolean = false,
    token: Any? = this,
    task: Runnable
) {
    if (cancelLast) {
        removeTask(token, task)
    }
    if (token == null) {
        mainHandler.post(task)
    } else {
        // Posting at the current uptime runs as soon as a plain post would, but tags the message
        // with the token for removeTask and clearMessageQueue.
        mainHandler.postAtTime(task, token, SystemClock.uptimeMillis())
    }
}

fun Any.postDelay(
    cancelLast: Boolean = false,
    delay: Long,
    token: Any? = this,
    task: Runnable
) {
    // An Int token is swapped for the receiver, e.g. postDelay(delay = 500, token = 3) is queued
    // under the receiver itself.
    val realToken = if (token is Int) this else token
    if (cancelLast) {
        removeTask(realToken, task)
    }
    mainHandler.postDelayedDealNoToken(task, realToken, delay)
}


fun ComponentActivity.postDelaySafe(
    cancelLast: Boolean = false,
    delay: Long,
    token: Any? = this,
    task: Runnable
) {
    val realToken = if (token is Int) this else token
    if (cancelLast) {
        removeTask(realToken, task, true)
    }
    // Reuses the wrapper already bound to this token and task, so repeated posts queue the same
    // object and one removeTask cancels them all.
    val r = findSafeRunnable(realToken, task) ?: task.safeTask(lifecycleScope)
        .also { bindSafeRunnable(realToken, task, it) }
    mainHandler.postDelayedDealNoToken(r, realToken, delay)
}


fun Any.removeTask(token: Any? = this, task: Runnable, isSafe: Boolean = false) {
    mainHandler.removeCallbacks(
        if (isSafe) removeSafeRunnable(token, task) else task,
        if (isNoTokenPhone) null else token
    )
}

fun Any.clearMessageQueue(onlyCur: Boolean = true, token: Any? = this) {
    // When onlyCur is false, or the token is null, the whole main-handler queue is emptied,
    // including posts from other callers.
    mainHandler.removeCallbacksAndMessages(if (onlyCur) token else null)
    if (onlyCur) {
        safeRunnableMaps.remove(token)
    } else {
        safeRunnableMaps.clear()
    }
}


fun Fragment.postSafe(
    cancelLast: Boolean = false,
    token: Any? = this,
    task: Runnable
) {
    if (cancelLast) {
        removeTask(token, task, true)
    }
    if (token == null) {
        val r = findSafeRunnable(token, task) ?: task.safeTask(lifecycleScope)
            .also { bindSafeRunnable(token, task, it) }
        mainHandler.post(r)
    } else {
        val r = findSafeRunnable(token, task) ?: task.safeTask(lifecycleScope)
            .also { bindSafeRunnable(token, task, it) }
        mainHandler.postAtTime(r, token, SystemClock.uptimeMillis())
    }
}

fun Fragment.postDelaySafe(
    cancelLast: Boolean = false,
    delay: Long,
    token: Any? = this,
    task: Runnable
) {
    val realToken = if (token is Int) this else token
    if (cancelLast) {
        removeTask(realToken, task, true)
    }
    val r = findSafeRunnable(realToken, task) ?: task.safeTask(lifecycleScope)
        .also { bindSafeRunnable(realToken, task, it) }
    mainHandler.postDelayedDealNoToken(r, realToken, delay)

}


/**
 * The wrapper only launches a coroutine. The task runs once the lifecycle reaches STARTED, and any
 * Exception it throws is printed, not rethrown.
 */
fun Runnable.safeTask(lifecycleScope: LifecycleCoroutineScope): Runnable {
    return Runnable {
        lifecycleScope.launchWhenStarted {
            try {
                this@safeTask.run()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
