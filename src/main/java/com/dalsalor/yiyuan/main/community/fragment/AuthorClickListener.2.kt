/*
 * Click handler that opens the personal center of the post's author, reporting a community-open
 * event first.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity

class AuthorClickListener(
    private val detailBean: CommunityDetailBean,
    private val fragment: CommunityDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The event is reported on every click, even when the author or openid is missing and
        // nothing opens.
        CommunityDetailGioHelper.reportCommunityOpen()
        val openid = detailBean.author?.openid ?: return
        PersonalCenterActivity.start(fragment.requireActivity(), openid)
    }
}
