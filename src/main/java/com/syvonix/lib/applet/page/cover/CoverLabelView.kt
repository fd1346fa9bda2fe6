/*
 * Cover view that shows a text label through a CoverLabelAdapter, which uses this view as both
 * cover and container, and that can also host nested covers.
 */
package com.syvonix.lib.applet.page.cover

import com.syvonix.lib.applet.page.components.cover.Cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

class CoverLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    callback: Cover.CoverTouchListener? = null
) : AbstractCover<CoverLabelAdapter>(context, attrs, defStyleAttr, callback) {


    private val adapter = CoverLabelAdapter(context, this, this)

    override val coverAdapter: CoverLabelAdapter
        get() = adapter

    /**
     * Nested covers take this view's inScrollCoverView flag and are added as wrap-content
     * children.
     */
    override fun addCover(cover: Cover<out CoverAdapter>) {
        if (cover is View) {
            cover.coverParams.inScrollCoverView = coverParams.inScrollCoverView
            addView(cover, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Attaches to the parent right after construction, once the adapter property has been set.
     */
    constructor(context: Context, parent: FrameLayout, coverParams: CoverParams, pageCore: PageCore?, callback: Cover.CoverTouchListener?) : this(context, null, 0, callback) {
        attachCover(parent, coverParams, pageCore)
    }

}
