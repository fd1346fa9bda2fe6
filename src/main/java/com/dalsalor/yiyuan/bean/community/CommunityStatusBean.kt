/*
 * Holds two mutable mute flags, both false by default, so callers can change them in place.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunityStatusBean(
    var mute:Boolean = false,
    var allMute:Boolean = false
)
