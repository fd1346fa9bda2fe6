/*
 * Holds game and group-chat lists, each beside its own separate total count; fields default to
 * zero or empty.
 */
package com.dalsalor.yiyuan.bean.personal

data class PersonalFilesResult (

	var joinGroupChatTotal: Int = 0,
	var playGamesTotal: Int = 0,
	var playGamesVos: List<PlayGamesObj> = emptyList(),

	var joinGroupChatVos: List<JoinGroupObj> = emptyList(),

    var gameShow: Int = 0,

    )
