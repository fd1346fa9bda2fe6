/*
 * Static helpers that give collected events the network type from the app's NetworkUtils and a
 * nullable IP address from NetworkStatus.
 */
package network

import android.content.Context
import app.util3.NetworkStatus

/**
 * The network details that collected events carry.
 */
object NetworkUtils {

    @JvmStatic
    fun getNetWorkStates(context: Context): String = com.dalsalor.yiyuan.utils.NetworkUtils.getNetworkType(context)

    @JvmStatic
    fun getIpAddress(context: Context): String? = NetworkStatus.getIp(context)
}
