/*
 * Draws a vertical strip of the letters A–Z plus # and turns touches on it into letter picks.
 * onDraw places a 378dp letter column in the middle of the view and stores its height and top
 * offset. dispatchTouchEvent uses those two fields to map a touch y to a letter index, so touches
 * map as intended only after the strip has been drawn once. While the finger is down, the strip
 * shows its background, the picked letter is drawn white, and the listener and the optional tip
 * TextView get each new letter; lifting the finger clears all of that.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R

//侧边字母
class SideBar : View {

    /**
     * Shared by every SideBar; the index order here is both the top-to-bottom drawing order and
     * the index that touch handling reports.
     */
    companion object{
        var LETTERS = arrayOf("A","B","C","D","E","F","G","H","I","J",
            "K","L","M","N","O","P","Q","R","S",
            "T","U","V","W","X","Y","Z","#")
    }

    /**
     * Column height and top gap, written by onDraw and read by dispatchTouchEvent.
     */
    private var m_ListLetterHeight = 0  //px
    private var m_iTopOffset = 0        //px
    private var listener: OnTouchingLetterChangedListener? = null
    private var m_tipView: TextView? = null
    private val m_paint: Paint = Paint()
    private var context: Context


    /**
     * Letter size is 8dp converted to px; getContext() works here because View's constructor has
     * already run.
     */
    private val m_fTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8F,
        getContext().resources.displayMetrics
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
    }

    constructor(context: Context) : super(context) {
        this.context = context
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    fun setTextView(tipView: TextView?) {
        m_tipView = tipView
    }

    interface OnTouchingLetterChangedListener {
        fun onLetterChanged(s: String?)
    }

    /**
     * Index drawn highlighted; -1 means none, which is the state after each ACTION_UP.
     */
    var m_iSelectedIndex = -1
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val oldIndex = m_iSelectedIndex
        val listener = listener
        // Maps y to a letter by its fraction of the column: with a 756px column, offset 122 and
        // y=500, (378/756)*27 = 13.5 truncates to 13, "N". A touch outside the column gives an
        // index that the range check below ignores.
        val c = ((y - m_iTopOffset) / m_ListLetterHeight * LETTERS.size).toInt()
        when (action) {
            // Only ACTION_UP clears the selection; every other action counts as an ongoing drag.
            MotionEvent.ACTION_UP -> {
                setBackgroundDrawable(ColorDrawable(0x00000000))
                m_iSelectedIndex = -1
                invalidate()
                if (m_tipView != null) {
                    m_tipView!!.visibility = INVISIBLE
                    VdsAgent.onSetViewVisibility(m_tipView, INVISIBLE)
                }

                return true
            }

            else -> {

                setBackgroundResource(R.drawable.rp_sidebar_background)
                // Listener and tip update only when the index changes, so dragging within one
                // letter's band fires once.
                if (oldIndex != c) {
                    if (c >= 0 && c < LETTERS.size) {
                        listener?.onLetterChanged(LETTERS[c])
                        if (m_tipView != null) {
                            m_tipView!!.text = LETTERS[c]
                            m_tipView!!.visibility = VISIBLE
                            VdsAgent.onSetViewVisibility(m_tipView, VISIBLE)
                        }
                        m_iSelectedIndex = c
                        invalidate()
                    }
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width

        m_ListLetterHeight= DimensionUtils.dpToPx(context,378)
        val height = height

        m_iTopOffset = (height - m_ListLetterHeight)
        m_iTopOffset /= 2
        // Integer division: a 756px column gives 28px bands.
        val singleHeight = m_ListLetterHeight / LETTERS.size
        for (i in LETTERS.indices) {

            m_paint.color = ContextCompat.getColor(context,R.color.color_FF666666)
            m_paint.typeface = Typeface.DEFAULT_BOLD
            m_paint.isAntiAlias = true
            m_paint.textSize = m_fTextSize

            if(i == m_iSelectedIndex){
                m_paint.color = Color.parseColor("#FFFFFF")

            }
            val xPos = width / 2 - m_paint.measureText(LETTERS[i]) / 2
            // Baseline sits at the bottom of letter i's band: with 28px bands and offset 122,
            // letter 0 is drawn at y=150.
            val yPos = (singleHeight * i + singleHeight + m_iTopOffset).toFloat()
            canvas.drawText(LETTERS[i], xPos, yPos, m_paint)
            // reset() clears every paint setting, so the color, typeface, anti-alias and size are
            // set again on each pass.
            m_paint.reset()
        }
    }
}
