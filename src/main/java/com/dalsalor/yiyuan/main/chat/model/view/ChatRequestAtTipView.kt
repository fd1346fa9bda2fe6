/*
 * Shows a full-width tip overlay for a chat target view. attachToTarget reads the target's
 * vertical screen position and stores a band across the whole screen as highlightRect. It then
 * moves the pointer icon above that band, either at once or, if the target is not yet laid out,
 * once in LayoutListener after its next layout. onDraw paints the band, and a touch-down inside it
 * or a tap on confirmIcon reports true to onCallBack and calls removeSelf; a tap on container only
 * calls removeSelf.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.LayoutChatQuestionNextTipBinding
import com.dalsalor.yiyuan.main.home.widget.TipFrameLayout
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt

class ChatRequestAtTipView(context: Context) : TipFrameLayout(context as Activity) {

    /**
     * Inflated and attached to this view on first access, which attachToTarget triggers through
     * initClickListener, so nothing is inflated while contentRoot is null.
     */
    private val tipBinding by lazy {
        LayoutChatQuestionNextTipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 需要特别处理的区域，这个区域将不会被背后的蒙层遮挡
     */
    private var highlightRect: RectF? = null

    /**
     * Gap in pixels between the pointer icon and the band's top edge; both measuring paths use it.
     */
    private var tipOffset = DimensionExt.dpToPx(24)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Only the initial ACTION_DOWN is checked, and the event still goes to super.onTouchEvent
        // afterwards, whether or not removeSelf ran.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (highlightRect != null) {
                val x = ev.x
                val y = ev.y
                if (highlightRect?.contains(x, y) == true) {
                    onCallBack?.invoke(true)
                    removeSelf()
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * super.onDraw is not called, so this only paints highlightRect with zero corner radius using
     * the paint inherited from TipFrameLayout; until a measurement has run, nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        // 绘制透明区域（挖空区域）
        highlightRect?.let { rect ->
            // 清除这块区域
            canvas.drawRoundRect(rect, 0f, 0f, paint)
        }
    }


    fun attachToTarget(targetView: View): ChatRequestAtTipView {
        // Without contentRoot the view is returned unchanged: no listeners are set and
        // highlightRect stays null.
        if (contentRoot == null) {
            return this
        }
        initClickListener()
        // The position is read now only when the target has a layout and none is pending;
        // otherwise the same work is deferred to LayoutListener.
        if (ViewCompat.isLaidOut(targetView) && !targetView.isLayoutRequested) {
            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            // x holds the vertical screen coordinate (location[1]) and width holds the target's
            // height, so the band runs the full screen width from the target's top to its bottom.
            val x = location[1].toFloat()
            val width = targetView.height
            highlightRect = RectF(
                0f,
                x,
                DimensionUtils.getScreenWidth(BTApp.getContext()).toFloat(),
                x + width
            )
            tipBinding.pointIcon.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    // Example at 3 px per dp: screen height 2400, target top 1800 and tipOffset 72
                    // give 2400 - (1800 - 72) = 672 px.
                    it.bottomMargin =
                        DimensionUtils.getScreenHeight(BTApp.getContext()) - (x - tipOffset).toInt()
                    tipBinding.pointIcon.layoutParams = it
                }
            }
            tipBinding.confirmIcon.setOnClickListener {
                onCallBack?.invoke(true)
                removeSelf()
            }
            requestLayout()
        } else {
            // 等待布局完成后获取尺寸
            targetView.addOnLayoutChangeListener(
                LayoutListener(
                    targetView,
                    this
                )
            )
        }
        return this
    }

    private class LayoutListener(
        private val target: View,
        private val tipView: ChatRequestAtTipView
    ) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed before measuring, so later layouts of the target do not recompute; the steps
            // below repeat the immediate branch of attachToTarget.
            v.removeOnLayoutChangeListener(this)
            val location = IntArray(2)
            target.getLocationOnScreen(location)
            val x = location[1].toFloat()
            val width = target.height
            tipView.highlightRect = RectF(
                0f,
                x,
                DimensionUtils.getScreenWidth(BTApp.getContext()).toFloat(),
                x + width
            )
            tipView.tipBinding.pointIcon.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.bottomMargin =
                        DimensionUtils.getScreenHeight(BTApp.getContext()) - (x - tipView.tipOffset).toInt()
                    tipView.tipBinding.pointIcon.layoutParams = it
                }
            }
            tipView.tipBinding.confirmIcon.setOnClickListener {
                tipView.onCallBack?.invoke(true)
                tipView.removeSelf()
            }
            tipView.requestLayout()
        }
    }

    private fun initClickListener() {
        tipBinding.container.setOnClickListener {
            removeSelf()
        }
    }
}
