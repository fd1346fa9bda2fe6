/*
 * Holds one user's entry in a reward ranking, including avatar, nickname, openid, coin total,
 * identity list and two integer flags that the methods turn into booleans.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

data class RewardRandingBean(
    val headImg: String?,
    val nickName: String?,
    val openid: String?,
    val rewardCoinSum: Int?,
    val authType: Int?,
    val haveAdminAssociation: Int?,
    var memberIdentityList: ArrayList<UserTitleBean> = arrayListOf()
) {
    //是否管理员
    fun getHaveAdminAssociationBoolean(): Boolean {
        // Only the value 1 counts as true; null or any other value gives false.
        return haveAdminAssociation == 1
    }

    //是否官方认证
    fun isOfficiallyAuth(): Boolean {
        // The same rule applies here: authType 1 gives true, while null, 0 or 2 give false.
        return authType == 1
    }
}
