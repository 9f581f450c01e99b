/*
 * Stores and finds frame bitmaps in one shared LRUCache created with capacity 64. The lookup and
 * the store build the same string key from the same four fields.
 */
package com.zalvolio.module.playback.manager.clip

import com.zalvolio.module.playback.manager.cache.BitmapCacheBean
import com.zalvolio.module.playback.manager.cache.LRUCache

object BitmapLruCacheManager {
    private val lruCache = LRUCache<String, BitmapCacheBean>(64)
    fun findBitmapCacheBean(devId: String, chIndex: Int,streamType : Int, time: Int):BitmapCacheBean? {
        // For time 1000, devId "A1", channel 2 and stream 0, the key is "1000_A1_2_0"; the put
        // below must keep this exact field order.
        return lruCache["${time}_${devId}_${chIndex}_${streamType}"]
    }
    fun putBitmapCacheBean(bitmapCacheBean: BitmapCacheBean) {
        lruCache.put("${bitmapCacheBean.time}_${bitmapCacheBean.devId}_${bitmapCacheBean.channelIndex}_${bitmapCacheBean.streamType}", bitmapCacheBean)
    }
}
