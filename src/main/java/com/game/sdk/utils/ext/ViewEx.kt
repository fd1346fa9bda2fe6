/*
 * Detaches a view from its ViewGroup parent; views without one are untouched.
 */
package com.game.sdk.utils.ext

import android.view.View
import android.view.ViewGroup

object ViewEx {
    fun View.removeParent(){
        val p = this.parent
        if (p != null && p is ViewGroup){
            p.removeView(this)
        }
    }
}
