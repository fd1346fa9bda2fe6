/*
 * Declares the contract for a cover: a FrameLayout holding its content, an adapter of type T,
 * current CoverParams, an optional parent cover for nesting, and an optional listener that
 * receives touches together with the cover touched.
 */
package com.syvonix.lib.applet.page.components.cover

import android.view.MotionEvent
import android.widget.FrameLayout

import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.cover.CoverAdapter

interface Cover<T : CoverAdapter> {

    val callback: CoverTouchListener?

    var coverParams: CoverParams

    val contentView: FrameLayout

    val coverAdapter: T

    var parentCover: Cover<out CoverAdapter>?

    /** Takes a cover nested in this one. */
    fun addCover(cover: Cover<out CoverAdapter>)

    fun showCover(coverParams: CoverParams)

    fun interface CoverTouchListener {
        fun onCoverTouch(cover: Cover<out CoverAdapter>, event: MotionEvent)
    }

}
