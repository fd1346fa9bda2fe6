/*
 * Paints a TextView's text with a vertical two-colour gradient and a faked-bold stroke once layout
 * has happened, because the gradient needs the view's bottom coordinate.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import android.widget.TextView

class GradientTextLayoutListener(private val targetView: TextView) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed on the first call, so the shader is set once and later layout changes never
        // rebuild it.
        v.removeOnLayoutChangeListener(this)
        targetView.paint.let {
            // 渐变色
            it.shader = LinearGradient(
                0f, 0f, 0f, targetView.bottom.toFloat(),
                intArrayOf(Color.parseColor("#FF2929"), Color.parseColor("#FF9B70")),
                null, Shader.TileMode.MIRROR
            )
            //加粗
            it.isFakeBoldText = true
            it.strokeWidth = 1f //描边宽度
            it.style = Paint.Style.FILL_AND_STROKE
        }
    }
}
