/*
 * Lists chat group prompt kinds as plain constants, with no codes or lookup.
 */
package com.dalsalor.yiyuan.enums

enum class ChatGroupPromptType {
    NONE,
    RED_PACKAGE,
    ACTIVITY,
    COMMUNITY,
    WIKI,
    AIT,
    REPLY,
    UNREAD,
    SEX_TYPE_MALE,
    SEX_TYPE_FEMALE,
    PROMOTE
}
