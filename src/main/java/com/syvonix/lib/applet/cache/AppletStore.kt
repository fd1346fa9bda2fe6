/*
 * Stores FinApplet records under /applet in a subdirectory named by id, and supports lookups that
 * also take an applet type. The type becomes a store key: release applets get no key, other types
 * use their value, and a missing or empty appletType also gives no key. The public overrides only
 * add instance-level locking around the base class calls.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.modules.store.FinAppletType

class AppletStore(
    context: Context,
    cacheEnabled: Boolean
) : CachedEntityStore<FinApplet>(context, cacheEnabled) {
    override fun getEntitySubDir(entity: FinApplet): String {
        return entity.id
    }

    /**
     * Example: a null or empty appletType gives null before any parsing, and a value that parses
     * to RELEASE also gives null.
     */
    override fun getTypeKey(entity: FinApplet): String? = entity.appletType?.takeIf { it.isNotEmpty() }?.let { FinAppletType.parse(it).toStoreType() }

    @Synchronized
    fun getByIdAndType(id: String, appType: FinAppletType) = super.getByIdAndTypeKey(id, appType.toStoreType())

    @Synchronized
    fun getByIdAndTypeFlagged(id: String, appType: FinAppletType, useCache: Boolean) =
        super.getByIdAndTypeKeyFlagged(id, appType.toStoreType(), useCache)

    // Release applets are stored without a type key
    private fun FinAppletType.toStoreType(): String? =
        if (this == FinAppletType.RELEASE) null else this.value

    @Synchronized
    override fun getAll(): MutableList<FinApplet>? {
        return super.getAll()
    }

    @Synchronized
    override fun deleteById(id: String) {
        super.deleteById(id)
    }

    @Synchronized
    override fun getById(id: String): FinApplet? {
        return super.getById(id)
    }

    @Synchronized
    override fun clearAll() {
        super.clearAll()
    }

    override fun getStorageSubPath(): String = "/applet"

    override fun parseContent(content: String): FinApplet? {
        return gson.fromJson(content, FinApplet::class.java)
    }
}
