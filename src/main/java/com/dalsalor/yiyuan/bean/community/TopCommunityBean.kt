/*
 * Data holder for a community entry where hasSelected is the only mutable field and imRoomType is
 * private, read only through getNimRoomType.
 */
package com.dalsalor.yiyuan.bean.community

data class TopCommunityBean(
    val tid: String = "",
    val circleId: String = "",
    val gameId: Int = 0,
    val communityId: Int = 0,
    val communityName: String = "",
    val communityLogo: String = "",
    val inPlaying: Int = 0,
    val roomId: Int = 0,
    private val imRoomType: Int = 0,
    var hasSelected: Boolean = false,
    private val communityType: Int = 0
) {
    fun getNimRoomType(): Int {
        // imRoomType 0 maps to 1 and every other value, including negatives, maps to 5; for
        // example 2 gives 5.
        return when (imRoomType) {
            0 -> 1
            else -> 5
        }
    }
}
