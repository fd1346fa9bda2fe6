/*
 * Reports whether the Baidu or Tencent map SDK is on the classpath by loading one of its classes,
 * treating ClassNotFoundException as absent.
 */
@file:JvmName("MapSdkChecker")

package com.syvonix.lib.applet.page.map

/**
 * 百度地图是否可用
 */
fun isBaiduMapAvailable(): Boolean {
    return try {
        Class.forName("com.baidu.mapapi.map.BaiduMap")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

/**
 * 腾讯地图是否可用
 */
fun isTencentMapAvailable(): Boolean {
    return try {
        Class.forName("com.tencent.tencentmap.mapsdk.maps.TencentMap")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
