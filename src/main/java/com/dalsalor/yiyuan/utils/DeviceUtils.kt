/*
 * Detects Huawei devices by a case-insensitive match on the build manufacturer, so "huawei" also
 * matches.
 */
package com.dalsalor.yiyuan.utils

import android.os.Build

/**
 * 操作系统工具类
 */
class DeviceUtils {

    companion object {

        /**
         * 当前是否是华为
         */
        fun isHuawei():Boolean{
            return "HUAWEI".equals(Build.MANUFACTURER,ignoreCase = true)
        }
    }
}
