/*
 * Builds hour-to-minute LevelModel trees for a time picker between an inclusive start and end
 * time. It also offers helpers that validate hour:minute strings, pad numbers and strip the hour
 * and minute suffixes for non-Chinese locales. The children of each hour node are the minutes
 * allowed within that hour, labelled with a unit string from resources.
 */
package com.syvonix.lib.applet.page.picker2

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppEnv as AppEnvironment
import model.LevelModel
import java.util.Locale

object TimePickerHelper {

    /**
     * Unlike localizeDate, both removals are applied one after the other, and only a trailing 时 or
     * 分 is stripped; for example, "8时" becomes "8".
     */
    fun localizeTime(dateStr: String): String {
        var localeData: String = dateStr // 返回本地化时间
        val lang = AppEnvironment.instance.config().locale
            ?: Locale.CHINESE
        if (lang != Locale.CHINESE && lang != Locale.CHINA) {
            localeData = localeData.removeSuffix("时")
            localeData = localeData.removeSuffix("分")
        }
        return localeData
    }

    fun validateTime(dateStr: String, defStr: String): String {
        // Accepts an hour from 0 to 23 with an optional leading zero and a minute of one or two
        // digits up to 59. So "9:5", "09:05" and "23:59" pass, while "24:00" and "9:60" return
        // defStr.
        val reg = "^(([0-1]?[0-9])|([2][0-3])):([0-5]?[0-9])$"
        val matches = dateStr.matches(Regex(reg))
        return if (matches) dateStr else defStr
    }

    fun buildHoursAndMinutes(
        context: Context,
        startHour: Int,
        startMinute: Int,
        endHour: Int,
        endMinute: Int
    ): List<LevelModel> {
        val hours = arrayListOf<LevelModel>()
        if (startHour > endHour) {
            return hours
        }
        // For example, 9:30 to 11:15 gives hour 9 with minutes 30..59, hour 10 with 0..59 and hour
        // 11 with 0..15.
        for (hour in startHour..endHour) {
            val model = LevelModel("$hour${context.getString(R.string.fin_time_picker_hour)}")
            // The startHour branch is checked first, so when startHour == endHour the minutes run
            // startMinute..endMinute within that branch.
            when (hour) {
                startHour -> {
                    //开始小时
                    for (min in startMinute..(if (startHour == endHour) endMinute else 59)) {
                        model.children.add(LevelModel("$min${context.getString(R.string.fin_time_picker_minute)}"))
                    }
                }
                endHour -> {
                    //结束小时
                    if (endMinute >= 0) {
                        for (min in 0..endMinute) {
                            model.children.add(LevelModel("$min${context.getString(R.string.fin_time_picker_minute)}"))
                        }
                    }
                }
                else -> {
                    //往中间小时
                    for (min in 0..59) {
                        model.children.add(LevelModel("$min${context.getString(R.string.fin_time_picker_minute)}"))
                    }
                }
            }
            hours.add(model)
        }
        return hours
    }

    /**
     * Pads in the same way as DatePickerHelper.padTwoDigits: only a single character gets a
     * leading "0".
     */
    fun padTwoDigits(value: String): String {
        if (value.length == 1) {
            return "0$value"
        }
        return value
    }
}
