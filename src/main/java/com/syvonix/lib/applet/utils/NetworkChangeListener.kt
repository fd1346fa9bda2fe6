package com.syvonix.lib.applet.utils

/** Told when the device's network changes. */
interface NetworkChangeListener {
    fun onNetworkChanged(connected: Boolean, networkType: String)
}
