package com.syvonix.lib.applet.modules.store

import com.syvonix.lib.applet.client.FinStoreConfig

/** One applet store the SDK talks to (its API server, keys), as the private report sees it. */
class FinStore(private val finStoreConfig: FinStoreConfig) {

    fun getFinStoreConfig(): FinStoreConfig = finStoreConfig
}
