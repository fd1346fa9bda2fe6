/*
 * Darkens the activity's content area with an overlay, cuts rounded transparent holes around two
 * target views and shows a tip below one of them. The constructor adds the overlay to the content
 * frame at once. attachTargets must then run to set both holes and to inflate and place the tip.
 * Any touch is consumed, runs the callback and removes the overlay.
 */
package com.dalsalor.yiyuan.help

import android.app.Activity
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.LayoutNewGameGuideBinding
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

class NewGameModuleGuide(
    var activity: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(activity, attrs, defStyleAttr) {

    /**
     * Inflated only on first access, which happens in attachTargets, so the tip becomes a child of
     * this overlay only once targets are set.
     */
    private val tipBinding: LayoutNewGameGuideBinding by lazy {
        LayoutNewGameGuideBinding.inflate(LayoutInflater.from(activity), this, true)
    }

    private var contentLayout: FrameLayout? = null

    private var homeTagRect: RectF? = null
    private var newGameTabRect: RectF? = null

    private var paint = Paint()
    private var cornerRadius = 8f

    private var clickCallback: (() -> Unit)? = null

    init {
        // Get the root view
        contentLayout = activity.findViewById(android.R.id.content)

        // If the content frame is not found, the overlay is never added, gets no background, and
        // attachTargets returns early.
        contentLayout?.let { container ->
            // Semi-transparent overlay
            setBackgroundColor(Color.parseColor("#80000000"))

            // Paint for clear areas
            paint.apply {
                color = ResExpFun.getColorById(R.color.transparent)
                isAntiAlias = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    blendMode = BlendMode.CLEAR
                } else {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
            }

            // Add to container
            container.addView(this)
            // A software layer gives this view its own bitmap, so CLEAR erases only the overlay's
            // pixels and the screen below shows through.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            // FrameLayout skips onDraw by default; without this the holes would never be cut.
            setWillNotDraw(false)
        }
    }

    override fun onDraw(canvas: Canvas) {

        // The dark background is already drawn here, so each rounded rect clears that area back to
        // transparent.
        homeTagRect?.let { rect ->
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }

        newGameTabRect?.let { rect ->
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is tracked, but every event, even a null one, runs the callback and
        // dismisses.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            GGSMD.trackHomeNewgameGuideClick()
        }

        // 消费事件，防止事件穿透到底层引导View
        clickCallback?.invoke()
        dismiss()
        return true
    }

    fun attachTargets(homeTagTargetView: View, newGameTabTargetView: View, offsetX: Int): NewGameModuleGuide {
        if (contentLayout == null) {
            return this
        }
        val homeTagPos = IntArray(2)
        homeTagTargetView.getLocationOnScreen(homeTagPos)
        // Screen coordinates are used directly as this view's drawing coordinates. For example,
        // x=100, offsetX=20 and dpToPx(8)=16 give a left edge of 64; the hole extends 8dp left and
        // up, 10dp right and 4dp down.
        val homeTagX = homeTagPos[0].toFloat()
        val homeTagY = homeTagPos[1].toFloat()
        val homeTagW = homeTagTargetView.width.toFloat()
        val homeTagH = homeTagTargetView.height.toFloat()

        homeTagRect = RectF(
            homeTagX - offsetX - DimensionExt.instance.dpToPx(8),
            homeTagY - DimensionExt.instance.dpToPx(8),
            homeTagX - offsetX + homeTagW + DimensionExt.instance.dpToPx(10),
            homeTagY + homeTagH + DimensionExt.instance.dpToPx(4)
        )

        val newGamePos = IntArray(2)
        newGameTabTargetView.getLocationOnScreen(newGamePos)
        val newGameY = newGamePos[1].toFloat()
        // Spans the screen width less 6dp per side, from 8dp above the tab's top to 34dp below it,
        // whatever the tab's own height.
        newGameTabRect =
            RectF(
                DimensionExt.instance.dpToPx(6).toFloat(),
                newGameY - DimensionExt.instance.dpToPx(8),
                (DimensionUtils.getScreenWidth(context) - DimensionExt.instance.dpToPx(6)).toFloat(),
                DimensionExt.instance.dpToPx(34) + newGameY
            )

        //初始化tipView的位置
        val layoutParams = tipBinding.root.layoutParams as FrameLayout.LayoutParams
        // The top margin equals the new-game hole's bottom edge, so the tip sits directly under
        // it.
        layoutParams.let {
            it.setMargins(
                DimensionExt.instance.dpToPx(24),
                (newGameY + DimensionExt.instance.dpToPx(34)).toInt(),
                DimensionExt.instance.dpToPx(60),
                0
            )
        }
        return this
    }

    fun setClickCallback(callBck: (() -> Unit)) {
        this.clickCallback = callBck
    }

    fun dismiss() {
        contentLayout?.removeView(this)
    }

}
