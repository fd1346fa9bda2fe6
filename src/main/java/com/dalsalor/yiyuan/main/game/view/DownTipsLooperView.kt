package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * Loops the "who is downloading" tips of the game detail one after another.
 */
class DownTipsLooperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    /**
     * Starts showing the tips in turn.
     */
    fun start() {
        startFlipping()
    }
}
