package com.syvonix.lib.applet.utils

import android.content.Context
import org.json.JSONObject

/**
 * The process-wide native bridge of the applet web views: set up once (by the first web view)
 * with a configuration; later calls keep the first configuration.
 */
object NativeBridge {

    @Volatile
    private var config: JSONObject? = null

    @JvmStatic
    fun getDefaultConfig(): JSONObject = JSONObject()

    @JvmStatic
    @Synchronized
    fun initialize(context: Context, config: JSONObject) {
        if (this.config == null) {
            this.config = config
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean = config != null

    @JvmStatic
    fun getConfig(): JSONObject? = config
}
