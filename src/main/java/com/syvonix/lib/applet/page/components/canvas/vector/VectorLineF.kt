/*
 * Holds a mutable 2D vector whose length and unit vector are recomputed by every set. Every
 * constructor passes through set, so module and unit always match x and y. ArcTo reuses instances
 * through set, while the operators return new vectors. For the zero vector, module is 0 and unit
 * becomes NaN.
 */
package com.syvonix.lib.applet.page.components.canvas.vector

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

class VectorLineF(
    private var xReal: Float,
    private var yReal: Float
) {

    constructor() : this(0f, 0f)
    constructor(from: PointF, to: PointF) : this(to.x - from.x, to.y - from.y)

    val x: Float
        get() = xReal
    val y: Float
        get() = yReal

    private var moduleReal = 0f
    val module: Float get() = moduleReal

    val unit = PointF()

    init {
        set(xReal, yReal)
    }

    private fun module(): Float {
        return sqrt(x.pow(2) + y.pow(2))
    }

    fun innerProduct(line: VectorLineF): Float {
        return x * line.x + y * line.y
    }

    /**
     * Takes acos of the dot product divided by both lengths, giving 0..π. For example, (1,0)
     * against (0,1) gives π/2.
     */
    fun radianWith(line: VectorLineF): Float {
        return acos(innerProduct(line).div(module() * line.module()))
    }

    fun degreesWith(line: VectorLineF): Float {
        return Math.toDegrees(radianWith(line).toDouble()).toFloat()
    }

    /**
     * Returns the sign as -1, 0 or 1, so -3.5 gives -1.
     */
    fun symbolOfX() = if (x == 0f) 0 else (x / abs(x)).toInt()

    fun symbolOfY() = if (y == 0f) 0 else (y / abs(y)).toInt()

    fun reverseVectorLineF(): VectorLineF {
        return VectorLineF(-x, -y)
    }

    operator fun plus(other: VectorLineF): VectorLineF {
        return VectorLineF(x + other.x, y + other.y)
    }

    operator fun times(number: Number): VectorLineF {
        return VectorLineF(x * number.toFloat(), y * number.toFloat())
    }

    operator fun div(number: Number): VectorLineF {
        return VectorLineF(x / number.toFloat(), y / number.toFloat())
    }

    override fun toString(): String {
        return "VectorLineF(x=$x, y=$y)"
    }

    fun set(vector: VectorLineF) {
        set(vector.x, vector.y)
    }

    /**
     * module is computed first because unit divides by it. For example, (3,4) gives a module of 5
     * and a unit of (0.6,0.8).
     */
    fun set(xReal: Float, yReal: Float) {
        this.xReal = xReal
        this.yReal = yReal
        moduleReal = module()
        unit.set(this.xReal / module, this.yReal / module)
    }

    fun set(from: PointF, to: PointF) {
        set(to.x - from.x, to.y - from.y)
    }
}
