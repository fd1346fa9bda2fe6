/*
 * Describes a red envelope message for a chat session; sessionType defaults to the NIM team value,
 * and companion constants name the state and type codes.
 */
package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

data class RedEnvelopeMsgBean(
        val reward_state:Int?,//1预告 2立即
        val author_icon:String?,
        val author_name:String?,
        val tid:String?,//红包id
        val tids:List<String>?,
        val title:String?,
        val redPackType:Int?,//红包类型  0 普通红包 1预订红包 2ob红包
        val id:Int?,//房间ID
        val pollingId:Int?,//轮询ID
        val sessionType:Int = SessionTypeEnum.Team.value) {

    /**
     * True only when reward_state is 1; null or 2 gives false.
     */
    val showForecast: Boolean
        get() = reward_state == 1

    companion object {
        const val REWARD_STATE_FORECAST = 1
        const val REWARD_STATE_IMMEDIATE = 2

        /**
         * Codes for redPackType.
         */
        const val RED_PACK_TYPE_NORMAL = 0
        const val RED_PACK_TYPE_RESERVE = 1
        const val RED_PACK_TYPE_OB = 2
    }
}
