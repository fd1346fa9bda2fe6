/*
 * Carries one game's detail fields, keeps reservation fields mutable, and adds helpers that read a
 * tag by position and test status codes.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class GetImGameDetailBean(
    val gameIcon: String?,
    val gameName: String?,
    val gameScore: String?,
    val status: Int?,
    var reserveStatus: Int?,
    var reserve: Int?,
    val tagList: List<String> = listOf(),
    val gameId: Int?,
    val downloadUrl: String?,
    val packageName: String?,
    val md5code: String?,
    val packageType: Int?,
    val openServerTimeStr: String?,
    val gameTagList: List<GameTag> = arrayListOf(),
    val headerImg: String?,
    val horn: String?,
    val gameOs: Int?,
    var activityId: String? = null,
    var activityName: String? = null
) {
    fun getTag(index: Int): String {
        // An out-of-range index returns an empty string instead of throwing.
        return tagList.getOrNull(index) ?: ""
    }

    fun isUserReserved() = reserve == 1

    fun shouldCheckOrder(): Boolean {
        // Because && binds before ||, this is true for status 0, or for status 2 with
        // reserveStatus 1; null values give false.
        return status == 2 && reserveStatus == 1 || status == 0
    }
}
