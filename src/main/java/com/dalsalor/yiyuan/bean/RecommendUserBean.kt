/*
 * Holds one recommended user, with badge lists defaulting to empty and a derived focus flag.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

data class RecommendUserBean(
    val userId: String?,
    val username: String?,
    val headImg: String?,
    val frameImg: String?,
    val nickName: String?,
    val fansCount: String?,
    val membersDesc: String?,
    val openid: String?,
    var focusStatus: Int?,
    val memberIdentityList: List<UserTitleBean> = listOf(),
    val userMedalDetailList: List<UserMedal> = listOf()
) {
    /**
     * Recomputed on each read, so reassigning the mutable focusStatus changes it; null counts as
     * not focused.
     */
    val isFocused: Boolean
        get() = focusStatus == 1
}
