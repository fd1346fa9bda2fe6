/*
 * Describes a failed sign attempt for one game; every field must be supplied.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunitySignFailedBean(
    val gameId: Int,
    val packageName: String,
    val gameType: Int,
    val failedReason: String,
    val failedType: Int
)
