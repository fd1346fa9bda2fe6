/*
 * LinearLayout inside an AppBarLayout that keeps children marked floating pinned at its top as the
 * bar scrolls away. onMeasure records each child's cumulative bottom and sets the minimum height
 * to the floating children's total. The offset listener registered on attach uses those figures to
 * give each floating child a top offset through a ViewOffsetHelper cached in its tag. Drawing
 * order is reversed, so an earlier child pushed down is drawn over the children below it.
 */
package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.dalsalor.yiyuan.utils.ViewOffsetHelper
import com.game.sdk.R
import com.google.android.material.appbar.AppBarLayout
import nd.MathUtils

class FloatLinearLayout @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(ctx, attrs, defStyle) {

    private var totalChildHeight: Int = 0

    private val logTag: String = "FloatLinearLayout_"

    init {
        setChildrenDrawingOrderEnabled(true)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Any other params type fails this check and is replaced through generateLayoutParams(lp),
        // with floating left false.
        return p is LayoutParams
    }

    /**
     * Drawing position 0 maps to the last child and the final position to child 0; e.g. with three
     * children the draw order is 2, 1, 0.
     */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        if (drawingPosition in 0 until childCount) {
            return childCount - drawingPosition - 1
        }
        return drawingPosition
    }

    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    private var childStartHeights: SparseArray<Int>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (parent as? AppBarLayout)?.apply {
            // Follows the app bar's fitsSystemWindows setting. The listener is created once,
            // reused across attaches, and removed in onDetachedFromWindow.
            ViewCompat.setFitsSystemWindows(this@FloatLinearLayout, ViewCompat.getFitsSystemWindows(this))
            if (null == offsetListener) {
                offsetListener = OffsetListener()
            }
            addOnOffsetChangedListener(offsetListener)
            ViewCompat.requestApplyInsets(this@FloatLinearLayout)
        }
    }

    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.apply {
            offsetListener?.apply {
                removeOnOffsetChangedListener(this)
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        totalChildHeight = 0
        childStartHeights = SparseArray(childCount)
        var floatingHeight = 0
        //1.统计子view的高度
        //2.统计所有浮动view的高度
        for (i in 0 until childCount) {
            totalChildHeight += getChildAt(i).measuredHeight
            // Stores the running bottom edge; e.g. heights 100, 50, 200 give 100, 150, 350.
            childStartHeights?.put(i, totalChildHeight)
            (getChildAt(i).layoutParams as? LayoutParams)?.also {
                if (it.isFloating) {
                    floatingHeight += getChildAt(i).measuredHeight
                }
            }
        }
        //设置最小高度
        minimumHeight = floatingHeight
    }

    inner class OffsetListener : AppBarLayout.OnOffsetChangedListener {

        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val lp = child.layoutParams as? LayoutParams
                if (lp?.isFloating == true) {
                    //可浮动的view
                    var floatStartScrollHeight = childStartHeights?.get(i) ?: 0
                    // Subtracting the child's own height gives its top within this layout; with
                    // the heights above, a floating second child starts at 100.
                    floatStartScrollHeight -= child.measuredHeight
                    if (floatStartScrollHeight < 0) {
                        Log.e(logTag, "Impossible!!! floatStartHeight=$floatStartScrollHeight, i=$i")
                        // Returning ends the whole pass, so floating children after this one are
                        // not updated.
                        return
                    }
                    // verticalOffset is zero or negative as the bar scrolls up, so this is how far
                    // the scroll has passed this layout's top edge.
                    val scrollY = -verticalOffset - top

                    // The offset is however far the child has scrolled past its start and never
                    // goes below zero; e.g. with top 0, an offset of -130 gives 130 - 100 = 30,
                    // while -60 gives 0.
                    child.obtainOffsetHelper().setTopOffset(
                        MathUtils.max(scrollY - floatStartScrollHeight, 0))
                }
            }
        }
    }

    private fun View.obtainOffsetHelper(): ViewOffsetHelper {
        // One helper per child, stored under R.id.view_offset_helper and reused on every callback.
        var helper = getTag(R.id.view_offset_helper) as? ViewOffsetHelper
        if (helper == null) {
            helper = ViewOffsetHelper(this)
            setTag(R.id.view_offset_helper, helper)
        }
        return helper
    }

    class LayoutParams : LinearLayout.LayoutParams {


        var floating: Boolean = false

        val isFloating
            get() = floating

        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs) {
            // Reads the floating flag from index 0 of the FloatLinearLayout styleable, defaulting
            // to false.
            val typedArray = c?.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.FloatLinearLayout)
            floating = typedArray?.getBoolean(0, false) ?: false
            typedArray?.recycle()
        }
        constructor(width: Int, height: Int) : super(width, height)
        constructor(p: ViewGroup.LayoutParams?) : super(p)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams {
        return LayoutParams(lp)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
