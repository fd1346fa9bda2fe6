/*
 * Holds one game role entry: the game's catalogue details plus the player's role, server and VIP
 * data, with equals, hashCode and copy generated over all fields.
 */
package com.dalsalor.yiyuan.bean.game

/**
 * No field is nullable or defaulted, so every value must be supplied.
 */
data class MyGameRoleResult(
    val categoryName: String,
    val categoryid: Int,
    val createTime: Int, //创建时间
    val discount: Int,
    val exchange: String,
    val gameDownUrl: String,
    val gameIcon: String, //游戏图标
    val gameId: Int,
    val gameName: String,
    val gameTagList: List<Any>,
    val imei: String,
    val isBtGame: Int,
    val level: Int,
    val mac: String,
    val onlineStatus: Int,
    val openServerFirst: Int,
    val openServerTimeStr: String,
    val roleId: String, //角色id
    val roleName: String, //角色名称
    val score: Double, //游戏评分
    val serverId: String, //服务器id
    val serverName: String, //服务器名称
    val shortdesc: String,
    val tagList: List<Any>,
    val trackingId: Int,
    val updateTime: Int,
    val userId: Int,
    val vipLevel: Int, //vip等级
    val vipTag: String
)
