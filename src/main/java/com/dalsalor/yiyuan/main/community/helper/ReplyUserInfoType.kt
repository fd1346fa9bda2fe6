package com.dalsalor.yiyuan.main.community.helper

/**
 * Which part of a reply's author info was tapped: the nickname or the avatar.
 */
enum class ReplyUserInfoType {
    NAME,
    ICON
}
