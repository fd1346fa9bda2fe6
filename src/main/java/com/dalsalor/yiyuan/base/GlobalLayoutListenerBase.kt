/*
 * Global layout listener whose callback does nothing on layout changes.
 */
package com.dalsalor.yiyuan.base

import android.view.ViewTreeObserver

class GlobalLayoutListenerBase : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
    }
}
