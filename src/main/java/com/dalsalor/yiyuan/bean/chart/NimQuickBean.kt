/*
 * Holds one quick-entry item's display, link and activity sign-up data as a data class, so every
 * field has a default and clone() hands back a new instance built by copy().
 */
package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean

data class NimQuickBean(
    var id: String="",
    var images: String = "",
    var jumpurl: String = "",
    var linkType: Int=0,  //0：发贴  1：跳攻略 2：选择游戏并填写内容发布评论 3：选择游戏跳转下载 4：填写简介 5：跳应用页 6:提问 8:游戏icon动图 9:游戏关联领取原 10默认 15新版本
    var subjectType: Int=0,
    var title: String = "",
    var gameOs: Int?=null, //游戏存在的系统类型：1-安卓，3-苹果，4-模拟器
    val activityTitle: String = "",
    val activityDesc: String = "",
    val bigImages:String="",
    val joinButtonShow: Int = 0,
    val joinButtonName: String = "",
    val joinCondition: Int = 0,
    val condition: String = "",
    var joinStatus: Int = 0,// 0报名未开始，1报名中，2候补名单，3报名结束,4已参加,5已结束
    var peoNum:Int=0,  //0表示不显示人数,
    val showEndTime: Long = 0,
    val nowTime: Long = 0,
) : ExpandableActivityBean(){
    
    /**
     * copy() passes only the constructor properties, so any state held by ExpandableActivityBean
     * is set up again by its own constructor rather than copied.
     */
    override fun clone() = copy()
    
    /** 16-wiki */
    fun wikiVisibility(type:Int): Boolean {
        // Only type 16 gives true; 15 or 0, for example, gives false.
        return when (type) {
            16 -> true
            else -> false
        }
    }
}
