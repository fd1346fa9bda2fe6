/*
 * Keeps the whole list in memory in front of the file-backed store; saveAll or the first load
 * fills it, and delete drops it.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

abstract class CachedListStore<T>(
    context: Context,
    private val cacheEnabled: Boolean = true
) : FileListStore<T>(context) {
    private var cachedList: List<T>? = null

    @Synchronized
    override fun saveAll(entity: List<T>) {
        if (cacheEnabled) {
            cachedList = entity
        }
        super.saveAll(entity)
    }

    @Synchronized
    override fun loadAll(id: String): List<T>? {
        return if (cacheEnabled) {
            // A null load leaves the cache null, so the next call reads the file again.
            return cachedList ?: super.loadAll(id).also {
                cachedList = it
            }
        } else {
            super.loadAll(id)
        }
    }

    @Synchronized
    override fun deleteById(id: String) {
        cachedList = null
        super.deleteById(id)
    }
}
