/*
 * Holds two icon strings and a Long invalidTime, the only field without a default.
 */
package com.dalsalor.yiyuan.bean.init

class WelfareIconBean(
        var icon: String="",
        var selectedIcon: String="",
        var invalidTime : Long
)
