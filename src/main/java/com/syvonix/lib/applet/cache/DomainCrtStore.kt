/*
 * Keeps DomainCrt entries as one list per organId under /domaincrt/<organId>, keyed by domain, so
 * upsert replaces the entry for a domain.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

import com.syvonix.lib.applet.db.entity.DomainCrt

class DomainCrtStore(
    context: Context,
    private val organId: String
) : CachedListStore<DomainCrt>(context) {
    override fun getStorageSubPath(): String {
        return "/domaincrt/${organId}"
    }

    override fun getKey(entity: DomainCrt): String {
        return entity.domain
    }

    override fun parseEntity(content: String): DomainCrt? {
        return gson.fromJson(content, DomainCrt::class.java)
    }

}
