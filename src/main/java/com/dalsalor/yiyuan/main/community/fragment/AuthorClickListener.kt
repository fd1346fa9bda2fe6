/*
 * Handles a tap on a post's author: it reports the open event on every tap, then opens that
 * author's personal center only when both the author and its openid are present.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity

internal class AuthorClickListener(private val bean: CommunityDetailBean, private val fragment: CommunityDetailContentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        CommunityDetailGioHelper.reportCommunityOpen()
        bean.author?.openid?.let { PersonalCenterActivity.start(fragment.requireActivity(), it) }
    }
}
