/*
 * Holds one gift entry and derives its button label, surplus text and progress value from the
 * stored fields.
 */
package com.dalsalor.yiyuan.bean.game

import com.dalsalor.yiyuan.app.BTApp
import com.norteria.kapaiougdt00.R
import kotlin.math.abs

data class GiftWelfareBean(
        var receiveType: Int = 0,
        var desc: String = "",
        var icon: String = "",
        var surplus: Int = 0,
        var receiveStatus: Int = 0,
        var uniqueCode: String = "",
        var voucherId: Int = 0,
        var giftId: Int = 0
) {
    /**
     * Status 1 picks string_get; any other value, including default 0, picks string_to_user_gift.
     */
    fun getGiftButtonString(): String = if (receiveStatus == 1) BTApp.getContext().getString(R.string.string_get) else BTApp.getContext().getString(R.string.string_to_user_gift)
    fun getSurplusString(): String = "剩余$surplus%"
    /**
     * Progress is the absolute surplus, so -30 and 30 both give 30.
     */
    fun getGiftProcess(): Int = abs(surplus)
}
