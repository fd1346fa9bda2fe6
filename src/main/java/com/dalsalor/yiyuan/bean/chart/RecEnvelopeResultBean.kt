/*
 * Holds one envelope reward result and derives its display text from its codes: awardType 0 gives
 * the integral icon and title and no validity text, while any other value gives the voucher icon,
 * title and validity text.
 */
package com.dalsalor.yiyuan.bean.chart

import android.graphics.drawable.Drawable

import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.DateUtils
import com.norteria.kapaiougdt00.R

data class RecEnvelopeResultBean(
    val awardType: Int = 0,
    val num: Int = 0,
    val type: Int = 0,
    val arriveMoney: String = "",
    val minusMoney: Int = 0,
    val voucherName: String = "",
    val gameid: Int = 0,
    val timeType: Int = 0,
    val relativeTime: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0
) {

    /**
     * 有效期描述
     */
    fun endTime(): String {
        return if (awardType == 0) {
            ""
        } else {
            // A timeType of 1 gives relative validity in days after claiming; any other value
            // shows startTime and endTime, each formatted by DateUtils, as a hyphenated range.
            if (timeType == 1) {
                "领取后${relativeTime}天有效"
            } else {
                val endTime = DateUtils.formatTime(startTime) + "-" + DateUtils.formatTime(this.endTime)
                endTime
            }
        }
    }

    /**
     * 到账金额
     */
    fun getArriveMoneyStr() = if (type == 2) "无门槛券" else arriveMoney

    /**
     * 类型icon
     */
    fun getAwardIcon(): Drawable? =
        if (awardType == 0) ResExpFun.getDrawableById(R.drawable.icon_integral) else ResExpFun.getDrawableById(R.drawable.icon_score_red_envelope_coin)

    /**
     * 类型title
     */
    fun getDesTitle() =
        if (awardType == 0) "积分实时到账" else "代金券实时到账"


    /**
     * 是否显示积分或金币
     */
    fun showScoreOrCoin(): Boolean {
        // An awardType of 2 counts as score or coin here, although getAwardIcon and getDesTitle
        // treat 2 like any other nonzero voucher value.
        return awardType == 0 || awardType == 2
    }

    /**
     * 代金券类型描述
     */
    fun showVouchTypeName(): String {
        // Any gameid above 0 gives the single-game label; 0 or a negative value gives the
        // all-store label.
        return if (gameid > 0) {
            "单游券"
        } else {
            "全场券"
        }
    }
}
