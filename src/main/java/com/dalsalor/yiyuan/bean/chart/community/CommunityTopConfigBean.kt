/*
 * Holds a community page's header settings and builds display values from them. When communityType
 * is 1, the title and logo come from the circle fields; any other value uses the game fields. The
 * hot count and the comment total become labels with a suffix added.
 */
package com.dalsalor.yiyuan.bean.chart.community

import com.dalsalor.yiyuan.utils.StringUtils

class CommunityTopConfigBean(
    val gameName : String = "",
    val publishStatus : Int = 0,
    val focusStatus : Int = 0,
    val gameNamePrefix : String = "",
    val gameNameSuffix : String = "",
    val hasCommunityRed : Boolean = false,
    val circleHotNum : String = "",
    val communityCommentTotal : String = "",
    val gameIcon : String = "",
    val circleName : String = "",
    val circleIcon : String = "",
    val headerImg : String = "",
    val gameId : Int = 0,
    val communityType : Int = 0,
    val communityModule: List<CommunityModule> = emptyList(),
    val notice: List<CommunityNotice> = emptyList(),
    val androidCommunityName: String?=null,
    val communityLogo:String?=null,
    val comSignUserData : CommunitySignConfigBean? = null,
)  {

    fun getTopTitleName(): String = if (communityType == 1) circleName else gameName

    fun showSpaceCircle(): Boolean {
        // True only when both count strings are non-empty, as StringUtils judges them.
        return StringUtils.isNotEmpty(circleHotNum) && StringUtils.isNotEmpty(communityCommentTotal)
    }

    fun getLogo(): String = if (communityType == 1) circleIcon else gameIcon

    /**
     * An empty count gives an empty label, not a suffix on its own. For example, "120" becomes
     * "120热度".
     */
    fun getHotStr(): String = if (StringUtils.isEmpty(circleHotNum)) "" else "${circleHotNum}热度"

    fun getCommentTotal(): String = if (StringUtils.isEmpty(communityCommentTotal)) "" else "${communityCommentTotal}帖子"
}
