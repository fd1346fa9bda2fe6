package com.syvonix.lib.applet.cache

import android.content.Context

/**
 * A cached store that keeps the records of one id in a folder of their own, one file per kind
 * (type key) of record; a null type key is the default kind.
 */
abstract class CachedEntityStore<T>(context: Context, cacheEnabled: Boolean = true) :
    CachedFileStore<T>(context, cacheEnabled) {

    /** The kind of an entity, or null for the default kind. */
    open fun getTypeKey(entity: T): String? = null

    override fun getEntityId(entity: T): String = typeFileName(getTypeKey(entity))

    /** The record of the default kind. */
    override fun getById(id: String): T? = getByIdAndTypeKey(id, null)

    fun getByIdAndTypeKey(id: String, typeKey: String?): T? = loadById(typeFileName(typeKey), id)

    /** With useCache false the record is read from storage even when it is cached. */
    fun getByIdAndTypeKeyFlagged(id: String, typeKey: String?, useCache: Boolean): T? =
        if (useCache) getByIdAndTypeKey(id, typeKey) else getOrLoad(typeFileName(typeKey), id, true)

    /** Drops every record of the id. */
    override fun deleteById(id: String) {
        super.deleteById(id)
        getFile(id).deleteRecursively()
    }

    private fun typeFileName(typeKey: String?): String = typeKey ?: DEFAULT_TYPE_FILE

    private companion object {
        const val DEFAULT_TYPE_FILE = "default"
    }
}
