package com.syvonix.lib.applet.main

import android.content.Context
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.utils.getGlobalAppContext

/**
 * The SDK configuration as the applet side sees it: set when an applet screen starts (from the
 * configuration the host gave FinAppClient.init), read by the applet's modules.
 */
class FinAppEnv private constructor() {

    fun config(): FinAppConfig = getFinAppConfig()

    fun getAppConfig(): FinAppConfig = getFinAppConfig()

    companion object {

        @JvmField
        val instance = FinAppEnv()

        @Volatile
        private var finAppConfig: FinAppConfig? = null

        @JvmStatic
        fun init(config: FinAppConfig) {
            finAppConfig = config
        }

        @JvmStatic
        fun isInitialized(): Boolean = finAppConfig != null

        @JvmStatic
        fun hasConfig(): Boolean = isInitialized()

        /** The configuration; only valid once an applet screen has set it (see isInitialized). */
        @JvmStatic
        fun getFinAppConfig(): FinAppConfig =
            finAppConfig ?: throw IllegalStateException("FinAppEnv is not initialized")

        @JvmStatic
        fun getConfig(): FinAppConfig = getFinAppConfig()

        fun getAppConfig(): FinAppConfig = getFinAppConfig()

        /** The app's context, once the applet SDK side has one. */
        @JvmStatic
        fun getContext(): Context? = getGlobalAppContext()
    }
}
