/*
 * Wraps a FileStore with an in-memory map so repeated lookups by id, optionally qualified by a
 * sub-directory, can skip the file layer. Reads check the map first, fall back to the superclass
 * and store any non-null result. Writes and deletes update the map before delegating. Every
 * overriding method is synchronized on the store, and the map is itself a synchronized map. With
 * cacheEnabled false, getById, loadById and save bypass the map.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

import java.util.Collections

abstract class CachedFileStore<T>(context: Context, @JvmField val cacheEnabled: Boolean = true) :
    FileStore<T>(context) {
    @JvmField
    val cache: MutableMap<String, T> = Collections.synchronizedMap(HashMap<String, T>())

    /**
     * Builds the map key, for example subDir "a" and id "7" give "a_7", while a null or blank
     * subDir gives just "7".
     */
    private fun cacheKey(id: String, subDir: String?): String {
        return if (subDir.isNullOrBlank()) id else return "$subDir" + "_" + id
    }

    @Synchronized
    override fun getById(id: String): T? {
        if (!cacheEnabled) {
            return super.getById(id)
        }

        var entity = cache[id]
        if (entity == null) {
            entity = super.getById(id)
            if (entity != null) {
                cache[id] = entity
            } else {
                return null
            }
        }
        return entity
    }

    @Synchronized
    override fun save(entity: T) {
        if (cacheEnabled) {
            cache.remove(getEntityId(entity))
            // The entity is stored under the combined key, so one saved with a sub-directory is
            // found by loadById rather than by getById.
            cache[cacheKey(getEntityId(entity), getEntitySubDir(entity))] = entity
        }
        super.save(entity)
    }

    @Synchronized
    public override fun getAll(): MutableList<T>? {
        return super.getAll()?.toMutableList()
    }

    @Synchronized
    fun getOrLoad(id: String, subDir: String?, load: Boolean): T? {
        if (load) {
            val entity = super.loadById(id, subDir)
            if (entity != null) {
                cache[cacheKey(id, subDir)] = entity
                return entity
            }
            return null
        } else {
            return if (subDir.isNullOrBlank()) getById(id) else loadById(id, subDir)
        }
    }

    @Synchronized
    override fun deleteById(id: String) {
        // Drops every cached entry whose key contains the id.
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            // Deleting id "7" therefore also removes keys such as "17" and "a_7".
            if (iterator.next().key.contains(id)) {
                iterator.remove()
            }
        }
        super.deleteById(id)
    }

    @Synchronized
    override fun clearAll() {
        cache.clear()
        super.clearAll()
    }

    @Synchronized
    public override fun loadById(id: String, subDir: String?): T? {
        if (!cacheEnabled) {
            return super.loadById(id, subDir)
        }

        var entity = cache[cacheKey(id, subDir)]
        if (entity == null) {
            entity = super.loadById(id, subDir)
            if (entity != null) {
                cache[cacheKey(id, subDir)] = entity
            } else {
                return null
            }
        }
        return entity
    }
}
