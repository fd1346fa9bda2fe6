/*
 * Waits for the content view's first layout, so the post body renders with the view's measured
 * width.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.view.View
import com.dalsalor.yiyuan.bean.CommunityDetailBean

internal class ContentLayoutChangeListener(private val fragment: CommunityDetailContentFragment, private val bean: CommunityDetailBean) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener removes itself first, so rendering runs once. Null content renders as empty
        // text.
        v.removeOnLayoutChangeListener(this)
        fragment.contentVm.renderContent(bean.content ?: "", v.width)
    }
}
