/*
 * Sizes, positions and styles a cover view from CoverParams and gives subclasses two hooks. attach
 * stores the params on the Cover and tags the view with the viewId. It then adds the view to a
 * plain parent, or hands it to a parent cover's addCover, and finally calls onContentAttached and
 * applyParams. applyParams merges the new params into the stored ones and sets size in dp,
 * translation and background. It also sets padding, scale, rotation, opacity and z, calls
 * onParamsUpdated, and requests layout only when the size changed.
 */
package com.syvonix.lib.applet.page.cover

import com.syvonix.lib.applet.page.components.cover.Cover

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewParent
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.PlayerWindow
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.util.DimensionUtils
import com.syvonix.lib.applet.util.dp2pixels as dpToPixels
import com.syvonix.lib.applet.util.numberOrZero
import com.syvonix.lib.applet.util.stringOrDefault
import com.syvonix.lib.applet.utils.ColorUtil

/**
 * iCover owns the stored params and parent link; cover is the view that gets moved and styled.
 */
abstract class CoverAdapter constructor(
        protected val context: Context,
        protected val iCover: Cover<out CoverAdapter>,
        val cover: FrameLayout
) {
    abstract fun onContentAttached(contentView: FrameLayout)

    abstract fun onParamsUpdated(coverParams: CoverParams)

    fun applyParams(coverParams: CoverParams) {
        // Everything below reads the merged stored params, but onParamsUpdated receives the
        // incoming argument.
        iCover.coverParams.update(coverParams)
        var layoutChanged = false
        iCover.coverParams.position?.apply {
            // The cover must already have FrameLayout.LayoutParams, or the cast throws.
            val lp = cover.layoutParams as FrameLayout.LayoutParams
            val width = DimensionUtils.dpToPx(context, width.numberOrZero().toFloat())
            val height = DimensionUtils.dpToPx(context, height.numberOrZero().toFloat())
            if (width != lp.width) {
                lp.width = width
                layoutChanged = true
            }
            if (height != lp.height) {
                lp.height = height
                layoutChanged = true
            }
            val parentCover = iCover.parentCover
            // Three positioning modes apply. If offsetTop is set, the offsets are used directly.
            // Under a parent cover, the absolute top and left are made relative to the parent.
            // Otherwise the ancestor margins are subtracted.
            if (offsetTop != null) {
                cover.translationX = DimensionUtils.dpToPx(context, offsetLeft.numberOrZero().toFloat()).toFloat()
                cover.translationY = DimensionUtils.dpToPx(context, offsetTop.numberOrZero().toFloat()).toFloat()
            } else {
                if (parentCover is Cover<*>) {
                    // Inside a keyboard accessory, top and left are used as given, even under a
                    // parent cover.
                    if (iCover.coverParams.inKeyboardAccessory == true) {
                        cover.translationX = DimensionUtils.dpToPx(context, left.numberOrZero().toFloat()).toFloat()
                        cover.translationY = DimensionUtils.dpToPx(context, top.numberOrZero().toFloat()).toFloat()
                    } else {
                        val parentParams = parentCover.coverParams
                        // Example at density 2: parent top 100dp is 200px and child top 130dp is
                        // 260px, so translationY is 60.
                        val parentTop = DimensionUtils.dpToPx(context, parentParams.position?.top.numberOrZero().toFloat())
                        val parentLeft = DimensionUtils.dpToPx(context, parentParams.position?.left.numberOrZero().toFloat())
                        cover.translationX = (DimensionUtils.dpToPx(context, left.numberOrZero().toFloat()) - parentLeft).toFloat()
                        cover.translationY = (DimensionUtils.dpToPx(context, top.numberOrZero().toFloat()) - parentTop).toFloat()
                    }
                } else {
                    var x = 0
                    var y = 0
                    var viewParent: ViewParent? = iCover.contentView.parent
                    // Margins are summed unless the player window exists and is full screen; a
                    // non-Activity context counts as not full screen.
                    val container = (context as? Activity)
                            ?.findViewById<ViewGroup>(R.id.fin_applet_player_window) as? PlayerWindow
                    if (container?.isFullScreen() != true) {
                        // The walk stops at the first FinWebView ancestor or at the first parent
                        // that is not a View. Example: ancestors with topMargin 20 and 30 give y
                        // 50, so top 100dp at density 1 gives translationY 50.
                        while (viewParent is View) {
                            if (viewParent is FinWebView) {
                                break
                            }
                            val parentView = viewParent as View
                            val parentLayoutParams = parentView.layoutParams
                            if (parentLayoutParams is ViewGroup.MarginLayoutParams) {
                                x += parentLayoutParams.leftMargin
                                y += parentLayoutParams.topMargin
                            }
                            viewParent = viewParent.parent
                        }
                    }
                    cover.translationX = (DimensionUtils.dpToPx(context, left.numberOrZero().toFloat()) - x).toFloat()
                    cover.translationY = (DimensionUtils.dpToPx(context, top.numberOrZero().toFloat()) - y).toFloat()
                }
            }
        }
        iCover.coverParams.style?.apply {
            // A missing border color falls back to the given transparent color string.
            val bg = createBackground(bgColor,
                    ColorUtil.parseColor(borderColor.stringOrDefault("#00000000")),
                    borderWidth.numberOrZero().toFloat(),
                    borderRadius.numberOrZero().toFloat())
            cover.background = bg
            // Clipping to the background's outline keeps content inside the rounded corners.
            cover.outlineProvider = ViewOutlineProvider.BACKGROUND
            cover.clipToOutline = true
            padding?.let {
                // The array is read as top, right, bottom, left and reordered for setPadding;
                // fewer than four entries are ignored.
                if (it.size > 3) {
                    cover.setPadding(it[3].dpToPixels(context), it[0].dpToPixels(context),
                            it[1].dpToPixels(context), it[2].dpToPixels(context))
                }
            }
            // A scale of zero on either axis hides the view entirely; a null scale makes it
            // visible and keeps its current scale.
            if (scaleX == 0.0f || scaleY == 0.0f) {
                cover.visibility = View.GONE
            } else {
                cover.visibility = View.VISIBLE
            }
            scaleX?.let { cover.scaleX = it.toFloat() }
            scaleY?.let { cover.scaleY = it.toFloat() }
            rotate?.let { cover.rotation = it.toFloat() }
            opacity?.let { cover.alpha = it.toFloat() }
        }

        iCover.coverParams.zIndex?.let {
            cover.apply {
                // Elevation also orders drawing among siblings.
                z = it.toFloat()
            }
        }
        onParamsUpdated(coverParams)
        // Translation and style changes need no layout pass; only a changed width or height does.
        if (layoutChanged) {
            cover.requestLayout()
        }
    }

    fun attach(parent: FrameLayout, coverParams: CoverParams) {
        this.iCover.coverParams = coverParams
        cover.tag = coverParams.viewId
        // A parent cover chooses where the view goes; otherwise it is added with match-parent
        // width and wrap-content height until applyParams sets a size.
        if (parent is Cover<*>) {
            parent.addCover(iCover)
        } else {
            parent.addView(cover, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        }
        onContentAttached(iCover.contentView)
        applyParams(coverParams)
    }

    /**
     * The corner radius is converted from dp to pixels and the stroke width with dpToPixels; the
     * fill color is parsed from the string.
     */
    fun createBackground(color: String?, borderColor: Int, borderWidth: Float, borderRadius: Float): Drawable {
        val bgColor = ColorUtil.parseColor(color)
        val radius = DimensionUtils.dpToPx(context, borderRadius).toFloat()
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setStroke(borderWidth.dpToPixels(context), borderColor)
            this.setColor(bgColor)
        }
    }

    companion object
}
