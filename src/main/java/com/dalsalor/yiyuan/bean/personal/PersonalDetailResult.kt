package com.dalsalor.yiyuan.bean.personal

import android.text.TextUtils

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

import java.util.ArrayList

/**
 * Every field has a default, so an instance built without arguments holds empty strings, zeros and
 * empty lists, and the count and score fields are kept as strings rather than numbers.
 */
data class PersonalDetailResult(
    var focusTotal: String = "",
    var headImg: String = "",
    var level: Int = 0,
    var openId: Int = 0,
    var membersDesc: String = "",
    var authDesc: String = "",
    var praiseTotal: String = "",
    var vIcon: String = "",
    var fansTotal: String = "",
    var score: String = "",
    var vipImage: String = "",
    var nickname: String = "",
    var authType: Int = 0,
    var focusStatus: Int = 0,
    var oneself: Int = 0,
    var frameImg: String = "",
    var authJumpLink: String = "",
    var jumpLinkList: ArrayList<TagJumpBean> = arrayListOf(),
    var banner: String = "",
    var memberIdentityList: ArrayList<UserTitleBean> = arrayListOf(),
    var communityCoinTotal: String = "",
    var dressUpUrl: String = "",
    var communityCoinJumpUrl: String = "",
) {
    /**
     * TextUtils.isEmpty treats both null and "" as empty, so this is true only when authDesc has
     * at least one character; a blank " " still counts.
     */
    fun showAuth(): Boolean {
        return !TextUtils.isEmpty(authDesc)
    }

    fun showVicon(): Boolean {
        return !TextUtils.isEmpty(vIcon)
    }

    fun showFrameImg(): Boolean {
        return !TextUtils.isEmpty(frameImg)
    }

    /**
     * 举报接口中level的描述
     * 0 白银, 1 黄金, 2 钻石, 3 星元V1, 4 星元V2, 5 星元V3
     */
    fun getReportLevel(): String {
        // Any level outside 0 to 5, negatives included, falls through to the else label.
        return when (level) {
            0 -> "白银"
            1 -> "黄金"
            2 -> "钻石"
            3 -> "星元V1"
            4 -> "星元V2"
            5 -> "星元V3"
            else -> "无"
        }
    }

    /**
     * 举报接口中Oneself的描述
     * 0 他人, 1 自己
     */
    fun getReportPeopleEnter(): String {
        // Only the value 1 maps to the self label; 0 and every other value give the other-person
        // label.
        return if (oneself == 1) "自己" else "他人"
    }

    fun getCommunityLevel(): String {
        return if (memberIdentityList.isNotEmpty()) {
            // Takes the first identity of type 1 in list order, and gives "" when no entry
            // matches.
            memberIdentityList.firstOrNull { it.type == 1 }?.identityDesc ?: ""
        } else {
            ""
        }
    }

}
