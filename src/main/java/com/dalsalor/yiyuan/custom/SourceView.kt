/*
 * Shows a row of star images from an inflated layout, fills them from a score, and can let a tap
 * set the score. init reads the XML attributes and applies them through setSource, setAllStart,
 * setStarSize and setStartInterval; each of these walks the container's children and casts each
 * one to ImageView. setSource and setSources both reset every star to gray first, then fill full
 * and half stars from the start of the row. setSource takes a score from 0 to 5, while setSources
 * counts 2 points per star. Assigning the source, starCount or size properties does not redraw
 * anything; only the set methods change the stars.
 */
package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalsalor.yiyuan.databinding.ViewGameSourceBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.norteria.kapaiougdt00.R
import java.math.BigDecimal

class SourceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 1
) :
    FrameLayout(context, attributeSet, defStyle) {

    /** 根布局*/
    private val binding: ViewGameSourceBinding = ViewGameSourceBinding.inflate(LayoutInflater.from(context), this, true)

    /** 分数*/
    @set:JvmName("setSourceValue")
    var source:Float = 0f

    /** 星星个数*/
    var starCount = 0

    /** 星星宽度*/
    var starWidth = 0f

    /** 星星高度*/
    var starHeight = 0f

    /** 星星之间空隙*/
    @set:JvmName("setStartIntervalValue")
    var startInterval = 0f

    /** 组件是否允许点击*/
    private var allowTouch = false

    /** 真实分数*/
    var realSource = 0f
        /**
         * Holds the raw value last passed to setSource, before clamping, which includes any score
         * picked by touch.
         */
        private set

    /**
     * Attributes are read before binding.run, so allowTouch is already known when setStarSize
     * decides on padding; starCount defaults to 5.
     */
    init {
        context.obtainStyledAttributes(attributeSet,R.styleable.SourceView).apply {
            source = getFloat(R.styleable.SourceView_source, 0F)
            starCount = getInt(R.styleable.SourceView_starCount, 5)
            starWidth = getDimension(R.styleable.SourceView_starWidth,0f)
            starHeight = getDimension(R.styleable.SourceView_starHeight,0f)
            startInterval = getDimension(R.styleable.SourceView_startInterval,0f)
            allowTouch = getBoolean(R.styleable.SourceView_allowTouch,false)
            recycle()
        }

        binding.run {
            setSource(source)
            setAllStart(starCount)
            if (starWidth !=0f && starHeight !=0f) setStarSize(starWidth,starHeight)
            if (startInterval != 0f) setStartInterval(startInterval)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN picks a score; finger moves are not followed.
        if (allowTouch) {
            event?.apply {
                if (action == MotionEvent.ACTION_DOWN) {
                    updateSourceFromTouch(x)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 计算每颗星的位置
     * */
    private fun updateSourceFromTouch(x: Float) {
        // Each star adds two thresholds: its left and right edges, each pulled 5dp inward.
        val sizeList = mutableListOf<Int>()

        for (i in 0 until binding.container.childCount) {
            val left = binding.container.getChildAt(i).left + DimensionUtils.intDpToPxWithContext(5, context)
            val right = binding.container.getChildAt(i).right - DimensionUtils.intDpToPxWithContext(5, context)
            sizeList.apply {
                add(left)
                add(right)
            }
        }

        var fillCount = 0f

        // Each threshold left of x adds half a star. A tap between the inner edges of the third
        // star passes five thresholds, giving 2.5.
        sizeList.forEach {
            if (x > it) fillCount += 0.5f
        }
        realSource = fillCount
        setSource(realSource)
    }

    /**
     * 设置星星宽高
     * @param widthPx 星星宽
     * @param heightPx 星星高
     * */
    fun setStarSize(widthPx: Float, heightPx: Float) {
        for (i in 0 until binding.container.childCount) {
            (binding.container.getChildAt(i) as ImageView).let {
                val params = it.layoutParams
                params.width = widthPx.toInt()
                params.height = heightPx.toInt()
                it.layoutParams = params
            }
        }
        //星星点击区域设置
        if (allowTouch) binding.container.setPadding(0,0,10,0)
    }

    /**
     * 设置星星的显示
     * @param count 需显示多少个
     * */
    fun setAllStart(count: Int) {
        for (i in 0 until binding.container.childCount) {
            (binding.container.getChildAt(i) as ImageView).let {
                // Hides the first 5 - count children: count 3 hides indices 0 and 1, and count 5
                // hides none. INVISIBLE keeps their space, and nothing here makes a star visible
                // again.
                when (i) {
                    in 0..(5 - count - 1) -> it.visibility = View.INVISIBLE
                    else -> {

                    }
                }
            }
        }
    }

    fun setSource(s: Float) {
        realSource = s
        var source = s
        // Clamped to 0..5, then rounded half-up to one decimal, so 3.46 becomes 3.5.
        if (source > 5) source = 5F
        else if (source < 0) source = 0F
        var data = BigDecimal(source.toDouble())
        data = data.setScale(1, BigDecimal.ROUND_HALF_UP)
        val ss = data.toDouble()

        //重置图片
        resetStarImages()
        for (i in 0 until binding.container.childCount) {
            (binding.container.getChildAt(i) as ImageView).let { iv ->
                if (i < ss) {
                    iv.setImageResource(R.drawable.iv_fill_solid_star)
                    if (ss - i == 0.5) iv.setImageResource(R.drawable.iv_half_star_icon)
                } else {
                    return
                }
            }
        }
    }

    /**
     * 设置评分
     * @param s 评分
     * */
    fun setSources(s: Float) {
        // Scaled by ten and truncated, then split into full stars per 20 and a remainder: 7.3
        // gives 73, which is 3 full stars with remainder 13.
        val source = (s * 10).toInt()
        val fill = source / 20
        val half = source % 20

        //重置图片
        resetStarImages()

        for (i in 0 until binding.container.childCount) {
            val image = (binding.container.getChildAt(i) as ImageView)
            // A remainder above 10 adds one more full star, 5 to 10 adds a half star, and 0 to 4
            // adds nothing; 6.6 gives 3 full stars and a half at index 3. When fill is 0 only
            // index 0 is touched. This method leaves realSource unchanged.
            when {
                fill == 0 -> {
                    when {
                        half > 10 -> image.setImageResource(R.drawable.iv_fill_solid_star)
                        half > 4 -> image.setImageResource(R.drawable.iv_half_star_icon)
                    }
                    return
                }

                fill > i -> {
                    image.setImageResource(R.drawable.iv_fill_solid_star)
                }
                else -> {
                    when {
                        half > 10 -> image.setImageResource(R.drawable.iv_fill_solid_star)
                        half > 4 -> image.setImageResource(R.drawable.iv_half_star_icon)
                    }
                    return
                }
            }
        }
    }

    /**
     * 重置图片
     * */
    private fun resetStarImages() {
        for (i in 0 until binding.container.childCount) {
            (binding.container.getChildAt(i) as ImageView).let {
                it.setImageResource(R.drawable.iv_gray_star_icon)
            }
        }
    }

    /**
     * 设置星星图片之间的间距 需要单位px
     * */
    fun setStartInterval(interval: Float) {
        // Starts at index 1, so the first star gets no left margin. The cast expects LinearLayout
        // params, and the stored star size is reapplied when both sides are nonzero.
        for (i in 1 until binding.container.childCount) {
            (binding.container.getChildAt(i) as ImageView).apply {
                val params = layoutParams as LinearLayout.LayoutParams
                if (starWidth != 0f && starHeight != 0f) {
                    params.apply {
                        width = starWidth.toInt()
                        height = starHeight.toInt()
                    }
                }
                params.leftMargin = interval.toInt()
                layoutParams = params
            }
        }
    }
}
