/*
 * A CoverAdapter whose two hooks do nothing, so its cover gets only the base class's sizing,
 * positioning and styling.
 */
package com.syvonix.lib.applet.page.cover

import com.syvonix.lib.applet.page.components.cover.Cover

import android.content.Context
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

internal class PlainCoverAdapter(
        context: Context,
        iCover: Cover<PlainCoverAdapter>,
        coverView: FrameLayout
) : CoverAdapter(context, iCover, coverView) {
    override fun onParamsUpdated(coverParams: CoverParams) {
    }

    override fun onContentAttached(contentView: FrameLayout) {
    }
}
