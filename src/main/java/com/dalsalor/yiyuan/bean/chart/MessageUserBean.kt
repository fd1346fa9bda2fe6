/*
 * Holds the display data for a chat message's sender and derives the role label, role background
 * and visibility flags the message view needs. Every helper reads the mutable fields at call time,
 * so changing a var changes later results.
 */
package com.dalsalor.yiyuan.bean.chart

import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.norteria.kapaiougdt00.R

data class MessageUserBean(
    /**
     * 用戶昵稱
     */
    var nickName: String = "",

    /**
     * 用戶頭像
     */
    var url: String = "",

    /**
     * 用戶類型
     */
    var idaType: Int?,

    /**
     * 官方標誌
     */
    var officialImg: String?,

    /**
     * 標籤列表
     */
    var labelList: List<UserTitleBean>?,

    /**
     * 頭像框
     */
    var frameImg: String? = "",

    /**
     * 用戶名
     */
    var userName: String = "",

    /**
     * 氣泡框
     */
    var isDressBubble: Boolean = false,

    /**
     * 用戶ID
     */
    var accId: String = "",

    /**
     * 文字顏色
     */
    var bubbleFontColor: Int? = null,

    /**
     * 群成员扩展信息
     */
    val memberExtension: TeamMemberExtension? = null,

    /**
     * 勋章列表
     */
    var medalList: List<UserMedal>?
) {
    /**
     * Owner always gets the fixed gradient; other roles use managerType's bgRes. The result is
     * null when memberExtension or managerType is null.
     */
    fun roleBackground(): Drawable? = memberExtension?.run {
        when (roleType) {
            TeamMemberType.Owner -> ContextCompat.getDrawable(
                BTApp.getContext(), R.drawable.shape_gradient_ff6b6b_to_ffb736
            )

            else -> managerType?.let {
                ContextCompat.getDrawable(BTApp.getContext(), it.bgRes)
            }
        }
    }

    /**
     * Uses the same branching as roleBackground: owner gets the fixed owner label, others get
     * managerType's desc. orEmpty turns a missing extension or desc into "".
     */
    fun roleName(): String = memberExtension?.run {
        when (roleType) {
            TeamMemberType.Owner -> "圈主"
            else -> managerType?.desc
        }
    }.orEmpty()

    fun showFrameImg(): Boolean {
        // TextUtils.isEmpty treats null and "" alike, so the default "" hides the frame just as
        // null does.
        return !TextUtils.isEmpty(frameImg)
    }

    fun showOfficial(): Boolean {
        return !TextUtils.isEmpty(officialImg)
    }

    fun showRole(): Boolean {
        // Recomputes roleName on each call, so the role shows only for the owner or a non-empty
        // manager desc.
        return !TextUtils.isEmpty(roleName())
    }

    companion object {
        const val IMG_HOST = "https://cdn.host.example/app/images/auto_increment/"
        const val MEDAL_IMG_HOST = "http://cdn.host.example/app/images/auto_increment/medal/"
    }

}
