/*
 * Holds one fan's avatar, nickname, level text and openid for a selectable list.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import java.io.Serializable

/**
 * isCheck and memberIdentityList are mutable vars with defaults, so callers can toggle selection
 * and fill titles afterwards.
 */
data class MembersFansBean(var isCheck:Boolean = false,
                           val headImg: String?,//用户头像地址
                           val nickname: String?,//用户昵称
                           val membersDesc: String?,//粉丝等级
                           val openid: String?,//用户openid
                           var memberIdentityList:ArrayList<UserTitleBean> = ArrayList()
): Serializable
