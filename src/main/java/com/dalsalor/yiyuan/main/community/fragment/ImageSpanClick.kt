/*
 * Makes one image in the post body clickable. A tap reports the click, then opens the image reader
 * at this image's position over all the body's image sources.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import com.dalsalor.yiyuan.main.community.helper.CommunityDetailGioHelper
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity

internal class ImageSpanClick(
    private val spans: Array<ImageSpan>,
    private val fragment: CommunityDetailContentFragment,
    private val position: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        CommunityDetailGioHelper.reportShareClick()
        ImageReaderActivity.startReader(
            fragment.requireActivity(),
            position,
            spans.map {
                it.source ?: ""
            } as ArrayList<String>,
            CommunityDetailGioHelper.getImageSourceType(fragment.articleId ?: "", 2)
        )
    }
}
