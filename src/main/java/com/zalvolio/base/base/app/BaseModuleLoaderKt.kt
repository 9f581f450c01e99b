/*
 * Extension that exposes BaseApplication's active main coroutine scope; getAppScope reaches it
 * through this.
 */
package com.zalvolio.base.base.app

import kotlinx.coroutines.CoroutineScope

fun BaseApplication.getAppMainScope(): CoroutineScope {
    return this.getActiveMainScope()
}
