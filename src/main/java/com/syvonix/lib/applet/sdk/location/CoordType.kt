package com.syvonix.lib.applet.sdk.location

/** The coordinate system of a location: WGS84 (GPS) or GCJ02 (the Chinese map datum). */
enum class CoordType {
    WGS84, GCJ02;

    /** The name the applet API uses ("wgs84" / "gcj02"). */
    val value: String
        get() = name.lowercase()
}
