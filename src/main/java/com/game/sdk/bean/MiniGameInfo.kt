/*
 * Describes a mini game and its account choices; implements Serializable so it can go through Java
 * serialization.
 */
package com.game.sdk.bean

import java.io.Serializable

/**
 * tipRecord has no default, so every call must pass it, even as null.
 */
data class MiniGameInfo(
        val gameId: Int = 0,
        val gameName: String = "",
        val icon: String = "",
        val miniGameAppId: String = "",
        var hasGift: Boolean = false,
        var lastUsedAccountId: Int = -1,
        var defaultLoginAccountId: Int = -1,//默认登录的账号id
        var tipRecord: List<TipRecordBean>?
) : Serializable
