/*
 * Carries one avatar frame's data; its expiry label comes from endTime alone and ignores status
 * and startTime.
 */
package com.dalsalor.yiyuan.bean.userinfo

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseResult
import com.dalsalor.yiyuan.utils.DateUtils
import com.norteria.kapaiougdt00.R

/**
 * 用户头像框
 */
data class UserFrameBean(
    var frameImg:String,//图片
    var frameId:Int,//头像框id
    var frameName:String,//名字
    var startTime:Long,//开始时间
    var endTime:Long,//失效时间
    var id:Int,
    var status:Int//1有效，2无效，3待生效
):BaseResult(){
    fun getTimeStr():String{
        // A positive endTime yields the formatted date plus the valid-before suffix, and otherwise
        // the label is empty.
        if(endTime > 0){
            return DateUtils.formatDate(endTime) + BTApp.getInstances().getString(R.string.before_valid)
        }
        return ""
    }
}
