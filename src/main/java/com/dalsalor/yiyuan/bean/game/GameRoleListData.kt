/*
 * Holds one game role's server, level and VIP fields, with a helper that tells whether a string is
 * non-empty.
 */
package com.dalsalor.yiyuan.bean.game

import android.text.TextUtils

data class GameRoleListData(
    var gameId: Int = 0,
    var level: String = "",
    var roleId: String = "",
    var roleName: String = "",
    var serverId: String = "",
    var serverName: String = "",
    var vipLevel: String = ""
) {
    /**
     * Only a zero-length string gives false; any other, even a single space, gives true.
     */
    fun canVisibility(string: String): Boolean {
        return !TextUtils.isEmpty(string)
    }
}
