/*
 * A TabLayout that gives every tab an inflated custom view and animates the selected tab's text.
 * init reads a pixel text size from the text appearance named by the TabLayout style attributes.
 * addTab applies that size, the tab text colours and a scale-sized padding to each custom view
 * before handing the tab to super. A listener registered in init scales text up by scaleFactor and
 * bolds it on selection, then reverses that on unselection. onMeasure in AT_MOST mode sizes the
 * height to the first child, and setTabTextColors also recolours the existing custom views.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBinding
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout

class CustomTabLayout(context: Context, attributes: AttributeSet?) : TabLayout(context, attributes) {
    // 选中状态缩放比例
    private val scaleFactor = 1.22f
    /**
     * Pixel size, or -1 when the appearance defines none. addTab applies it only when it is
     * positive.
     */
    private val tabTextSize: Int

    init {
        var tempSize = -1

        // 读取app:tabTextAppearance属性值
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attributes, R.styleable.TabLayout)
        // If the attribute is absent, the fallback style is used as the text appearance.
        val tabTextAppearance = typedArray.getResourceId(
            22,
            com.game.sdk.R.style.TextAppearance_Design_Tab
        )
        val textAppearance: TypedArray =
            context.obtainStyledAttributes(tabTextAppearance, androidx.appcompat.R.styleable.TextAppearance)
        try {
            // 读取文字大小属性
            tempSize = textAppearance.getDimensionPixelSize(0, -1)
        } finally {
            textAppearance.recycle()
            typedArray.recycle()
        }

        tabTextSize = tempSize

        // 注册选中监听 此监听只为文字增加和去除缩放效果
        addOnTabSelectedListener(object : OnTabSelectedListener{

            override fun onTabSelected(tab: Tab) {
                // The tab view must contain a TextView with id android.R.id.text1. Otherwise the
                // platform-typed null fails at animateText's non-null parameter.
                val text = tab.view.findViewById<TextView>(android.R.id.text1)
                animateText(text, true, scaleFactor)
                getSelectionListener()
            }

            override fun onTabUnselected(tab: Tab) {
                val text = tab.view.findViewById<TextView>(android.R.id.text1)
                animateText(text, false, scaleFactor)
            }

            // Reselection starts no animation, so the tab keeps its enlarged, bold text.
            override fun onTabReselected(tab: Tab?) {
            }

        })
    }


    interface SelectionListener

    // 监听器不会被保存，始终为 null
    private fun getSelectionListener(): SelectionListener? = null

    fun setTabSelectedListener(listener: SelectionListener) {
    }


    companion object {
        /**
         * Scales the text about its centre, from 1 to scaleFactor when selecting or from
         * scaleFactor back to 1 otherwise, over 500 ms. fillAfter keeps the end scale, so with
         * 1.22 a selected label stays 22% larger. It also switches the typeface and fake-bold flag
         * together.
         */
        fun animateText(
            tv: TextView,
            isSelected: Boolean,
            scaleFactor: Float
        ) {

            val animationSet = AnimationSet(true)

            val animation: Animation = if (isSelected) {
                ScaleAnimation(
                    1.0f, scaleFactor,
                    1.0f, scaleFactor,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
            }else {
                ScaleAnimation(
                    scaleFactor, 1.0f,
                    scaleFactor, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
            }
            animationSet.addAnimation(animation)

            // 设置字体加粗
            tv.typeface = Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)

            tv.paint.isFakeBoldText = isSelected

            //表示动画完成后将保持动画结束时的值
            animationSet.fillAfter = true
            //表示动画完成后将保持动画结束时的值
            animation.fillAfter = true
            //执行时间
            animation.duration = 500
            // Cancels a running scale so the new one starts from its own start value. For example,
            // an unselect during a grow animation jumps to 1.22 and then shrinks.
            tv.clearAnimation()

            tv.startAnimation(animationSet)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 仅在 AT_MOST 模式下按子布局测得的高度精确测量
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The first child is measured with an unspecified width and at most the given height, and
        // its measured height then becomes an EXACTLY spec. For example, AT_MOST 200 with a 48 px
        // child gives this layout a height of exactly 48.
        val tabLayout = getChildAt(0)
        val specSize = MeasureSpec.getSize(heightMeasureSpec)
        tabLayout.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.AT_MOST)
        )
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(tabLayout.measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        val inflater = LayoutInflater.from(context)
        // tab.parent supplies the layout params, but the view is not attached; it is attached
        // later as the tab's custom view.
        val binding = LayoutCustomTabBinding.inflate(inflater, tab.parent, false)

        // 按缩放比例为文字预留内边距
        val tabTextView = binding.text1
        tabTextView.run {
            // Runs once before the first draw, when the size is known. The padding equals the
            // growth per side at full scale, so the scaled text stays inside the view. For
            // example, at 100x40 with 1.22 the padding is 11 px horizontally and 4 px vertically,
            // after truncation from 11.0 and 4.4.
            OneShotPreDrawListener.add(this) {
                val px = (width * (scaleFactor - 1) / 2).toInt()
                val py = (height * (scaleFactor - 1) / 2).toInt()
                setPadding(px, py, px, py)
            }
        }


        // 设置字体颜色
        tabTextView.setTextColor(tabTextColors)

        if (tabTextSize > 0) {
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
        }



        // The tag keeps the binding reachable from the root view. customView must be set before
        // super.addTab so the tab is added with it.
        binding.root.apply {
            tag = binding
            tab.customView = this
        }

        super.addTab(tab, position, setSelected)

    }

    override fun setTabTextColors(textColor: ColorStateList?) {
        super.setTabTextColors(textColor)
        // A null list still goes to super, but existing custom views keep their colours.
        if (textColor == null) {
            return
        }

        val tabCount = tabCount
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            if (tab != null) {
                CustomTabHelper.setTabTextColor(tab, textColor)
            }
        }
    }
}

/**
 * Applies the tab text colours to the text of a tab's custom view, which TabLayout itself does
 * not recolour.
 */
private object CustomTabHelper {
    /**
     * Does nothing when the tab has no custom view or that view has no text1.
     */
    fun setTabTextColor(tab: TabLayout.Tab, textColor: ColorStateList) {
        tab.customView?.findViewById<TextView>(android.R.id.text1)?.setTextColor(textColor)
    }
}
