/*
 * Holds a DeviceBean list plus isOldPayUser and haveFree integer flags, all defaulted.
 */
package com.dalsalor.yiyuan.bean.cloud

/**
 * Every parameter has a default, so it can be built with no arguments.
 */
data class CloudDevicesBean (
    var isOldPayUser: Int = 0,
    var haveFree: Int = 0,
    var deviceList: ArrayList<DeviceBean> = arrayListOf()
)
