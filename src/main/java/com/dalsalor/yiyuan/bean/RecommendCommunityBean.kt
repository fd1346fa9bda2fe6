/*
 * Holds one recommended community, with flags derived from its integer status codes.
 */
package com.dalsalor.yiyuan.bean

data class RecommendCommunityBean(
    val communityId: Int?,
    val communityName: String?,
    val communityLogo: String?,
    val hotNum: String?,
    val inPlaying: Int?,
    val commentNum: String?,
    val gameId: Int?,
    val circleTid: String?,
    val circleId: String?,
    var focusStatus: Int?
) {
    /**
     * True only when inPlaying is exactly 1; null or any other value gives false.
     */
    val inPlayingBoolean: Boolean
        get() = inPlaying == 1

    val isFocused: Boolean
        get() = focusStatus == 1
}
