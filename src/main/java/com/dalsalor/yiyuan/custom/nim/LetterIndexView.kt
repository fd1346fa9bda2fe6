/*
 * Draws a vertical strip of letters in equal-height rows. While a finger is down, it shows a
 * dimmed background, white text and a hit-point drawable centred on the finger's y position.
 * Letters load from a string-array resource at init, and setLetters can replace them. Each touch
 * event stores y and triggers a redraw, and up or cancel calls release to restore the idle look.
 */
package com.dalsalor.yiyuan.custom.nim

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.game.sdk.R

class LetterIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    private val letterListId = com.norteria.kapaiougdt00.R.array.letter_list

    /**
     * Bounds are fixed once in init at the intrinsic size from the origin, so onDraw positions it
     * only by translating the canvas.
     */
    private val hitPointDrawable: Drawable =
            ContextCompat.getDrawable(context, com.norteria.kapaiougdt00.R.drawable.nim_contact_letter_view_hit_point)!!

    /**
     * Must be non-null when onDraw runs, which asserts it.
     */
    private var letters: Array<String>?

    private var normalColor: Int = Color.GRAY
    private val pressedColor: Int = Color.WHITE

    private var pressed = false

    private var touchY = 0F

    fun setLetters(letters: Array<String>?) {
        this.letters = letters
    }

    /**
     * Sets the paint right away, so the next redraw uses the new colour.
     */
    fun setNormalColor(normalColor: Int) {
        this.normalColor = normalColor
        paint.color = normalColor
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {

    }

    interface OnTouchingLetterChangedListener {

    }

    init {
        letters = context.resources.getStringArray(letterListId)

        hitPointDrawable.setBounds(
            0,
            0,
            hitPointDrawable.intrinsicWidth,
            hitPointDrawable.intrinsicHeight
        )

        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.color = normalColor
    }

    /**
     * Returns true for every action, so the view receives the whole gesture; invalidate after each
     * event redraws the hit point at the new y.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_33000000))
                paint.color = pressedColor
                touchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                touchY = event.y
            }

            MotionEvent.ACTION_UP -> {
                release()
            }

            MotionEvent.ACTION_CANCEL -> {
                release()
            }

            else -> {
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewHeight = height.toFloat()
        // Example: height 520 with 26 letters gives rows of 20, a text size of about 16.67, and
        // the baseline of letter i at 20 * i + 16.67.
        val layoutItemHeight = viewHeight / letters!!.size
        val viewWidth = width.toFloat()

        // Uses 5/6 of the row height, leaving a small gap between letters.
        val textSize = layoutItemHeight * 5 / 6
        paint.textSize = textSize

        for (index in letters!!.indices) {
            canvas.drawText(
                letters!![index],
                viewWidth / 2,
                layoutItemHeight * index + textSize,
                paint
            )
        }

        if (pressed) {
            // 在触摸位置居中绘制提示点
            val pointX: Float =
                (width / 2).toFloat() - hitPointDrawable.intrinsicWidth / 2
            // Centres the drawable vertically on the stored touch y.
            val pointY: Float = touchY - hitPointDrawable.intrinsicHeight.toFloat() / 2

            // save/restore keeps the translation from affecting later drawing on this canvas.
            canvas.save()
            canvas.translate(pointX, pointY)
            hitPointDrawable.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Resets the pressed state, background and text colour; it does not invalidate, so it relies
     * on the caller, as dispatchTouchEvent does, to redraw.
     */
    fun release() {
        pressed = false
        setBackgroundColor(Color.TRANSPARENT)
        paint.color = normalColor
        refreshDrawableState()
    }

    /**
     * Only stores the value; the hit point moves at the next redraw.
     */
    fun updateTouchY(touchY: Float) {
        this.touchY = touchY
    }

}
