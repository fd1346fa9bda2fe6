package com.dalsalor.yiyuan.bean.welfare2

/**
 * 福利是否可见状态
 */

data class WelfareRechargeValidateBean(
    val amountMsg: String = "",    //累计消费金额
    val reach:Boolean=false,        //是否满足条件1(充值金额达到档位)
    val activityDateApply:Boolean=false,    //活动时间是否过期
    val activityModelStatus:Boolean=false,  //活动所属是否被删除
    val warnMsgList:List<String>  = emptyList(),   //红色提醒文本
    val joinTime:String = "",        //申请时间
    val reachWelfareContentList:List<WelfareApplyTierBean> = emptyList(),   //达到条件的档位及描述列表
    val reachWelfareContentMsg:String = ""          //达到条件的档位及描述列表所属段落文本
)
