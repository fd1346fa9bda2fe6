/*
 * Saves each PrivacySetting under /privacysetting in a subdirectory named by its appId, and reads
 * stored text back into the same type with gson.
 */
package com.syvonix.lib.applet.cache

import android.content.Context

import com.syvonix.lib.applet.rest.model.PrivacySetting

class PrivacySettingStore(context: Context) : CachedEntityStore<PrivacySetting>(context) {
    override fun getEntitySubDir(entity: PrivacySetting): String {
        return entity.appId
    }

    override fun getStorageSubPath(): String {
        return "/privacysetting"
    }

    override fun parseContent(content: String): PrivacySetting? {
        return gson.fromJson(content, PrivacySetting::class.java)
    }
}
