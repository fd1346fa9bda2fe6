@file:JvmName("Views")

package apistub

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** The shown text view under this view whose text is the given text, or null. */
fun View.withText(text: String): View? = when {
    this is TextView && isShown && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/**
 * Touches this view where the user sees it: a down and an up at its centre, dispatched to its window's
 * root as a finger's touch is, so a view of 0 px or one covered by another gets nothing. Then runs what
 * the touch posted on the main thread.
 */
fun View.tap() {
    val at = IntArray(2)
    getLocationInWindow(at)
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** What a user reads beside this icon: the shown texts after it in its bar. */
fun View.countBeside(): String {
    val bar = parent as ViewGroup
    return (bar.indexOfChild(this) + 1 until bar.childCount).map { bar.getChildAt(it) }
        .filter { it is TextView && it.isShown }.joinToString("") { (it as TextView).text }
}
