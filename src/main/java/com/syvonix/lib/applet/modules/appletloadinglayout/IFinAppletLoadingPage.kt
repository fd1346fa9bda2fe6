package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The page shown over an applet while it loads, and when loading fails. A host app may give its
 * own (FinAppConfig.UIConfig.loadingLayoutCls): it names the two layouts and fills them in
 * onUpdate and onLoadingFailure.
 */
abstract class IFinAppletLoadingPage(context: Context) : FrameLayout(context) {

    /** The layout shown while the applet loads. */
    abstract fun getLoadingLayoutRes(): Int

    /** The layout shown when loading fails. */
    abstract fun getFailureLayoutRes(): Int

    /** Shows the applet's title and icon on the loading layout. */
    abstract fun onUpdate(title: String, avatar: String)

    abstract fun onLoadingFailure(title: String, desc: String)

    abstract fun onLoadingFailure(desc: String)

    val loadingLayout: View by lazy { createLoadingLayout().also { addView(it, matchParent()) } }

    val failureLayout: View by lazy {
        createFailureLayout().also {
            it.visibility = View.GONE
            addView(it, matchParent())
        }
    }

    protected open fun createLoadingLayout(): View =
        LayoutInflater.from(context).inflate(getLoadingLayoutRes(), this, false)

    protected open fun createFailureLayout(): View =
        LayoutInflater.from(context).inflate(getFailureLayoutRes(), this, false)

    /**
     * loading shows the loading layout (and hides the failure one); visible keeps this page over
     * the applet even when nothing is loading, for a page that is not ready yet.
     */
    fun setState(loading: Boolean, visible: Boolean) {
        loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            failureLayout.visibility = View.GONE
        }
        visibility = if (loading || visible) View.VISIBLE else View.GONE
    }

    private fun matchParent() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
}
