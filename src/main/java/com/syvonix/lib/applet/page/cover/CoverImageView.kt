/*
 * Cover view whose content is an image. It owns a CoverImageAdapter built with this view as both
 * cover and container, and it forwards the size that adapter reports to an optional
 * SizeChangedListener.
 */
package com.syvonix.lib.applet.page.cover

import com.syvonix.lib.applet.page.components.cover.Cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

class CoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    callback: Cover.CoverTouchListener? = null,
    private val listener: SizeChangedListener? = null
) : AbstractCover<CoverImageAdapter>(context, attrs, defStyleAttr, callback) {


    private val adapter = CoverImageAdapter(context, this)

    override val coverAdapter: CoverImageAdapter
        get() = adapter

    /**
     * Only passes this view's inScrollCoverView flag on to the nested cover; the cover is not
     * added as a child here.
     */
    override fun addCover(cover: Cover<out CoverAdapter>) {
        if (cover is View) {
            cover.coverParams.inScrollCoverView = coverParams.inScrollCoverView
        }
    }

    fun notifySizeChanged(width: Int, height: Int) {
        listener?.onSizeChanged(this, width, height)
    }

    interface SizeChangedListener {
        fun onSizeChanged(view: CoverImageView, width: Int, height: Int)
    }

    /**
     * The adapter property is initialised by the primary constructor before this body runs, so
     * attachCover can use it right away.
     */
    constructor(
        context: Context,
        parent: FrameLayout,
        coverParams: CoverParams,
        pageCore: PageCore?,
        callback: Cover.CoverTouchListener?,
        listener: SizeChangedListener?
    ) : this(context, null, 0, callback, listener) {
        attachCover(parent, coverParams, pageCore)
    }

}
