package com.dalsalor.yiyuan.custom.gameinfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import x0.MaxListener

/**
 * RecyclerView whose height is capped at [maxHeight] px (0 = no cap, the default). When the
 * content is taller than the cap the list is clipped and [MaxListener.onMaxReached] is called
 * (once per layout that hits the cap), so the page can show an "expand" button.
 */
class HeightLimitRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var maxHeight: Int = 0
        @JvmName("assignMaxHeight") private set

    private var maxListener: MaxListener? = null

    fun setMaxHeight(height: Int) {
        maxHeight = height.coerceAtLeast(0)
        requestLayout()
    }

    fun setMaxListener(listener: MaxListener?) {
        maxListener = listener
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (maxHeight > 0 && measuredHeight > maxHeight) {
            super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY))
            maxListener?.onMaxReached()
        }
    }
}
