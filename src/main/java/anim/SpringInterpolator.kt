/*
 * Maps animation progress to a spring curve that overshoots 1 and then settles on it.
 */
package anim

import android.view.animation.Interpolator
import kotlin.math.pow
import kotlin.math.sin

/**
 * 弹簧插值器：先越过终点再回弹，逐渐停在 1。factor 越小振动越快（如 0.4 回弹约两次半）。
 */
class SpringInterpolator(private val factor: Float) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        // At input 0 the sine term is sin(-π/2) = -1, so the output starts at 0; by input 1 the
        // factor 2^-10 has shrunk the swing to about a thousandth.
        return (2.0.pow(-10.0 * input) * sin((input - factor / 4) * (2 * Math.PI) / factor) + 1).toFloat()
    }
}
