/*
 * Renders a Cover's label params into one TextView that fills the content area, setting text,
 * wrapping, ellipsis, size, letter spacing, alignment, color, weight and line height.
 * onParamsUpdated applies these in order and calls applyLineHeight last. That way the line count
 * used to cap the line height reflects the final text and font, and the cap keeps every line
 * within the cover's box height.
 */
package com.syvonix.lib.applet.page.cover

import com.syvonix.lib.applet.page.components.cover.Cover

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.util.coerceAtMostOrNull
import com.syvonix.lib.applet.util.dp2pixels as dpToPixels
import com.syvonix.lib.applet.util.getTextLineCount as getLineCount
import com.syvonix.lib.applet.util.orZero
import com.syvonix.lib.applet.utils.ColorUtil

// For TextView
class CoverLabelAdapter(context: Context, iCover: Cover<CoverLabelAdapter>, coverView: FrameLayout) : CoverAdapter(context, iCover, coverView) {

    private val textView by lazy {
        TextView(context).apply {
            maxLines = 1
        }
    }

    /**
     * Maps textAlign: "center" centres both ways, "right" gives END, and anything else, null
     * included, gives START.
     */
    private fun toGravity(align: String?): Int {
        return when (align) {
            "center" -> Gravity.CENTER
            "right" -> Gravity.END
            else -> Gravity.START
        }
    }

    /**
     * Divides the box height, less vertical padding, by the number of lines the text wraps to at
     * the box width; for example 100 px tall with no padding and 3 lines gives 33. Returns null
     * when there is no position, when the box is under 1 px, when there are no lines or when the
     * result is negative.
     */
    private fun getMaxLineHeight(): Int? {
        iCover.coverParams.position?.let { position ->
            val widthPx = position.width.orZero().dpToPixels(context)
            val heightPx = position.height.orZero().dpToPixels(context)
            if (widthPx < 1 || heightPx < 1) return null

            val paddingTop: Int = textView.paddingTop
            val paddingBottom: Int = textView.paddingBottom
            val lineCount = textView.getLineCount(widthPx)
            FLog.d("CoverViewAdapter", "getMaxLineHeight lineCount: $lineCount")
            if (lineCount < 1) {
                return null
            }
            return ((heightPx - paddingTop - paddingBottom) / lineCount).apply {
                if (this < 0) return null
            }
        }
        return null
    }

    override fun onContentAttached(contentView: FrameLayout) {
        contentView.addView(textView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onParamsUpdated(coverParams: CoverParams) {
        // Turns off extra font padding, so line height depends only on the font metrics and the
        // spacing set below.
        textView.includeFontPadding = false
        // Without a label nothing changes, and the previous text and style stay.
        iCover.coverParams.label?.let { label ->
            textView.text = label.content ?: ""
            if (label.whiteSpace == "nowrap") {
                textView.isSingleLine = true
                textView.maxLines = 1
            } else {
                // Any value other than "nowrap" allows unlimited lines, replacing the single line
                // set when the view is created.
                textView.isSingleLine = false
                textView.maxLines = Integer.MAX_VALUE
            }
            if ("ellipsis" == label.lineBreak) {
                textView.ellipsize = TextUtils.TruncateAt.END
            } else {
                textView.ellipsize = null
            }
            val fontSize = label.fontSize.orZero().toFloat()
            textView.textSize = fontSize
            // letterSpacing is measured in ems, so the value is divided by the font size; for
            // example 2 over 16 gives 0.125. At size 0 the previous spacing is kept.
            if (fontSize > 0) {
                textView.letterSpacing = label.letterSpacing.orZero().toFloat() / fontSize
            }
            toGravity(label.textAlign).apply {
                textView.gravity = this

                // 布局的 gravity 与 textView.gravity 保持一致
                val lp = textView.layoutParams as FrameLayout.LayoutParams
                lp.gravity = this
            }
            textView.setTextColor(ColorUtil.parseColor(label.color))
            textView.typeface = if (label.fontWeight == "bold") Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            applyLineHeight(label.lineHeight)
        }
    }

    private fun applyLineHeight(lineHeight: Double?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Stops fallback fonts from making lines taller than the height set here.
            textView.isFallbackLineSpacing = false
        }
        val spacingExtra = textView.lineSpacingExtra
        val lineSpacingMultiplier = textView.lineSpacingMultiplier
        val fontHeight = textView.paint.getFontMetricsInt(null)

        val newlineHeight = lineHeight?.dpToPixels(context).orZero()
        val maxLineHeight = coerceAtMostOrNull(getMaxLineHeight(), newlineHeight)
        val lineHeightPixels =
            if (newlineHeight > maxLineHeight) {
                maxLineHeight
            } else {
                newlineHeight
            }
        FLog.d("CoverViewAdapter", "newlineHeight: $lineHeightPixels, maxLineHeight: $maxLineHeight spacingExtra: $spacingExtra, lineSpacingMultiplier: $lineSpacingMultiplier, fontHeight: $fontHeight")
        // 目标行高与字体高度之差作为额外行间距
        val add = lineHeightPixels - fontHeight * lineSpacingMultiplier
        // For example, a target of 24 px with font height 19 and multiplier 1 gives 5 px of extra
        // spacing. A result of 0 or less leaves the earlier spacing in place, so spacing is never
        // reduced here.
        if (add > 0) {
            FLog.d("CoverViewAdapter", "setLineSpacing add: $add, lineSpacingMultiplier: $lineSpacingMultiplier")
            textView.setLineSpacing(add, lineSpacingMultiplier)
        }
    }

}
