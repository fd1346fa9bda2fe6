/*
 * Gathers a user's header data (avatar, frame, signature, identities and medals) and derives
 * display flags and a report pair from it. postIdentity combines each MemberIdentity's postType
 * and description with the medal names into two comma-joined strings, using code 5 for medals. The
 * show helpers either return booleans from StringUtils checks or fall back to a resource string.
 */
package com.dalsalor.yiyuan.bean.personal

import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

data class MemberTitleBean(
    val frameImg: String = "", // 头像框
    val headImg: String = "", // 头像
    val vIcon: String = "", // 大v图标
    val userDesc: String = "", // 个性签名
    val username: String = "",
    val openId: String = "",
    var memberIdentityList: List<MemberIdentity> = ArrayList(),
    var userMedalList: ArrayList<UserMedal> = ArrayList(),
    var formSource: Triple<Int, Int, String>? = null,
    var focusStatus: Int = 0,
    var oneSelf: Int = 0
) {

    /**
     * Recomputed on every read. For example, identities of type 0 and 4 plus one medal give the
     * type "1,6,5", and the name lists both descriptions and then the medal name.
     */
    val postIdentity: Pair<String, String>
        get() {
            var type = if (memberIdentityList.isNotEmpty()) {
                memberIdentityList.joinToString(",") { "${it.postType}" }
            } else {
                ""
            }

            var name = if (memberIdentityList.isNotEmpty()) {
                memberIdentityList.joinToString(",") { it.identityDesc }
            } else {
                ""
            }

            // Only one 5 is appended, however many medals the list holds.
            if (userMedalList.isNotEmpty()) {
                // 用户勋章
                type += ",5"
            }

            val medalName = if (userMedalList.isNotEmpty()) {
                userMedalList.joinToString(",") { it.name }
            } else {
                ""
            }

            if (!AppUtils.isBlank(medalName)) {
                name = "$name,$medalName"
            }

            return Pair(type, name)
        }

    fun showFrameImg() = StringUtils.isNotEmpty(frameImg)

    /**
     * Returns the default signature resource when userDesc is empty.
     */
    fun showUserDesc(): String {
        return if (StringUtils.isNotEmpty(userDesc)) {
            userDesc
        } else {
            ResExpFun.getStringById(R.string.default_signature)
        }
    }

    fun vIconShowStatus(): Boolean = StringUtils.isNotEmpty(vIcon)
}
