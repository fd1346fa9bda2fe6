/*
 * Keeps this container hidden while it is empty: a hierarchy listener set in init makes it VISIBLE
 * when a Cover child is added and GONE once the last child is removed, passing each change to
 * VdsAgent too. Adding a child that is not a Cover leaves visibility as it was.
 */
package com.syvonix.lib.applet.page.cover

import com.syvonix.lib.applet.page.components.cover.Cover

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.growingio.android.sdk.autoburry.VdsAgent

class AutoHideFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // A ViewGroup holds only one hierarchy listener, so setting another one elsewhere would
        // replace this one and stop the auto show and hide.
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                showIfCover(child)
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                hideIfEmpty()
            }

        })
    }

    private fun hideIfEmpty() {
        if (childCount < 1) {
            visibility = GONE
            VdsAgent.onSetViewVisibility(this, GONE)
        }
    }

    private fun showIfCover(view: View?) {
        if (view is Cover<*>) {
            visibility = VISIBLE
            VdsAgent.onSetViewVisibility(this, VISIBLE)
        }
    }

}
