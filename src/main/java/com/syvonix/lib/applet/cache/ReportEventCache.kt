/*
 * Stores report events for one API URL under a per-URL sub path and tracks in count how many
 * events the store holds, with null meaning the number is unknown.
 */
package com.syvonix.lib.applet.cache

import android.content.Context
import com.syvonix.lib.applet.db.entity.ReportEvent

class ReportEventCache(
    context: Context,
    private val apiUrl: String
) : FileListStore<ReportEvent>(context) {

    private var count: Int? = null

    @Synchronized
    override fun saveAll(entity: List<ReportEvent>) {
        this.count = entity.size
        super.saveAll(entity)
    }

    override fun parseEntity(content: String): ReportEvent? = gson.fromJson(content, ReportEvent::class.java)

    @Synchronized
    override fun loadAll(id: String): List<ReportEvent>? {
        return super.loadAll(id).apply {
            this@ReportEventCache.count = this?.size
        }
    }

    @Synchronized
    override fun deleteById(id: String) {
        this.count = null
        super.deleteById(id)
    }

    override fun getKey(entity: ReportEvent): String {
        return entity.id
    }

    override fun getStorageSubPath() = "/reportevent/$apiUrl"

    @Synchronized
    fun addEntity(entity: ReportEvent) {
        // A null count stays null here; only saveAll or loadAll set it to a known size, and
        // deleteById resets it to null.
        count = count?.plus(1)
        super.append(entity)
    }

}
