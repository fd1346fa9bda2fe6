/*
 * Holds the mutable calendar settings (name, color and package string) that CalendarUtil reads.
 */
package com.dalsalor.yiyuan.utils.calendar

import android.graphics.Color

class CalendarConfig {
    /**
     * 赛历数据配置表
     */
    var appName = "一元手游"
    var calendarColor = Color.BLUE

    //所属APP的包名
    var packageName = "com.norteria.kapaiougdt00"
}
