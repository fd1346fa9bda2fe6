@file:JvmName("Views")

package apistub

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The shown text view under this view whose text is the given text, or null. */
fun View.withText(text: String): View? = when {
    this is TextView && isShown && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
