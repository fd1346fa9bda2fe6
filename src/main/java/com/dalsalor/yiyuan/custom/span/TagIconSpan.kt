/*
 * Draws the covered text as a tag: an optional background drawable, an optional icon on the left
 * or right, and the text in its own color at a smaller size. getSize reports the tag width to the
 * layout, and draw rebuilds the same geometry. measureIcon scales the icon to the font height,
 * computeStartX finds where the text begins, computeTagBounds with computeEndX gives the
 * background rect, and computeIconBounds fits the icon inside it. The constructor is private, so
 * instances come only from Builder.
 */
package com.dalsalor.yiyuan.custom.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.dalsalor.yiyuan.utils.extension.ResExpFun

/**
 * 自定义ReplacementSpan，绘制带背景和图标的标签，返回自定义测量参数
 */
class TagIconSpan private constructor(
    @ColorInt private val textColor: Int,

    /**背景*/
    private val background: Drawable?,

    /**图标*/
    private val icon: Drawable?,

    /**背景内边距*/
    private val paddingHorizontal: Int,

    /**icon与文字的间距*/
    private val iconPadding: Int,

    /**外边距*/
    private val marginEnd: Int,

    /**外边距*/
    private val marginStart: Int,

    /**图标方向*/
    private val iconGravity: IconGravity,
) : ReplacementSpan() {

    /**
     * Share of the icon box trimmed away, split evenly over both sides, so the drawn icon fills
     * 70% of its slot in each direction.
     */
    private val iconScale = .3f

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?,
    ): Int {
        // The text is measured at the paint's full size here, although draw paints it at 85%. fm
        // is never touched, so the span does not change the line height. marginStart is counted
        // twice, matching computeStartX and computeEndX, which each add it once.
        return (paint.measureText(text, start, end).toInt()
                + measureIcon(paint).width()
                + iconPadding
                + marginEnd
                + marginStart * 2
                + paddingHorizontal * 2)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint,
    ) {

        // Recomputed on each draw from the current paint, so the icon follows the text size.
        val iconSizeRect = measureIcon(paint)

        val textWith = paint.measureText(text, start, end).toInt()

        // 总偏移
        var offset = computeStartX(x.toInt(), iconSizeRect)

        val fontMetrics = paint.fontMetrics

        // offset is the text's start x, and computeTagBounds uses it to find the right edge of the
        // background.
        val bgRect = computeTagBounds(x.toInt(), bottom, top, fontMetrics, iconSizeRect, offset, textWith)

        canvas.save()

        background?.apply {
            bounds = bgRect
            draw(canvas)
        }
        icon?.apply {
            bounds = computeIconBounds(bgRect, iconSizeRect)
            draw(canvas)
        }

        paint.color = textColor

        // Despite its name, fontBaseline holds the glyph height from ascent to descent, not a
        // baseline position.
        val fontBaseline = fontMetrics.run { descent - ascent }

        // Sets the baseline 30% of the glyph height above the tag bottom. For example, with ascent
        // -40 and descent 10 the height is 50, so a tag bottom of 60 puts the baseline at 45.
        val textY = bgRect.bottom - fontBaseline * .3

        // Shrinks the text to 85% of the paint size, and the icon and background keep the sizes
        // measured before this line.
        paint.textSize = paint.textSize * .85f
        canvas.drawText(
            text,
            start,
            end,
            offset.toFloat(),
            textY.toFloat(),
            paint
        )

        canvas.restore()
    }


    /**
     * 计算图标位置
     */
    private fun computeIconBounds(bgRect: Rect, iconSizeRect: Rect): Rect {

        // This is the ratio of measured icon height to tag height. Dividing the icon width by it
        // keeps the icon's aspect ratio at full tag height. For example, a 20×20 icon in a 40-high
        // tag gives scale 0.5 and a 40-wide slot.
        val scale: Float = iconSizeRect.height() / bgRect.height().toFloat()

        val resiconRect: Rect

        when (iconGravity) {
            IconGravity.LEFT -> {
                val left = paddingHorizontal + bgRect.left + marginStart
                resiconRect = Rect(
                    left,
                    bgRect.top,
                    (left + iconSizeRect.width() / scale).toInt(),
                    bgRect.bottom
                )
            }

            IconGravity.RIGHT -> {
                // marginStart is subtracted here, mirroring the LEFT case, so a RIGHT icon stays
                // inside the tag as marginStart grows.
                val right = bgRect.right - paddingHorizontal - marginStart
                resiconRect = Rect(
                    (right - iconSizeRect.width() / scale).toInt(),
                    bgRect.top,
                    right,
                    bgRect.bottom
                )
            }
        }

        // 按比例向内收缩图标
        val offsetX = (resiconRect.width() * iconScale / 2f).toInt()
        val offsetY = (resiconRect.height() * iconScale / 2f).toInt()

        // Continuing that example, offsetX is 40 × 0.3 / 2 = 6, so the final icon is 28×28 and
        // centered in its 40×40 slot.
        return Rect(
            resiconRect.left + offsetX,
            resiconRect.top + offsetY,
            resiconRect.right - offsetX,
            resiconRect.bottom - offsetY
        )
    }


    /**
     * 计算背景边框的范围
     */
    private fun computeTagBounds(
        oldX: Int,
        bottom: Int,
        top: Int,
        fontMetrics: Paint.FontMetrics,
        iconSizeRect: Rect,
        offset: Int,
        textWith: Int
    ): Rect {
        // The font height spans top to bottom, so it includes the extra space beyond ascent and
        // descent.
        val fontHeight = fontMetrics.bottom - fontMetrics.top

        val lineHeight = bottom - top.toFloat()

        // When the line is taller than the font, the tag moves down to sit on the line bottom. For
        // example, with top 0, bottom 60 and a font height of 50, the gap is 10, so realTop is 10
        // and realBottom is 60. Otherwise the tag fills the whole line.
        val verticalPadding: Int = if (lineHeight > fontHeight) {
            (lineHeight - fontHeight).toInt()
        } else {
            0
        }

        val realTop = verticalPadding + top

        val realBottom = if (lineHeight > fontHeight) {
            (realTop + fontHeight).toInt()
        } else {
            bottom
        }

        // The left edge is x plus marginStart, and the right edge comes from the content end, so
        // the width follows the text and icon.
        val realRight = computeEndX(iconSizeRect, offset, textWith)

        return Rect(
            oldX + marginStart,
            realTop,
            realRight,
            realBottom
        )
    }

    /**
     * 计算结束位置
     */
    private fun computeEndX(
        iconSizeRect: Rect, offset: Int, textWith: Int
    ): Int {
        // offset is where the text starts, so a LEFT icon is already behind it. Only a RIGHT icon
        // and its padding are added after the text.
        var currX: Int = when (iconGravity) {
            IconGravity.LEFT -> {
                offset + textWith
            }

            IconGravity.RIGHT -> {
                offset + textWith + iconSizeRect.width() + iconPadding
            }
        }
        // Adds the trailing padding, plus marginStart once more, to match the doubled marginStart
        // in getSize.
        currX += marginStart + paddingHorizontal
        return currX
    }

    /**
     * 计算起始位置
     */
    private fun computeStartX(
        oldX: Int, iconSizeRect: Rect
    ): Int {
        // Gives the text's x. For example, with x 100, a LEFT icon 20 wide, iconPadding 0, padding
        // 8 and marginStart 4, the result is 132. With a RIGHT icon it would be 112.
        var startX: Int = oldX
        // 左边
        if (iconGravity == IconGravity.LEFT) {
            startX += iconSizeRect.width() + iconPadding
        }

        startX += paddingHorizontal + marginStart

        return startX
    }

    private fun measureIcon(paint: Paint): Rect {
        val fontMetrics = paint.fontMetrics
        // The icon is scaled so its height equals the font's top-to-bottom height, keeping its
        // aspect ratio.
        val lineBaseHeight = fontMetrics.run { bottom - top }
        // A missing icon, or one without a positive intrinsic size, yields an empty rect, so it
        // adds no width anywhere.
        return icon?.let { iconPic ->
            if (iconPic.intrinsicWidth > 0 && iconPic.intrinsicHeight > 0) iconPic else null
        }?.let { iconPic ->
            val scale: Float = lineBaseHeight / iconPic.intrinsicHeight
            Rect(
                0,
                0,
                (iconPic.intrinsicWidth * scale).toInt(),
                (iconPic.intrinsicHeight * scale).toInt()
            )
        } ?: Rect(0, 0, 0, 0)
    }

    /**
     * 图标方向
     *
     */
    enum class IconGravity {
        LEFT, RIGHT
    }


    /**
     * Collects settings with chained setters, and build passes them in the constructor's order.
     * iconPadding has no setter here and stays 0.
     */
    class Builder {
        constructor()

        /**
         * A default of 0 is a fully transparent color, so the text is invisible unless
         * setTextColor is called.
         */
        private var textColor: Int = 0
        private var background: Drawable? = null
        private var icon: Drawable? = null
        private var paddingHorizontal: Int = 0
        private var iconPadding: Int = 0
        private var marginEnd: Int = 0
        private var marginStart: Int = 0
        private var iconGravity: IconGravity = IconGravity.RIGHT

        fun setTextColor(@ColorInt textColor: Int): Builder {
            this.textColor = textColor
            return this
        }

        fun setIconGravity(iconGravity: IconGravity): Builder {
            this.iconGravity = iconGravity
            return this
        }

        fun setBackground(@DrawableRes background: Int): Builder {
            // Any exception from ResExpFun.getDrawableById leaves the background null, and draw
            // then skips it.
            this.background = try {
                ResExpFun.getDrawableById(background)
            } catch (e: Exception) {
                null
            }
            return this
        }

        fun setPaddingHorizontal(paddingHorizontal: Int): Builder {
            this.paddingHorizontal = paddingHorizontal
            return this
        }

        fun setIcon(@DrawableRes icon: Int): Builder {
            // Failure leaves the icon null, so measureIcon returns an empty rect and no icon space
            // is reserved.
            this.icon = try {
                ResExpFun.getDrawableById(icon)
            } catch (e: Exception) {
                null
            }
            return this
        }

        fun setMarginStart(marginStart: Int): Builder {
            this.marginStart = marginStart
            return this
        }

        fun setMarginEnd(marginEnd: Int): Builder {
            this.marginEnd = marginEnd
            return this
        }

        fun build(): TagIconSpan {
            return TagIconSpan(
                textColor,
                background,
                icon,
                paddingHorizontal,
                iconPadding,
                marginEnd,
                marginStart,
                iconGravity
            )
        }
    }

}
