/*
 * Stores usage records for applets as list entries under the "/usedapplet" path, parsed from JSON
 * with gson and keyed per applet and user.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.db.entity.UsedApplet

class UsedAppletDao(context: Context, cacheEnabled: Boolean) :
    CachedListStore<UsedApplet>(context, cacheEnabled) {

    override fun parseEntity(content: String): UsedApplet? {
        return gson.fromJson(content, UsedApplet::class.java)
    }

    override fun getStorageSubPath(): String {
        return "/usedapplet"
    }

    override fun getKey(entity: UsedApplet): String {
        // Concatenates without a separator, for example id "x1" and userId "u9" give "x1u9", and a
        // null userId gives just "x1".
        return "${entity.id}${entity.userId ?: ""}"
    }

    fun recordUsage(applet: FinApplet, userId: String) {
        // Copies the applet's last-used time and usage count into a record tagged with userId.
        upsert(UsedApplet(applet.id, applet.timeLastUsed, applet.numberUsed, userId))
    }

}

/** The name the store manager uses for UsedAppletDao. */
typealias UsedAppletStore = UsedAppletDao
