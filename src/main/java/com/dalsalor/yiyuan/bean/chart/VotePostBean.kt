/*
 * Carries chat-room, sender, card and vote fields for a vote post, with operator_id always set at
 * construction.
 */
package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.manager.UserManager

data class VotePostBean(
    var im_ID:String ="", // im聊天室 id
    var im_name:String ="", // im 聊天室名称
    var yunxin_message_ID:String ="", // 云信唯一发送人的身份
    var sender_ACCID:String = "", // 发送人的accid
    var sender_nickname:String = "", // 发送人的昵称
    var message_content:String = "", //发送的内容
    var sender_id:String = "",  // 当前用户的user id
    var community_card_ID:String = "", // 当前点击的卡片id
    var operator_id: String = "",
    var voteCancel : Int = 0,
    var voteSelect: Int =0,
    var voteResult: String? =null
){
    /**
     * 构造参数赋值后才执行，所以传入的 operator_id 会被覆盖；没有用户数据时为空字符串。
     */
    init {
        // 操作人始终取当前登录用户
        operator_id = UserManager.getInstance().userData?.id ?:""
    }
}
