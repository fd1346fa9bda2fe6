/*
 * A game account role and its server.
 */
package com.dalsalor.yiyuan.bean.welfare2

data class WelfareAccountRoleBean(
    val roleId: String = "",// 角色ID
    val roleName: String = "",// 角色昵称
    val serverId: String = "",// 角色服务器id
    val serverName: String = ""// 角色服务器
){
    /**
     * Matches on roleName and serverName only; roleId and serverId are ignored.
     */
    fun isSameRole(other: WelfareAccountRoleBean): Boolean{
        return roleName == other.roleName
                && serverName == other.serverName
    }
}
