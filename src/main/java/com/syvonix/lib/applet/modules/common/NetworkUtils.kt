/*
 * Reads the active network's capabilities from ConnectivityManager on each call, with no caching
 * or listeners, and maps them to the flags and type strings applets get. getNetworkType checks
 * transports in the order Wi-Fi, cellular, Ethernet, and only for cellular asks TelephonyManager
 * for the radio generation. requestCellularNetwork stands apart: it asks the system for a cellular
 * network and hands the result, or null, to its callback.
 */
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.telephony.TelephonyManager

/**
 * The device's network as applets see it: connected or not, and its type ("wifi", "2g", "3g",
 * "4g", "5g", "unknown" or "none").
 */
object NetworkUtils {

    private fun manager(context: Context): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Null when there is no ConnectivityManager or no active network; every check below then gives
     * false, or "none".
     */
    private fun capabilities(context: Context): NetworkCapabilities? =
        manager(context)?.let { it.getNetworkCapabilities(it.activeNetwork) }

    /**
     * A network counts as connected when it offers the internet capability; it need not be
     * validated.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = isConnected(context)

    fun Context.isWifiConnected(): Boolean =
        capabilities(this)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    fun Context.isCellularConnected(): Boolean =
        capabilities(this)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    /** Asks for the cellular network even when Wi-Fi is the default; null when there is none. */
    fun Context.requestCellularNetwork(callback: (Network?) -> Unit) {
        val manager = manager(this) ?: return callback(null)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        try {
            // Waits at most 10_000 ms; if no cellular network turns up by then, onUnavailable
            // answers null.
            manager.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Unregistering first releases the request, so later onAvailable calls for it
                    // cannot answer the callback again.
                    manager.unregisterNetworkCallback(this)
                    callback(network)
                }

                override fun onUnavailable() {
                    callback(null)
                }
            }, 10_000)
        } catch (e: Exception) {
            // requestNetwork can throw, for example a SecurityException without the network-change
            // permission; the caller still gets null.
            callback(null)
        }
    }

    @JvmStatic
    fun getNetworkType(context: Context): String {
        val caps = capabilities(context) ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType(context)
            // A wired Ethernet link is reported as "wifi".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "wifi"
            else -> "unknown"
        }
    }

    @Suppress("MissingPermission")
    private fun cellularType(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return "unknown"
        // Reading the data network type needs the phone-state permission; without it the answer is
        // "unknown" instead of an exception.
        val type = try {
            telephony.dataNetworkType
        } catch (e: SecurityException) {
            return "unknown"
        }
        // For example, an LTE data network gives "4g"; any type not listed, including an unknown
        // one, gives "unknown".
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
            TelephonyManager.NETWORK_TYPE_LTE -> "4g"
            TelephonyManager.NETWORK_TYPE_NR -> "5g"
            else -> "unknown"
        }
    }
}
