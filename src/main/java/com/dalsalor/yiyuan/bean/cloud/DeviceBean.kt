/*
 * Holds one cloud device's data and turns its status code and expiry timestamp into display text
 * and colors. Most methods switch on deviceStatus: 1 means hooking, 2 means expired, 3 counts as
 * expired only in the color, description and expiry checks, and any other value means idle. A
 * deviceId of 0 means no device has been bought. Calling setDefaultStatusString first overrides
 * the report status text.
 */
package com.dalsalor.yiyuan.bean.cloud

import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.webgame.R

/**
 * 云设备
 */
data class DeviceBean(
    var deviceId: Int = 0,      // 设备id
    var deviceName: String = "",    // 设备名称
    var deviceStatus: Int = 0,      // 设备状态0:闲置中 1：挂机中 2：已过期
    var endTime: Long = 0,      // 时间戳
    var gameId: Int = 0,     // 游戏id
    var gameName: String = "",      // 游戏名称
    var gameScreen: Int = 0,      // 游戏屏幕
    var cloudScreenPic: String = "",    //设备图片
){
    /**
     * This field is declared in the class body, not the constructor, so the data class's generated
     * equals, hashCode, copy and toString leave it out.
     */
    private var defaultStatusString: String = "";

    /**
     * 设置默认的上报状态
     */
    fun setDefaultStatusString(statusString: String) {
        defaultStatusString = statusString
    }

    /**
     * 到期时间：xxx
     */
    fun getEndTimeStr(): String {
        // endTime is held in seconds and is scaled to milliseconds before formatting, so 60
        // becomes 60000.
        return "到期时间：" + DateUtils.formatDate(endTime * 1000, DateUtils.DATE_TIME_FORMAT)
    }

    /**
     * 是否展示到期时间
     */
    fun deviceStaleDatedShow(): Boolean {
        // True only for a bought device whose status is neither 2 nor 3. For example, id 5 with
        // status 1 gives true, while status 3 gives false.
        return !(deviceStatus == 3 || deviceStatus == 2) && deviceId != 0
    }

    /**
     * 上报状态
     */
    fun getReportStatusStr(): String {
        // A non-empty override wins over both the zero-id check and the status mapping.
        if(StringUtils.isNotEmpty(defaultStatusString)) {
            return defaultStatusString;
        }

        if(deviceId == 0) {
            return "购买设备"
        }else {
            // Unlike getStatusStr, status 3 falls to the else branch here and reads as idle.
            return when (deviceStatus) {
                1 -> {
                    "挂机中"
                }

                2 -> {
                    "已过期"
                }

                else -> {
                    "闲置中"
                }
            }
        }
    }

    fun hasRealBuyDevice(): Boolean {
        // This is the same zero-id test used in deviceStaleDatedShow and getReportStatusStr.
        return deviceId != 0
    }

    /**
     * 展示游戏名称:xxx
     */
    fun getShowGameName(): String {
        return "游戏名称：" + gameName
    }

    /**
     * 状态颜色
     */
    fun getStatusColor(): Int {
        return when (deviceStatus) {
            1 -> {
                ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_20EA4F)
            }

            // Statuses 2 and 3 share one color; every other value, including 0, uses the app
            // color.
            2,3 -> {
                ResExpFun.getColorById(com.norteria.kapaiougdt00.R.color.color_E7614F)
            }

            else -> {
                ResExpFun.getColorById(R.color.appColor)
            }

        }
    }

    /**
     * 状态描述
     */
    fun getStatusStr(): String {
        return when (deviceStatus) {
            1 -> {
                "挂机中"
            }

            2,3 -> {
                "已过期"
            }

            else -> {
                "闲置中"
            }

        }
    }

    /**
     * 是否是空闲设备
     */
    fun hasFreeDevice():Boolean {
        // Every status except 1 counts as free, including 2 and 3, so this is always the negation
        // of hasHooking.
        return deviceStatus != 1
    }

    /**
     * 游戏是否挂机中
     */
    fun hasHooking():Boolean {
        return deviceStatus == 1
    }
}
