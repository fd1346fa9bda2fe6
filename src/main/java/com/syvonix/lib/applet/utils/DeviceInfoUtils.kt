package com.syvonix.lib.applet.utils

import android.os.Build

/** The processor of the device, for getSystemInfo. */
object DeviceInfoUtils {
    @JvmStatic
    fun getDeviceAbi(): String = Build.SUPPORTED_ABIS.joinToString(",")

    /** "arm64", "arm", "x86_64" or "x86". */
    @JvmStatic
    fun getCpuType(): String {
        val abi = Build.SUPPORTED_ABIS.firstOrNull().orEmpty()
        return when {
            abi.startsWith("arm64") -> "arm64"
            abi.startsWith("armeabi") -> "arm"
            abi == "x86_64" -> "x86_64"
            abi == "x86" -> "x86"
            else -> abi
        }
    }
}
