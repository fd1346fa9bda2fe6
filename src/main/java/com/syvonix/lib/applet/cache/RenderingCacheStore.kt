/*
 * Saves each RenderingCache under /renderingcache in a subdirectory named by its id, using
 * FileStore directly, and parses stored text back with gson.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

import com.syvonix.lib.applet.db.entity.RenderingCache

class RenderingCacheStore(context: Context) : FileStore<RenderingCache>(context) {
    override fun getStorageSubPath(): String = "/renderingcache"

    override fun getEntitySubDir(entity: RenderingCache): String = entity.id

    override fun parseContent(content: String): RenderingCache? =
        gson.fromJson(content, RenderingCache::class.java)
}
