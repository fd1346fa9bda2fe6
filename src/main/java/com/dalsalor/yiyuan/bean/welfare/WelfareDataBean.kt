/*
 * Carries one welfare activity's settings and classifies its template from activityTemplate.
 */
package com.dalsalor.yiyuan.bean.welfare

/**
 * activityTemplate 1 means standard and 2 means blank; any other value makes both checks false.
 */
data class WelfareDataBean(
    var activityEndTime: String,
    var activityTemplate: Int,
    var activityTime: String = "",
    var activityTimeType: Int,
    var activityType: Int,
    var autoSend: Int,
    var connectActivityId: Int,
    var ortherSendType: String = "",
    var sendTime: String = "",
    var sendType: Int,// 礼包发放方式，1为页游，2为端游
    var title: String = ""
){
    // 是空白模板
    fun isEmptyTemplate() = activityTemplate == 2

    // 是标准模板
    fun isStandardTemplate() = activityTemplate == 1
}
