/*
 * Builds nested year, month and day LevelModel trees for a date picker bounded by inclusive start
 * and end dates. It also offers helpers that validate date strings against three patterns, count
 * the days in a month, pad numbers and strip Chinese unit suffixes for non-Chinese locales.
 * buildYears makes one node per year and calls addMonths. addMonths picks the month range by
 * whether the year is the start year, the end year or a middle year, and calls addDays for each
 * month. addDays clips the days at the start and end month in the same way. Each label is the
 * number followed by a unit string from resources.
 */
package com.syvonix.lib.applet.page.picker2

import android.content.Context
import androidx.annotation.IntRange
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppEnv as AppEnvironment
import model.LevelModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * <pre>
 *     dateFormats       :   所有规则的时间格式
 * </pre>
 */
object DatePickerHelper {

    /**
     * validateDate tries these patterns in this order, from year only to a full date.
     */
    val dateFormats = arrayListOf<String>("yyyy", "yyyy-MM", "yyyy-MM-dd")

    /**
     * Only one suffix is handled per call, checked as 年, then 月, then 日. For example, "2024年"
     * becomes "2024", "3月" becomes "Mar" and "5日" becomes "5". A month string that is not an exact
     * "1月".."12月" is returned unchanged, and a null locale counts as Chinese, which leaves the
     * input untouched.
     */
    fun localizeDate(dateStr: String): String {
        var localeData: String = dateStr // 返回本地化时间
        val lang = AppEnvironment.instance.config().locale
            ?: Locale.CHINESE
        if (lang != Locale.CHINESE && lang != Locale.CHINA) {
            when {
                localeData.contains("年") -> localeData = localeData.removeSuffix("年")
                localeData.contains("月") -> localeData = when (localeData) {
                    "1月" -> "Jan"
                    "2月" -> "Feb"
                    "3月" -> "Mar"
                    "4月" -> "Apr"
                    "5月" -> "May"
                    "6月" -> "Jun"
                    "7月" -> "Jul"
                    "8月" -> "Aug"
                    "9月" -> "Sep"
                    "10月" -> "Oct"
                    "11月" -> "Nov"
                    "12月" -> "Dec"
                    else -> localeData
                }
                localeData.contains("日") -> localeData = localeData.removeSuffix("日")
            }
        }
        return localeData
    }

    /**
     * A string is accepted only if it parses under one pattern and formats back to exactly the
     * same text. So "2024-3" fails "yyyy-MM" because it formats as "2024-03". "2024-13" is
     * rejected because lenient parsing rolls it over to "2025-01". Parse exceptions are swallowed
     * and the next pattern is tried; if no pattern matches, defStr is returned.
     */
    fun validateDate(dateStr: String, defStr: String): String {
        var status = defStr
        for (item in dateFormats) {
            val sdf = SimpleDateFormat(item, Locale.CHINA)
            try {
                val date = sdf.parse(dateStr)
                if (date != null && sdf.format(date) == dateStr) {
                    status = dateStr
                    break
                }
            } catch (e: Exception) {
            }
        }
        return status
    }

    /**
     * Uses the Gregorian leap rule: 2024 gives 29, 1900 gives 28 and 2000 gives 29. A month
     * outside 1..12 gives 0.
     */
    fun daysInMonth(year: Int, @IntRange(from = 1, to = 12) month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            2 ->
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    29
                } else {
                    28
                }
            4, 6, 9, 11 -> 30
            else -> 0
        }
    }

    /**
     * The start year runs from startMonth to 12, or only to endMonth when start and end share the
     * same year; this branch is checked first, so a single-year range is handled here. The end
     * year runs 1..endMonth and every other year gets all 12 months. An empty range adds no
     * children.
     */
    private fun addMonths(
        context: Context,
        year: Int,
        yearModel: LevelModel,
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int
    ) {
        if (year == startYear) {
            //开始年
            val end = if (startYear == endYear) endMonth else 12
            if (startMonth > end) {
                return
            }
            for (month in startMonth..end) {
                val monthModel = LevelModel("$month${context.getString(R.string.fin_time_picker_month)}")
                addDays(
                    context,
                    year,
                    month,
                    monthModel,
                    startYear,
                    startMonth,
                    startDay,
                    endYear,
                    endMonth,
                    endDay
                )
                yearModel.children.add(monthModel)
            }
        } else if (year == endYear) {
            //结束年
            if (1 > endMonth) {
                return
            }
            for (month in 1..endMonth) {
                val monthModel = LevelModel("$month${context.getString(R.string.fin_time_picker_month)}")
                addDays(
                    context,
                    year,
                    month,
                    monthModel,
                    startYear,
                    startMonth,
                    startDay,
                    endYear,
                    endMonth,
                    endDay
                )
                yearModel.children.add(monthModel)
            }
        } else {
            for (month in 1..12) {
                val monthModel = LevelModel("$month${context.getString(R.string.fin_time_picker_month)}")
                addDays(
                    context,
                    year,
                    month,
                    monthModel,
                    startYear,
                    startMonth,
                    startDay,
                    endYear,
                    endMonth,
                    endDay
                )
                yearModel.children.add(monthModel)
            }
        }
    }

    /**
     * Only a one-character string gets a leading "0": "7" becomes "07", while "12" and "" are
     * returned unchanged.
     */
    fun padTwoDigits(value: String): String {
        if (value.length == 1) {
            return "0$value"
        }
        return value
    }

    /**
     * The start-month branch is checked first, so when both dates fall in the same month the days
     * run from startDay to endDay. For example, 2024-02-10 to 2024-04-05 gives February 10..29,
     * March 1..31 and April 1..5.
     */
    private fun addDays(
        context: Context,
        year: Int,
        month: Int,
        monthModel: LevelModel,
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int
    ) {
        when {
            year == startYear && month == startMonth -> {
                //开始月
                val end = if (year == endYear && month == endMonth) endDay else daysInMonth(year, month)
                if (startDay > end) {
                    return
                }
                for (day in startDay..end) {
                    monthModel.children.add(LevelModel("$day${context.getString(R.string.fin_time_picker_day)}"))
                }
            }
            year == endYear && month == endMonth -> {
                //结束月
                if (1 > endDay) {
                    return
                }
                for (day in 1..endDay) {
                    monthModel.children.add(LevelModel("$day${context.getString(R.string.fin_time_picker_day)}"))
                }
            }
            else -> {
                val end = daysInMonth(year, month)
                // This guard covers the 0 that daysInMonth returns for a month outside 1..12, so
                // such a month is left with no days.
                if (1 > end) {
                    return
                }
                for (day in 1..end) {
                    monthModel.children.add(LevelModel("$day${context.getString(R.string.fin_time_picker_day)}"))
                }
            }
        }
    }

    fun buildYears(
        context: Context,
        startYear: Int,
        startMonth: Int,
        startDay: Int,
        endYear: Int,
        endMonth: Int,
        endDay: Int
    ): List<LevelModel> {
        val years = arrayListOf<LevelModel>()
        // Only the years are compared here. The month and day bounds are trimmed later, and a
        // reversed year range gives an empty list.
        if (startYear > endYear) {
            return years
        }
        for (year in startYear..endYear) {
            val model = LevelModel("$year${context.getString(R.string.fin_time_picker_year)}")
            addMonths(context, year, model, startYear, startMonth, startDay, endYear, endMonth, endDay)
            years.add(model)
        }
        return years
    }
}
