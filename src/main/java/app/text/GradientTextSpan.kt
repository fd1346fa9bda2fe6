/*
 * Paints text with a vertical gradient from startColor at y 0 to endColor at y lineHeight. The
 * gradient repeats every lineHeight units further down.
 */
package app.text

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(@JvmField val startColor: Int, @JvmField val endColor: Int, @JvmField val lineHeight: Int) : CharacterStyle(), UpdateAppearance   {
    override fun updateDrawState(tp: TextPaint) {
        tp.shader = LinearGradient(0f, 0f, 0f, lineHeight.toFloat(), startColor , endColor, Shader.TileMode.REPEAT)
    }

}
