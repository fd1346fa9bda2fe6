@file:JvmName("CommonKt")
@file:JvmMultifileClass

package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.gson.Gson

/**
 * The Gson the applet SDK uses for everything it sends, stores and parses.
 */
val gSon: Gson by lazy { Gson() }

/** e.g. "Android 13". */
fun getAndroidSystemVersion(): String = "Android ${Build.VERSION.RELEASE}"

/**
 * The permission that guards the broadcasts between the applet screens and the host, so other
 * apps can neither send nor receive them.
 */
fun Context.broadcastPermission(): String = "$packageName.permission.APPLET_BROADCAST"

fun Context.isWifiConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}
