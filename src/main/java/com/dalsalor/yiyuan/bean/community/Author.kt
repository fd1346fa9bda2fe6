/*
 * Parcelable author profile that can check whether it is the logged-in user and whether its frame
 * and badge images are set.
 */
package com.dalsalor.yiyuan.bean.community

import android.os.Parcelable
import android.text.TextUtils
import com.dalsalor.yiyuan.manager.UserManager
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
        val authDesc: String = "",
        val authType: Int = 0,
        val frameImg: String = "",
        val nickName: String = "",
        val openid: String = "",
        val userIcon: String = "",
        val userId: Int = 0,
        val vIcon: String = ""
) : Parcelable {

    fun isMyself(): Boolean =
            UserManager.getInstance().getUserData()?.let {
                // Missing user data or an empty id gives false; otherwise userId is compared as
                // text, e.g. 42 matches "42".
                return if (it.id.isEmpty()) false else userId.toString() == it.id
            } ?: false

    fun showFrameImg(): Boolean = !TextUtils.isEmpty(frameImg)

    fun showVIcon(): Boolean = !TextUtils.isEmpty(vIcon)
}
