package com.syvonix.lib.applet.page.components.cover

import android.view.MotionEvent
import android.widget.FrameLayout

import com.syvonix.lib.applet.page.components.coverview.model.CoverParams

/**
 * Contract for a cover view: it owns a FrameLayout content view, an adapter of type T, its params,
 * and an optional parent cover.
 */
internal interface Cover<T : CoverAdapter> {

    fun getCoverParams(): CoverParams

    fun setCoverParams(coverParams: CoverParams)

    fun getContentView(): FrameLayout

    fun getCoverAdapter(): T

    fun setParentCover(parent: Cover<out CoverAdapter>)

    fun getParentCover(): Cover<out CoverAdapter>?

    fun showCover(coverParams: CoverParams)

    /**
     * Single-method interface so a lambda can receive touches on a cover with the raw event.
     */
    fun interface CoverTouchListener {
        fun onCoverTouch(cover: Cover<out CoverAdapter>, event: MotionEvent)
    }

}
