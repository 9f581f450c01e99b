/*
 * Provides top-level Kotlin helpers for class names, searching and unclipping view trees, app-wide
 * access, EventBus registration, screen and navigation-bar sizes, dp conversion, storage paths,
 * null defaults and string lookup by resource name. Several helpers read the `app` property, which
 * force-unwraps `BaseModuleLoader.baseApp`, so they throw until that field is set. Functions
 * marked with `@JvmName` are Java-facing forms of extensions.
 */
package com.zalvolio.base.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.zalvolio.base.base.app.BaseModuleLoader
import com.zalvolio.base.base.event.BaseEventProxy
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.math.max

/**获取实例对象的类名*/
fun Any?.simpleClassName():String{
    // A null receiver yields the literal "simpleName" rather than null.
    return this?.javaClass?.simpleName?:"simpleName"
}

/**
 * The renamed JVM name keeps this from clashing with the extension above, which compiles to the
 * same static signature.
 */
@JvmName("simpleClassNameOf")
fun simpleClassName(any: Any?): String = any.simpleClassName()

fun ViewGroup.containsView(target: View, inclusive: Boolean = true): Boolean {
    // Direct children are checked first, and only a miss with `inclusive` set triggers a
    // depth-first search through nested ViewGroups.
    var containsView = indexOfChild(target) != -1
    if (!containsView && inclusive) {
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                if (it is ViewGroup) {
                    containsView = it.containsView(target, inclusive)
                    // Returns at the first nested match; non-group children need no check because
                    // the direct lookup already covered them.
                    if (containsView) return containsView
                }
            }
        }
    }
    return containsView
}

/**App生命周期内的全局scope*/
val appScope: CoroutineScope
    get() = BaseModuleLoader.getAppScope()

/**
 * The `!!` throws NullPointerException when this is read before `baseApp` is assigned.
 */
val app: Application
    get() = BaseModuleLoader.baseApp!!

@JvmName("getAppFun")
fun getApp(): Application = app

fun BaseEventProxy.registerToBus() {
    // EventBus throws when a subscriber registers twice, so an already registered proxy is
    // skipped.
    if (EventBus.getDefault().isRegistered(this)) return
    EventBus.getDefault().register(this)
}

fun BaseEventProxy.unRegisterFromBus() {
    EventBus.getDefault().unregister(this)
}

@JvmName("registerProxyToBus")
fun registerToBus(proxy: BaseEventProxy) = proxy.registerToBus()

@JvmName("unRegisterProxyFromBus")
fun unRegisterFromBus(proxy: BaseEventProxy) = proxy.unRegisterFromBus()


/**
 * Walks upward, setting both clip flags on this group and every ancestor until the parent is no
 * longer a ViewGroup.
 */
fun ViewGroup.clearParentClip(clear: Boolean = true) {
    clipChildren = !clear
    clipToPadding = !clear
    (parent as? ViewGroup)?.clearParentClip(clear)
}

/**
 * Walks downward through every nested ViewGroup, so child flags are set in the loop and again by
 * the recursive call.
 */
fun ViewGroup.clearClip(clear: Boolean = true) {
    clipChildren = !clear
    clipToPadding = !clear
    for (i in 0 until childCount) {
        val subView = getChildAt(i)
        if (subView is ViewGroup) {
            val subGroup = subView.also {
                it.clipToPadding = !clear
                it.clipChildren = !clear
            }
            subGroup.clearClip(clear)
        }
    }
}


@SuppressLint("NewApi")
fun Activity.screenWidth(): Int{
    return try{
        // `currentWindowMetrics` exists only from API 30, and on older devices the missing method
        // surfaces as NoSuchMethodError, which selects the fallback.
        windowManager.currentWindowMetrics.bounds.width()
    } catch (e: NoSuchMethodError){
        app.resources.displayMetrics.widthPixels
    }
}

@SuppressLint("NewApi")
fun Activity.screenHeight(): Int{
    return try{
        windowManager.currentWindowMetrics.bounds.height()
    } catch (e: NoSuchMethodError){
        val displayMetrics = DisplayMetrics().apply {
            windowManager.defaultDisplay.getRealMetrics(this)
        }
        displayMetrics.heightPixels
    }
}

@JvmName("screenWidthOf")
fun screenWidth(activity: Activity): Int = activity.screenWidth()

@JvmName("screenHeightOf")
fun screenHeight(activity: Activity): Int = activity.screenHeight()

fun Activity.navigationBarExist(): Boolean{
    return navigationHeight() > 0
}

/**
 * Subtracts the usable display size from the real size on each axis and keeps the larger gap, so a
 * bar on the bottom or the side both count; for example, a real height of 2400 and a usable height
 * of 2274 give 126.
 */
fun Activity.navigationHeight(): Int{
    val defaultDisplay = windowManager.defaultDisplay
    val realDisplayMetrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= 17){
        defaultDisplay.getRealMetrics(realDisplayMetrics)
    }
    val totalHeight = realDisplayMetrics.heightPixels
    val totalWidth = realDisplayMetrics.widthPixels

    val metrics = DisplayMetrics()
    defaultDisplay.getMetrics(metrics)
    return max(totalHeight - metrics.heightPixels, totalWidth - metrics.widthPixels)
}

fun dp2px(dp: Float): Int {
    val scale: Float = app.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds positive results to the nearest pixel; for example, 10dp
    // at density 2.75 gives 27.5 + 0.5, which truncates to 28.
    return (dp * scale + 0.5f).toInt()
}

@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)

fun Int.dp2px(): Int = dp2px(toFloat())


/**获取应用私有文件路径*/
fun privateStoragePath(dir: String?): String {
    // The `!!` throws when `getExternalFilesDir` returns null, and a trailing slash is ensured so
    // callers can append file names directly.
    return app.getExternalFilesDir(dir)?.absolutePath!!.let {
        if (!it.endsWith("/")) {
            "$it/"
        } else {
            it
        }
    }
}

/**基本类型空安全使用*/
fun Int?.noNull(v: Int = 0): Int {
    return this ?: v
}

fun Long?.noNull(v: Long = 0L): Long {
    return this ?: v
}

fun Float?.noNull(v: Float = 0F): Float {
    return this ?: v
}

fun Boolean?.noNull(v: Boolean = false): Boolean {
    return this ?: v
}

fun String?.noNull(default: String = ""): String {
    return this ?: default
}

/**
 * Java-callable wrappers that use each extension's default fallback.
 */
fun noNull(v: Int?): Int = v.noNull()

fun noNull(v: String?): String = v.noNull()


/**
 * 通过资源名称获取string值
 *
 * @param idName 字符串id名称
 * @return 对应的字符串
 */
@SuppressLint("DiscouragedApi")
@Throws(Exception::class)
fun Context.getCustomIdStringValue(idName: String): String {
    //通过类型和名字获取id值
    val stringId = resources.getIdentifier(idName, "string", packageName)
    //通过id获取string
    return resources.getString(stringId)
}
