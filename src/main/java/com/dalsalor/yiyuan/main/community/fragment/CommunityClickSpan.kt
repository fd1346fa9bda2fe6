/*
 * Turns a stretch of text into a link that picks a community. A tap reports the click through
 * GGSMD. It then posts the span's bean to the fragment's parent fragment manager under the same
 * request key the result list uses for item picks.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class CommunityClickSpan(
    val bean: SearchCommunityBean,
    val fragment: CommunitySearchResultFragment
) : ClickableSpan() {

    @Instrumented
    override fun onClick(widget: View) {
        VdsAgent.onClick(this, widget)
        GGSMD.reportPostChooseSearchEmptyClick(bean.communityId?.toString(), bean.communityName)
        fragment.parentFragmentManager.setFragmentResult(
            CommunitySearchResultFragment.REQUEST_KEY_SELECT_COMMUNITY, bundleOf(
                Pair(CommunitySearchResultFragment.BUNDLE_KEY_DATA, bean)
            )
        )
    }

    /**
     * Overriding without calling super drops the default underline and link colour, so the
     * fragment adds its own colour span.
     */
    override fun updateDrawState(ds: TextPaint) {
        // do nothing
    }
}
