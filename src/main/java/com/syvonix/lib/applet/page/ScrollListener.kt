/*
 * Scroll callbacks; the two-argument overload does nothing by default.
 */
package com.syvonix.lib.applet.page

interface ScrollListener {

    fun onScrollChanged(
        l: Int,
        t: Int,
        isScroll: Boolean
    )

    fun onScrollChanged(
        l: Int,
        t: Int
    ) {
    }
}
