/*
 * A mutable data class of fourteen String fields, all defaulting to "", so callers can set any
 * subset by name.
 */
package com.norteria.webgame.bean

/**
 * isEmulator and the version values are held as Strings, not typed values.
 */
data class NetBaseBean(
    var androidId:String = "",
    var wexinChannel:String = "",
    var versionName:String = "",
    var version:String = "",
    var versionCode:String = "",
    var ua:String = "",
    var packageName:String = "",
    var networkType:String = "",
    var expandJson:String = "",
    var oaid:String = "",
    var uuid:String = "",
    var pcguestid:String = "",
    var userid:String = "",
    var isEmulator:String = "",
)
