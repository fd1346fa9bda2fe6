package app.shape

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

class VectorLineF(
    x: Float = 0f,
    y: Float = 0f
) {

    private var posX: Float = 0.0f
    private var posY: Float = 0.0f
    private var lengthValue: Float = 0.0f
    private val unit: PointF = PointF()

    init {
        set(x, y)
    }

    fun getX(): Float {
        return posX
    }

    fun getY(): Float {
        return posY
    }

    /**
     * Gives -1, 0 or 1. NaN components give NaN/NaN, which converts to 0.
     */
    val signX: Int
        get() = if (getX() == 0.0f) 0 else (getX() / abs(getX())).toInt()

    val signY: Int
        get() = if (getY() == 0.0f) 0 else (getY() / abs(getY())).toInt()

    fun set(newX: Float, newY: Float) {
        posX = newX
        posY = newY
        lengthValue = computeLength()
        // A zero vector divides 0 by 0, so its unit is NaN in both coordinates.
        unit.set(newX / getLength(), newY / getLength())
    }

    fun getLength(): Float {
        return lengthValue
    }

    fun getUnit(): PointF {
        return unit
    }

    /**
     * Computes the angle between two vectors from the origin (0, 0).
     *
     * @param line The vector to compute the angle to.
     * @return The angle between in degrees. Range 0 to 180.
     */
    fun angleToDegrees(line: VectorLineF): Float {
        return Math.toDegrees(angleTo(line).toDouble()).toFloat()
    }

    /**
     * Computes the dot product between two vectors.
     *
     * @param line The vector to use in the calculation
     * @return The computed dot product.
     */
    fun dot(line: VectorLineF): Float {
        return getX() * line.getX() + getY() * line.getY()
    }

    /**
     * Updates this object's values from the vector between the two points.
     *
     * @param from Vector start
     * @param to Vector end
     */
    fun setFromPoints(from: PointF, to: PointF) {
        set(to.x - from.x, to.y - from.y)
    }

    fun computeLength(): Float {
        // The value is squared in double precision but narrowed to float before the sum.
        return sqrt(getX().toDouble().pow(2.0f.toDouble()).toFloat() + getY().toDouble().pow(2.0f.toDouble()).toFloat())
            .toFloat()
    }

    /**
     * Computes the angle between two vectors from the origin (0, 0).
     *
     * @param line The vector to compute the angle to.
     * @return The angle between in radians. Range 0 to PI.
     */
    fun angleTo(line: VectorLineF): Float {
        // The length is computed again rather than cached. A zero-length vector gives NaN.
        // Rounding can push the cosine slightly past ±1, which also gives NaN.
        return acos(dot(line) / (computeLength() * line.computeLength()))
    }

    override fun toString(): String {
        return "VectorLineF(x=" + getX() + ", y=" + getY() + ")"
    }

}
