package com.dalsalor.yiyuan.bean.main

import com.dalsalor.yiyuan.utils.StringUtils

/**
 * 消息中心小红点bean
 */
data class MessageRedPointBean (

    // 顶部小红点
    var redPoint: Int = 0,
    // 消息条数
    var msgCount: Int = 0,
    // 消息提示文本
    var messageTips: String = ""


){

    /**
     * 小红点 数字
     */
    val showCountStr : String
        get() {
            // When StringUtils treats messageTips as empty, messageTips itself is returned, not a
            // number.
            if(StringUtils.isEmpty(messageTips)){
                return messageTips
            }
            // Counts above 99 are capped for display, e.g. 150 shows "99+".
            if (msgCount > 99){
                return  "99+"
            }
            return msgCount.toString()
        }
    fun showMsgCount() : Boolean{
        // 这里开始判断数字
        if(StringUtils.isEmpty(messageTips)){
            return true
        }
        return  msgCount > 0
    }

    /**
     * 只判断是否显示小红点 （没有数字,只有一个红点）
     */
    val showRedPointBarely :Boolean
        get() = redPoint == 1

    /**
     * 是否显示小红点
     */
    fun showRedPoint() :Boolean {
        // 有数字 直接走数字，不显示小红点
        if (showMsgCount()){
            // The number badge takes priority, so the plain dot shows only when messageTips is
            // non-empty and msgCount is 0 or less.
            return false
        }
        return redPoint == 1
    }
}
