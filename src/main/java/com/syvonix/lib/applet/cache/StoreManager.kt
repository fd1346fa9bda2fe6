/*
 * Gives the process one shared set of stores. getInstance builds the manager once, the fixed
 * stores are created on first access, and per-organ and per-host stores are made on demand and
 * kept in maps.
 */
package com.syvonix.lib.applet.cache

import android.app.Application

class StoreManager(
    private val application: Application,
    private val useCache: Boolean
) {
    private val domainStores = mutableMapOf<String, DomainCrtStore>()
    private val reportEventCaches = mutableMapOf<String, ReportEventCache>()

    val appletStore by lazy { AppletStore(application, useCache) }

    val usedAppletStore by lazy { UsedAppletStore(application, false) }

    val renderingCacheStore by lazy { RenderingCacheStore(application) }

    val privacySettingStore by lazy { PrivacySettingStore(application) }

    val appletExtInfoStore by lazy { AppletExtInfoStore(application, useCache) }

    fun getDomainStore(organId: String): DomainCrtStore {
        return domainStores[organId] ?: DomainCrtStore(application, organId).also {
            domainStores[organId] = it
        }
    }

    fun getHostStore(apiUrl: String): ReportEventCache {
        // Stores are keyed by the URL without its scheme
        val host = apiUrl.removePrefix("https://").removePrefix("http://")
        return reportEventCaches[host] ?: ReportEventCache(application, host).also {
            reportEventCaches[host] = it
        }
    }

    companion object {
        @Volatile
        private var instance: StoreManager? = null

        /**
         * The arguments matter only on the first call; later calls return the existing manager
         * whatever useCache they pass.
         */
        fun getInstance(application: Application, useCache: Boolean = true) = instance
            ?: synchronized(this) {
                instance
                    ?: StoreManager(application, useCache).also {
                        instance = it
                    }
            }
    }
}
