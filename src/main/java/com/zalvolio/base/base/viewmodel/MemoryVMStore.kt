/*
 * Injects view models into fields marked with ShareVM, sharing one instance among all screens that
 * use the same scope. Each scope name maps to a MemoryVMStore in the global VMStores map; every
 * injecting screen registers with that store, and when the last registered screen is destroyed the
 * store clears its view models. For example, two screens in one scope get the same instance, and
 * after both are destroyed the next screen gets a new one.
 */
package com.zalvolio.base.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.sdk.logsdk.TLog
import com.zalvolio.base.base.viewmodel.share.ShareVM
import com.zalvolio.base.base.viewmodel.share.VMScope
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.measureTime

/**
 * 同一作用域内共享的 ViewModel 仓库：登记的页面全部销毁后清空其中的 ViewModel
 */
class MemoryVMStore : ViewModelStoreOwner, LifecycleEventObserver {
    private val owners = HashSet<LifecycleOwner>()
    private val store = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = store

    fun register(owner: LifecycleOwner) {
        // HashSet.add returns false for an owner already present, so each owner is observed once.
        if (owners.add(owner)) owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        source.lifecycle.removeObserver(this)
        owners.remove(source)
        // The store stays in VMStores after clearing, so a later screen reuses it with fresh view
        // models.
        if (owners.isEmpty()) store.clear()
    }
}

/**
 * desc：数据缓存区
 */
val VMStores: HashMap<String, in MemoryVMStore> = HashMap()

/**
 * 自动注入viewModel
 */
@OptIn(ExperimentalTime::class)
fun LifecycleOwner.injectViewModel() {
    val start = TimeSource.Monotonic.markNow()
    measureTime { }
    measureTime {
        // declaredFields covers only this class's own fields, not inherited ones.
        val fields = this::class.java.declaredFields
        for (field in fields) {
            val shareVM = field.getAnnotation(ShareVM::class.java)
            if (shareVM != null) {
                val t2Mark = TimeSource.Monotonic.markNow()
                val type = field.type as Class<ViewModel>
                TLog.d("injectViewModel", "injectViewModel t2耗时：${t2Mark.elapsedNow().inWholeMilliseconds}")
                val scope = type.getAnnotation(VMScope::class.java)
                // 未指定作用域名时以 ViewModel 所在包名作为作用域
                var scopeName: String? = scope?.scopeName
                if (scopeName.isNullOrEmpty()) {
                    // If the type has no package the name stays null and the !! below throws.
                    scopeName = type.`package`?.name
                }
                val store: MemoryVMStore
                if (VMStores.keys.contains(scopeName)) {
                    store = VMStores[scopeName] as MemoryVMStore
                } else {
                    store = MemoryVMStore()
                    VMStores[scopeName!!] = store
                }
                // Registering before the lookup ties the view model's lifetime to this screen's
                // destruction.
                store.register(this)
                val viewModel =
                    ViewModelProvider(
                        store,
                        ViewModelProvider.NewInstanceFactory()
                    )[type]
                val t3Mark = TimeSource.Monotonic.markNow()
                field.isAccessible = true
                field.set(this, viewModel)
                TLog.d("injectViewModel", "injectViewModel t3：${t3Mark.elapsedNow().inWholeMilliseconds}")
            }
        }
    }
    TLog.d("injectViewModel", "injectViewModel 耗时：${start.elapsedNow().inWholeMilliseconds}")
}
