/*
 * Carries one user bubble's display data and turns its validity fields into a label.
 */
package com.dalsalor.yiyuan.bean.userinfo

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.utils.DateUtils
import com.norteria.kapaiougdt00.R

/**
 * 用户气泡
 */
data class UserBubbleBean(
    var checkStatus:Int = 0,//0是未读的，1是已读的
    var frameSampleImg:String = "",//气泡图片
    var frameId:Int = 0,//气泡id
    var frameName:String = "",//名字
    var timeType:Int = 0,//2为永久有效
    var endTime:Long = 0,//失效时间
    var status:Int = 0//是否使用，1未使用，2已使用
):BaseResult(){
    fun getEndTimeStr():String{
        // Permanent bubbles (timeType 2) get the forever label even when endTime is set.
        if(timeType == 2){
            return BTApp.getInstances().getString(R.string.forever_valid)
        }
        // Otherwise a positive endTime becomes a formatted date plus the valid-before suffix, and
        // zero or negative gives an empty string.
        if(endTime > 0){
            return DateUtils.formatDate(endTime) + BTApp.getInstances().getString(R.string.before_valid)
        }
        return ""
    }
    /**
     * Unread (checkStatus 0) counts as new.
     */
    fun isNewBubble() = checkStatus == 0
}
