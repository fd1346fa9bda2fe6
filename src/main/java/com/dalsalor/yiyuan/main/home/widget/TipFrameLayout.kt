/*
 * Base for full-screen guide overlays. On creation it attaches itself to the activity's content
 * FrameLayout with a half-transparent black background. It also prepares a CLEAR paint that
 * subclasses draw with to erase areas of that background. The overlay consumes every touch, and
 * removeSelf detaches it again.
 */
package com.dalsalor.yiyuan.main.home.widget

import android.app.Activity
import android.graphics.BlendMode
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.MotionEvent
import android.widget.FrameLayout

import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

abstract class TipFrameLayout(
    activity: Activity
) : FrameLayout(activity) {

    var contentRoot: FrameLayout? = null
    var onCallBack: ((isOk:Boolean) -> Unit)? = null

    val paint = Paint()

    init {
        contentRoot = activity.findViewById(android.R.id.content)
        contentRoot?.let {
            setBackgroundColor(Color.parseColor("#80000000"))
            paint.color = ResExpFun.getColorById(R.color.transparent)
            paint.isAntiAlias = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                paint.blendMode = BlendMode.CLEAR
            } else {
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            it.addView(this)
            // The software layer gives the view its own buffer, so CLEAR erases the dim background
            // inside the hole.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            // ViewGroups skip onDraw by default, and subclasses need it to cut their holes.
            setWillNotDraw(false)
        }
    }

    /**
     * Every touch is consumed, including inside the hole, so only child views such as the bubble
     * react to taps.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean = true

    fun registerCallBack(callBck: (isOk: Boolean) -> Unit) {
        onCallBack = callBck
    }

    fun removeSelf() {
        contentRoot?.removeView(this)
    }

}
