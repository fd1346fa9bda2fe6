/*
 * Text measurement and view geometry helpers. getTextLineCount builds a StaticLayout that mirrors
 * the TextView's own text settings and caps the result at maxLines. On API 23+ it uses the
 * Builder; otherwise it uses the legacy constructor. The relative-position helpers walk up the
 * parent chain, summing offsets. postDelayWithRemember keeps at most one pending delayed Runnable
 * per view in a view tag, so cancelRememberedPostDelayed can find and remove it.
 */
package com.syvonix.lib.applet.util

import android.annotation.TargetApi
import android.graphics.Point
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.syvonix.lib.applet.R

@TargetApi(23)
fun TextView.createStaticLayout(width: Int): StaticLayout {
    // Copies line spacing, font padding, break strategy and hyphenation from the TextView, so the
    // measured line breaks follow its settings. A maxLines of -1 means unlimited and becomes
    // Int.MAX_VALUE.
    val builder = StaticLayout.Builder.obtain(
        text,
        0,
        text.length,
        paint,
        width
    ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(includeFontPadding)
        .setBreakStrategy(breakStrategy)
        .setHyphenationFrequency(hyphenationFrequency)
        .setMaxLines(if (maxLines == -1) Int.MAX_VALUE else maxLines)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        builder.setJustificationMode(justificationMode)
    }

    // Ellipsizing is skipped for editable text, that is, whenever a keyListener is set.
    if (ellipsize != null && keyListener == null) {
        builder.setEllipsize(ellipsize).setEllipsizedWidth(width)
    }

    return builder.build()
}

fun View.getRelativePositionTo(id: Int): Point {
    return Point(getRelativeLeftTo(id), getRelativeTopTo(id))
}

/**
 * 逐级累加父 View 的 top，直到父 View 的 id 等于传入的 id
 */
fun View.getRelativeTopTo(id: Int): Int {
    // Stops at the first ancestor whose id matches and excludes that ancestor's own top. With no
    // match, the sum runs to the root. For example, a view at top 10 inside a parent at top 20
    // inside the target gives 30.
    return if (parent is View) {
        if ((parent as View).id == id) {
            top
        } else {
            top + (parent as View).getRelativeTopTo(id)
        }
    } else {
        top
    }
}

fun TextView.getTextLineCount(width: Int): Int {
    // Compound padding includes drawable space. Width 300 with 10 on each side therefore measures
    // the text in 280px.
    val innerWidth: Int = width - compoundPaddingLeft - compoundPaddingRight
    var lineCount = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
            createStaticLayout(innerWidth).lineCount
        }
        else -> {
            createStaticLayoutLegacy(innerWidth).lineCount
        }
    }

    // Caps the count at maxLines; when maxLines is -1 there is no cap and the count is kept.
    if (maxLines != -1 && maxLines <= lineCount) {
        lineCount = maxLines
    }

    return lineCount
}

fun TextView.createStaticLayoutLegacy(width: Int): StaticLayout {
    // Unlike the Builder path, this sets no line limit, justification, break strategy or
    // hyphenation. Only the cap in getTextLineCount limits its count.
    return StaticLayout(
        text,
        0,
        text.length,
        paint,
        width,
        Layout.Alignment.ALIGN_NORMAL,
        lineSpacingMultiplier,
        lineSpacingExtra,
        includeFontPadding,
        ellipsize,
        width
    )
}

/**
 * 逐级累加父 View 的 left，直到父 View 的 id 等于传入的 id
 */
fun View.getRelativeLeftTo(id: Int): Int {
    return if (parent is View) {
        if ((parent as View).id == id) {
            left
        } else {
            left + (parent as View).getRelativeLeftTo(id)
        }
    } else {
        left
    }
}

/**
 * 判断当前的 ViewGroup 中是否存在满足传入类名的控件
 */
fun ViewGroup?.containsChildOfClass(clazz: Class<*>): Boolean {
    if (this == null) return false
    // Depth-first search over descendants only; the receiver itself is never tested against clazz.
    for (i in 0 until childCount) {
        val childView = getChildAt(i)
        if (clazz.isInstance(childView)) {
            return true
        } else {
            if (childView is ViewGroup && childView.containsChildOfClass(clazz)) {
                return true
            }
        }
    }

    return false
}

fun TextView.getCursorLine(): Int {
    val startPos = selectionStart
    return if (startPos == -1) {
        -1
    } else {
        // Returns a 1-based line number. Returns -1 when there is no selection or the view has no
        // layout yet.
        layout?.let { it.getLineForOffset(startPos) + 1 } ?: -1
    }
}

/**
 * 延迟执行回调，并将回调记录在 tag 中，以便之后取消
 */
fun View.postDelayWithRemember(delayMillis: Long, callback: Runnable) {
    // Cancelling first keeps at most one remembered callback per view, so a new call replaces the
    // pending one.
    cancelRememberedPostDelayed()

    val delayRunnable = object : Runnable {
        override fun run() {
            // Clearing the tag before running lets the callback schedule another remembered post
            // without cancelling itself.
            setTag(R.id.fin_applet_delay_runnable, null)
            callback.run()
        }
    }

    setTag(R.id.fin_applet_delay_runnable, delayRunnable)
    postDelayed(delayRunnable, delayMillis)
}

fun View.cancelRememberedPostDelayed() {
    val tag = getTag(R.id.fin_applet_delay_runnable)
    (tag as? Runnable)?.let {
        removeCallbacks(it)
        setTag(R.id.fin_applet_delay_runnable, null)
    }
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE
