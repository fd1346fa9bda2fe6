/*
 * Mutable state of a user's card, covering validity, ptb counts, an optional activity and an
 * optional record list.
 */
package com.dalsalor.yiyuan.bean.card

class UserCardBean {
    var userid: Int = 0
    var memberId: String = ""
    var startTime: Int = 0
    var vaildTime: Long = 0
    var receivedPtbTimes: Int = 0
    var ptbNum: Int = 0 //剩余可领取元宝数
    var receivedPtbNum:Int = 0
    var activity: ActivityBean? = null
    /**
     * Null by default, which differs from an empty list.
     */
    var recordVos: List<RecordVosBean>? = null
    //是否展示续费按钮
    var showRenewButton : Boolean = true
}
