/*
 * Shows a tip overlay that marks the centre of a chat target view with a white circle carrying a
 * question-mark icon. attachToTarget builds highlightRect as a square of side 2 × halfSize around
 * the target's centre and shifts the pointer icon horizontally towards that centre. It does this
 * either at once or through a one-shot LayoutListener once the target has a layout. onDraw then
 * paints the square and icon, and a touch-down inside the square or a tap on confirmIcon reports
 * true to onCallBack and calls removeSelf, while a tap on container only calls removeSelf.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.LayoutChatQuestionTipBinding
import com.dalsalor.yiyuan.main.home.widget.TipFrameLayout
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.norteria.kapaiougdt00.R

/**
 * 帮助弹窗，跟帮助外层View
 */
class ChatRequestTipView(context: Context) : TipFrameLayout(context as Activity) {

    /**
     * Inflated into this view on first access, which attachToTarget triggers via initClickListener
     * only when contentRoot is non-null.
     */
    private val tipBinding by lazy {
        LayoutChatQuestionTipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 需要特别处理的区域，这个区域将不会被背后的蒙层遮挡
     */
    private var highlightRect: RectF? = null

    /**
     * onDraw replaces this with its white-flattened copy, so each frame flattens the bitmap made
     * by the previous one.
     */
    private var questionIcon = ContextCompat.getDrawable(context, R.drawable.ic_chat_question)

    /**
     * Radius of the inner white circle and half the side of the icon's square bounds (18 dp).
     */
    private var circleRadius = DimensionExt.dpToPx(18).toFloat()

    /**
     * Half the side of highlightRect (26 dp), which is also the area that accepts the dismissing
     * touch.
     */
    private val halfSize = DimensionExt.dpToPx(26).toFloat()

    /**
     * 把Drawable铺到白底上，返回一个新的不含alpha的Drawable
     */
    private fun flattenOnWhite(drawable: Drawable): Drawable {
        // Bitmap.createBitmap throws for sizes of zero or below, so a drawable that reports no
        // intrinsic size (-1) fails here.
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight

        // 创建白底Bitmap
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE) // 填白底

        // 把原Drawable画上去
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        // The drawable is drawn over the white fill, so its transparent pixels come out white in
        // the returned copy.
        drawable.draw(canvas)

        // 得到不透明Bitmap
        return BitmapDrawable(bmp)
    }

    override fun onDraw(canvas: Canvas) {
        val rect = highlightRect
        if (rect != null) {
            // The inherited paint is switched to a white fill here and left that way after
            // drawing.
            paint.style = Paint.Style.FILL

            // highlightRect is a square, so the oval is a circle of radius halfSize; the smaller
            // circle of radius circleRadius sits on the same centre.
            paint.color = Color.WHITE
            canvas.drawOval(rect, paint)

            paint.color = Color.WHITE
            canvas.drawCircle(rect.centerX(), rect.centerY(), circleRadius, paint)

            // 绘制问号的Icon
            questionIcon?.let { icon ->

                // 先铺底
                flattenOnWhite(icon).apply {
                    // Bounds are a 2 × circleRadius square on the highlight centre, e.g. centre
                    // (960, 140) and radius 54 px give (906, 86, 1014, 194).
                    setBounds(
                        (rect.centerX() - circleRadius).toInt(),
                        (rect.centerY() - circleRadius).toInt(),
                        (rect.centerX() + circleRadius).toInt(),
                        (rect.centerY() + circleRadius).toInt()
                    )
                }.also {
                    questionIcon = it
                }.draw(canvas)
            }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Hit-testing uses the square highlightRect, not the drawn circle, so its corners count
        // too; the event is passed on to super afterwards.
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


    fun attachToTarget(targetView: View): ChatRequestTipView {
        if (contentRoot == null) {
            return this
        }
        initClickListener()
        if (ViewCompat.isLaidOut(targetView) && !targetView.isLayoutRequested) {
            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            // Example at 3 px per dp: a target at (900, 100) sized 120 × 80 with halfSize 78 gives
            // centre (960, 140) and highlightRect (882, 62, 1038, 218).
            val x = location[0].toFloat()
            val y = location[1].toFloat()
            val width = targetView.width
            val height = targetView.height
            // 背景高亮
            highlightRect = RectF(
                x + width / 2f - halfSize,
                y + height / 2f - halfSize,
                x + width / 2f + halfSize,
                y + height / 2f + halfSize
            )
            // 箭头+文案显示
            tipBinding.pointIcon.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    // marginEnd is the distance from the screen's right edge to the target's
                    // horizontal centre, e.g. 1080 - 960 = 120 px.
                    it.marginEnd =
                        DimensionUtils.getScreenWidth(BTApp.getContext()) - (x + width / 2f).toInt()
                    tipBinding.pointIcon.layoutParams = it
                }
            }
            // 按钮点击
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
        private val tipView: ChatRequestTipView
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
            // Detached first so only the first layout after attachToTarget runs this; the rest
            // mirrors the immediate branch of attachToTarget.
            v.removeOnLayoutChangeListener(this)
            val location = IntArray(2)
            target.getLocationOnScreen(location)
            val x = location[0].toFloat()
            val y = location[1].toFloat()
            val width = target.width
            val height = target.height
            tipView.highlightRect = RectF(
                x + width / 2f - tipView.halfSize,
                y + height / 2f - tipView.halfSize,
                x + width / 2f + tipView.halfSize,
                y + height / 2f + tipView.halfSize
            )
            tipView.tipBinding.pointIcon.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.marginEnd =
                        DimensionUtils.getScreenWidth(BTApp.getContext()) - (x + width / 2f).toInt()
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
