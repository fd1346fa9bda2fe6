/*
 * Persists FinAppletExtInfo records under the /obvinexExtInfo storage path, one subdirectory per
 * entity id, and parses stored text back with gson; caching follows cacheEnabled.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

import com.syvonix.lib.applet.db.entity.FinAppletExtInfo

class AppletExtInfoStore(
    context: Context,
    cacheEnabled: Boolean
) : CachedEntityStore<FinAppletExtInfo>(context, cacheEnabled) {
    override fun getEntitySubDir(entity: FinAppletExtInfo): String = entity.id

    override fun getStorageSubPath(): String = "/obvinexExtInfo"

    override fun parseContent(content: String): FinAppletExtInfo? =
        gson.fromJson(content, FinAppletExtInfo::class.java)
}
