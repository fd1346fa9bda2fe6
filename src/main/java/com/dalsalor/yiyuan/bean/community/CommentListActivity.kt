/*
 * Parcelable lottery activity shown on the comment list, whose status defaults to the
 * login-required value.
 */
package com.dalsalor.yiyuan.bean.community

import android.os.Parcelable
import com.dalsalor.yiyuan.utils.DateUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentListActivity(
    val activityId: String?, // 列表页摇号参与抽奖活动id
    val activityName: String?, // 列表页摇号参与抽奖活动名称
    val status: Int? = CommentActivityStatus.GOTO_LOGIN.value, // 列表页摇号参与抽奖活动  评论页活动按钮状态

    val endTime: String?, // 列表页摇号参与抽奖活动 开奖时间
    val jumpUrl: String?  // 列表页摇号参与抽奖活动  跳转地址
) : Parcelable {

    /**
     * endTime must hold a numeric string, because toLong converts it before DateUtils formats it.
     */
    fun getEndTimeStr(): String = "开奖时间 : ${endTime?.let { DateUtils.formatDate(it.toLong()) }}"
}
