/*
 * Shows a guide bubble under a target view and cuts the target's area out of the dim overlay that
 * TipFrameLayout supplies. showAt reads the target's screen position and size, and shifts it left
 * by offsetX. It then places the bubble with margins, wires the bubble click to close the overlay,
 * and stores highlightRect. onDraw paints that rectangle with the parent's CLEAR paint. Call
 * showAt after the target has been laid out, because before that its width and height are 0 and
 * the hole is empty.
 */
package com.dalsalor.yiyuan.main.home.widget

import android.app.Activity
import android.graphics.Canvas
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.LayoutLevelSystemBinding
import com.dalsalor.yiyuan.utils.extension.DimensionExt

class LevelSystemTipView(
    val act: Activity
) : TipFrameLayout(act) {


    private var targetX = 0f
    private var targetY = 0f
    private var targetHeight = 0f
    private var targetWidth = 0f

    private val tipBinding by lazy { LayoutLevelSystemBinding.inflate(LayoutInflater.from(act), this, true) }

    private var cornerRadius: Int = 8

    /**
     * Stays null until showAt runs, so onDraw cuts no hole before then.
     */
    private var highlightRect: RectF? = null

    override fun onDraw(canvas: Canvas) {
        highlightRect?.let {
            canvas.drawRoundRect(
                it,
                DimensionExt.dpToPx(cornerRadius).toFloat(),
                DimensionExt.dpToPx(cornerRadius).toFloat(),
                paint
            )
        }
    }

    fun showAt(
        targetView: View,
        offsetX: Int = 0
    ): LevelSystemTipView {
        // With no content root the overlay was never attached, so the method returns without
        // placing anything.
        if (contentRoot == null) {
            return this
        }

        val anchorLoc = IntArray(2)
        targetView.getLocationOnScreen(anchorLoc)
        targetX = anchorLoc[0].toFloat()
        targetY = anchorLoc[1].toFloat()
        targetWidth = targetView.width.toFloat()
        targetHeight = targetView.height.toFloat()

        // The shift moves both the bubble and the highlight rectangle left by offsetX pixels.
        targetX = targetX.minus(offsetX)

        // 布局定位
        val lp = tipBinding.root.layoutParams as FrameLayout.LayoutParams

        // 气泡左侧 40dp 处对准目标元素的水平中心
        val tipX = targetX - (DimensionExt.dpToPx(40).toFloat() - (targetWidth / 2f))
        // 在目标元素下方 4dp 处放置气泡
        val tipY = targetY + targetHeight + DimensionExt.dpToPx(4).toFloat()
        // Example at 1 dp = 1 px: a target at x=100 that is 60 wide gives tipX = 100 - (40 - 30) =
        // 90, so the bubble's 40-dp point sits at 130, the target's centre.
        lp.setMargins(tipX.toInt(), tipY.toInt(), 0, 0)

        // 点击气泡 -> 提示消失
        tipBinding.tipContent.setOnClickListener {
            GGSMD.reportNewbieGuideClick()
            onCallBack?.invoke(true)
            // The callback runs before the overlay is detached, so the listener sees the result
            // while the view is still attached.
            removeSelf()
        }

        // 设置打洞高亮矩形
        highlightRect = RectF(
            targetX,
            targetY,
            targetX + targetWidth,
            targetY + targetHeight
        )
        return this
    }

}
