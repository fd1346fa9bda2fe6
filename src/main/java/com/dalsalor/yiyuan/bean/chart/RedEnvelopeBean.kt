/*
 * Holds one red-envelope record and derives display values from it. Game fields are read through
 * the optional imGoodGameVo, with an empty string when it is null. Flags built from type, status,
 * nowNum and receiveStatus choose which condition or dialog to show, and awardType picks the
 * background drawable. The time fields are in seconds and are multiplied by 1000 before being
 * turned into Date values for the day, hour and minute strings.
 */
package com.dalsalor.yiyuan.bean.chart

import android.graphics.drawable.Drawable
import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R
import java.util.Calendar
import java.util.Date

data class RedEnvelopeBean(
        var endTime: Long = 0,
        var guideDesc: String = "",
        var icon: String = "",
        var id: Int = 0,
        var name: String = "",
        var nickName: String = "",
        var nowTime: Long = 0,
        var pollingCondition: Int = 0,
        var pollingId: String = "",
        var receiveStatus: Int = 0,
        var remindStatus: Int = 0,
        var ruleDesc: String = "",
        var startTime: Long = 0,
        var status: Int = 1,
        var type: Int = 0,
        var nowNum: Int = 0,
        var imGoodGameVo: GameInfoResult.DataBean? = null,
        var thresholdStr: String = "",
        var awardType: Int = 0,
        var awardData : RecEnvelopeResultBean? = null,
        var openFormSource : Int = 1
) : ExpandableActivityBean() {

    fun hasGameInfo() : Boolean{
        return imGoodGameVo != null
    }

    fun getGameIcon() : String{
        return imGoodGameVo?.gameIcon.orEmpty()
    }

    fun getGameName() : String{
        return imGoodGameVo?.gameName.orEmpty()
    }

    fun getGameNamePrefix() : String{
        return imGoodGameVo?.gameNamePrefix.orEmpty()
    }

    fun getGameNameSuffix() : String{
        return imGoodGameVo?.gameNameSuffix.orEmpty()
    }

    fun getPollingConditionStr() : String{
        return "$nowNum/$pollingCondition"
    }

    /**
     * True only for type 0 while startTime is still ahead of nowTime and status is 1.
     */
    fun showNormalCondition() : Boolean{
        return type == 0 && nowTime < startTime && status == 1
    }

    /**
     * True for any nonzero type whose nowNum has not reached pollingCondition. For example, nowNum
     * 3, pollingCondition 5 and status 1 give true, and getPollingConditionStr returns "3/5".
     */
    fun showArriveCondition() : Boolean{
        return (type != 0 && nowNum < pollingCondition && status == 1)
    }

    /**
     * True for status 1, or for status 2 while receiveStatus is still 0.
     */
    fun showOpenRedPacketDialog() : Boolean{
        return (status == 1 || (status == 2 && receiveStatus == 0))
    }

    fun showGameNameSuffix() : Boolean{
        return !imGoodGameVo?.gameNameSuffix.isNullOrEmpty()
    }

    fun getOpenRedPacketDec() : String{
        return when(type){
            1 -> {
                "预约每满"
            }
            2 -> {
                "下载每满"
            }
            else -> {
                ""
            }
        }
    }

    fun getSendDec() : String{
        return "来自${nickName}的红包"
    }

    fun getRecConditionDec() : String{
        return thresholdStr
    }

    /**
     * Any awardType outside 0 to 2 returns null, so callers must handle a missing background.
     */
    fun getRedPackBg() : Drawable?{
        return when(awardType){
            0 -> {
                ResExpFun.getDrawableById(R.drawable.icon_bg_red_packet_integral)
            }
            1 -> {
                ResExpFun.getDrawableById(R.drawable.icon_bg_red_packet)
            }
            2 -> {
                ResExpFun.getDrawableById(R.drawable.icon_bg_red_packet_coin)
            }

            else -> {
                null
            }
        }
    }

    /**
     * Counts calendar days from nowTime to startTime in the device's default time zone. When the
     * years differ, it adds full year lengths (366 by the leap rule, else 365) from nowTime's year
     * up to but excluding startTime's year, then adds the day-of-year difference. For example, now
     * 31 Dec 2023 (day 365) and start 2 Jan 2024 (day 2) give 365 + 2 − 365 = 2, so it returns
     * "1日". Within one year the absolute difference is used, so a past start counts like a future
     * one.
     */
    fun setOrderRedEnvelopeDay(): String {

        val nowDate = Date(1000L * (nowTime))
        val startDate = Date(1000L * (startTime))
        val calendar01 = Calendar.getInstance()
        calendar01.time = nowDate
        val calendar02 = Calendar.getInstance()
        calendar02.time = startDate
        val day01 = calendar01[Calendar.DAY_OF_YEAR]
        val day02 = calendar02[Calendar.DAY_OF_YEAR]
        val year01 = calendar01[Calendar.YEAR]
        val year02 = calendar02[Calendar.YEAR]
        var days = 0
        if (year01 != year02) {
            for (year in year01 until year02) {
                days += if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    366
                } else {
                    365
                }
            }
            days += day02 - day01
        } else {
            days = Math.abs(day02 - day01)
        }
        // Zero or fewer days gives "今日", one day gives "明日", and larger counts show days minus
        // one.
        return when {
            days <= 0 -> {
                "今日"
            }
            days == 1 -> {
                "明日"
            }
            else -> {
                "${days - 1}日"
            }
        }
    }

    /**
     * Date.hours uses the default time zone, and hours below 10 get a leading zero, so 9 becomes
     * "09".
     */
    fun setOrderRedEnvelopeHour(): String {
        val date = Date(1000L * (startTime))
        return if (date.hours < 10) {
            "0${date.hours}"
        } else {
            "${date.hours}"
        }
    }

    fun setOrderRedEnvelopeMin(): String {
        val date = Date(1000L * (startTime))
        return if (date.minutes < 10) {
            "0${date.minutes}"
        } else {
            "${date.minutes}"
        }
    }

    /**
     * copy() is shallow, so the clone shares imGoodGameVo and awardData with this object.
     */
    override fun clone(): ExpandableActivityBean {
        return copy()
    }
}
