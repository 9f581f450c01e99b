/*
 * Bounds the number of entries by dropping the least recently used one.
 */
package com.zalvolio.module.playback.manager.cache

/**
 * Keeps at most maxSize entries; reading an entry makes it the newest, and adding past the limit
 * drops the one unused the longest. Ruler thumbnails are read and added from several threads.
 */
class LRUCache<K, V>(private val maxSize: Int) {
    /**
     * Access order plus removeEldestEntry: with maxSize 2, put a, put b, get a, put c leaves a and
     * c. A maxSize of 0 drops every entry as soon as it is put.
     */
    private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?) = size > maxSize
    }

    /**
     * Synchronized because a read in access order also reorders the map.
     */
    @Synchronized
    operator fun get(key: K): V? = map[key]

    @Synchronized
    fun put(key: K, value: V) {
        map[key] = value
    }
}
