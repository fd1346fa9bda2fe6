/*
 * Supplies the root view for a load-more footer by inflating red_envelope_item_footer_layout into
 * the given parent instead of the inherited layout.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.util.getItemView
import com.norteria.kapaiougdt00.R
import loadmore.MessageLoadMoreView

class FooterViewProvider : MessageLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.red_envelope_item_footer_layout)
    }
}
