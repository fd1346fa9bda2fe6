/*
 * Boolean callback bound to a GameInfoFragment. A false value is a no-op, and the activity is
 * resolved only at call time, so the fragment must still be attached then.
 */
package com.dalsalor.yiyuan.main.game.fragment

import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity

/**
 * 结果为 true 时跳转到当前手机号认证页
 */
internal class Gift648ClickCallback(private val fragment: GameInfoFragment) : (Boolean) -> Unit {
    override fun invoke(sameOfficialPhone: Boolean) {
        if (sameOfficialPhone) {
            AuthCurrentPhoneActivity.jump(fragment.requireActivity(), false)
        }
    }
}
