package com.syvonix.lib.applet.sdk.location.model

/** One location fix; coordType is "wgs84" or "gcj02"; speed in m/s, accuracies in m. */
data class Location(
    val latitude: Double,
    val longitude: Double,
    val coordType: String? = null,
    val speed: Float = 0f,
    val accuracy: Float = 0f,
    val altitude: Double = 0.0,
    val verticalAccuracy: Float = 0f
)
