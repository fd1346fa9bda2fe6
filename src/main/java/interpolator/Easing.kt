/*
 * Every type except LINEAR, not only DEFAULT, gets the cubic curve.
 */
package interpolator

import android.view.animation.Interpolator
import kotlin.math.pow

/**
 * 刷新头回弹动画的缓动曲线。DEFAULT 为三次缓出：开始快、结束慢。
 */
class Easing(private val type: Int) : Interpolator {

    /**
     * At input 0.5 the cubic gives 1 − 0.125 = 0.875.
     */
    override fun getInterpolation(input: Float): Float = when (type) {
        LINEAR -> input
        else -> 1 - (1 - input).pow(3)
    }

    companion object {
        const val DEFAULT = 0
        const val LINEAR = 1
    }
}
