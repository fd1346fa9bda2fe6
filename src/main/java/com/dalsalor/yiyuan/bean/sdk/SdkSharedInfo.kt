/*
 * Immutable bundle of device identifiers, guest id and jump link, defaulting empty.
 */
package com.dalsalor.yiyuan.bean.sdk

data class SdkSharedInfo(
    val oaid: String = "",         //oaid
    val androidId: String = "",     //androidId
    val guestId: String = "",       //游客id
    val jumpLink: String = ""
)
