package com.dalsalor.yiyuan.bean.search

/**
 * Strings default to empty and ids to 0, so an absent author yields blank fields rather than null.
 */
data class TopicAuthorBean(
    var authDesc: String = "", // 认证信息描述
    var authType: Int = 0, // 认证类型
    var nickName: String = "", // 用户昵称
    var frameImg: String = "", // 头像框地址
    var openid: String = "", // 用户openid
    var userIcon: String = "", // 用户头像
    var userId: Int = 0, // 用户id
    var vIcon: String = "" // v图标
)
