/*
 * Gives one shared CacheHolder, created on first use of CacheInstance, whose cache is a
 * CloudLauncher built from the app context.
 */
package app.cache

import cloud.CloudLauncher
import com.dalsalor.yiyuan.app.BTApp

class CacheHolder {

    /**
     * 缓存单例
     */
    companion object {
        fun getCache() = CacheInstance.cacheInstance
    }

    private object CacheInstance {
        val cacheInstance = CacheHolder()
    }

    /**
     * The size works out to 1024L * 1024 * 512 = 536,870,912 bytes.
     */
    val cache: CloudLauncher =
        CloudLauncher.Builder(BTApp.getContext()).setCacheSize(1024L * 1024 * 512 /*缓存512M*/).build()
}
