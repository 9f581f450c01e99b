/*
 * Callback interface through which an observer receives a BitmapCacheBean.
 */
package com.zalvolio.module.playback.manager.intf

import com.zalvolio.module.playback.manager.cache.BitmapCacheBean

interface RequestClipImageObserver {
    fun onBitmapResponse(bitmapCacheBean: BitmapCacheBean)
}
