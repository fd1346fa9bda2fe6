package com.syvonix.lib.applet.modules.common

import android.content.Context
import java.util.UUID

/**
 * The id the applet SDK reports this device under (store requests, private reports, getSystemInfo):
 * a random id made once per installation and kept in the SDK's preferences.
 */
class DeviceIdProvider(context: Context) {

    private val preferences = context.applicationContext
        .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun getDeviceId(): String {
        preferences.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }

    private companion object {
        const val PREFERENCES = "fin_applet_device"
        const val KEY_DEVICE_ID = "device_id"
    }
}

/** The name the private report uses for DeviceIdProvider. */
typealias DeviceManager = DeviceIdProvider
