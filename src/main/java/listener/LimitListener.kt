package listener

import android.view.View

/** Told whether the tag flow is collapsed (limited) or shows every tag. */
fun interface LimitListener {
    fun onLimitChanged(view: View?, limited: Boolean)
}
