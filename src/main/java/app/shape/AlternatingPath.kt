package app.shape

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.sin
import kotlin.math.tan

/**
 * Tracks the last point reached so that addAlternatingArc can work out the incoming direction of
 * the corner.
 */
class AlternatingPath : Path() {

    companion object {
        @JvmStatic
        private val directions: Array<Direction> = arrayOf(Direction.CW, Direction.CCW)
    }

    private var directionIndex: Int = 0

    /**
     * Closing ends the current contour, so the next rectangle winds clockwise again.
     */
    override fun close() {
        super.close()
        directionIndex = 0
    }

    private val lastPoint: PointF = PointF()

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        super.cubicTo(x1, y1, x2, y2, x3, y3)
        lastPoint.set(x3, y3)
    }

    override fun lineTo(x: Float, y: Float) {
        super.lineTo(x, y)
        lastPoint.set(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        lastPoint.set(x, y)
    }

    /**
     * Adds a rectangle contour to the path.
     * The winding direction alternates between clockwise and counter-clockwise
     * on successive calls; [close] and [reset] start again with clockwise.
     *
     * @param rectF The rectangle to add as a new contour
     */
    fun addAlternatingRect(rectF: RectF) {
        super.addRect(rectF, directions[directionIndex])
        // Cycles 0, 1, 0, 1...: CW, CCW, CW, and so on.
        directionIndex = (directionIndex + 1) % directions.size
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        lastPoint.set(x2, y2)
    }

    override fun reset() {
        super.reset()
        directionIndex = 0
    }

    /**
     * One calculator is reused for every arc, so its results hold only until the next call.
     */
    private val arcCalculator: ArcCalculator = ArcCalculator(this)

    /**
     * Rounds the corner at ([xCorner], [yCorner]) with an arc of the given radius.
     * A line is added from the last point in this path to the start of the arc,
     * followed by the arc that ends on the way towards ([xEnd], [yEnd]).
     *
     * @param xCorner The x-coordinate of the corner
     * @param yCorner The y-coordinate of the corner
     * @param xEnd    The x-coordinate of the point the path heads to after the corner
     * @param yEnd    The y-coordinate of the point the path heads to after the corner
     * @param radius  The radius of the arc
     */
    fun addAlternatingArc(xCorner: Float, yCorner: Float, xEnd: Float, yEnd: Float, radius: Float) {
        // Reads lastPoint, so a moveTo, lineTo or curve must come before the first arc.
        arcCalculator.calculate(xCorner, yCorner, xEnd, yEnd, radius)

        // Draw the line from the last point to the start of the arc.
        lineTo(arcCalculator.getTangentPoint1().x, arcCalculator.getTangentPoint1().y)

        // forceMoveTo is false, so the arc joins the line just drawn instead of starting a new
        // contour.
        arcTo(
            arcCalculator.getArcBounds(),
            arcCalculator.getStartAngle(),
            arcCalculator.getSweepAngle(),
            false
        )

        // Record the last point we used
        lastPoint.set(arcCalculator.getTangentPoint2())
    }

    /**
     * Fits a circle of radius r inside the corner, tangent to both legs. Example: corner (0,0),
     * previous point (10,0), next point (0,10), r = 2. The half angle is 45 degrees, the center is
     * 2/sin45 ≈ 2.83 along the bisector at (2,2), and the tangent points are 2/tan45 = 2 along
     * each leg, at (2,0) and (0,2).
     */
    class ArcCalculator(private val path: AlternatingPath) {

        /**
         * The last point of the path before the arc.
         */
        private val startPoint: PointF = PointF()

        /**
         * The position of the corner in the path without the arc.
         */
        private val cornerPoint: PointF = PointF()

        /**
         * The point the path heads to after the corner.
         */
        private val endPoint: PointF = PointF()

        /**
         * Center point of the arc circle.
         */
        private val center: PointF = PointF()

        /**
         * Position where the arc begins, in degrees
         */
        private var startAngle: Float = 0.0f

        /**
         * Range of the arc, in degrees.
         * Positive sweep makes the arc draw in the clockwise direction.
         * Negative sweep makes the arc draw in the counter-clockwise direction.
         */
        private var sweepAngle: Float = 0.0f

        /**
         * One point where the arc tangent line meets the circle.
         */
        private val tangentPoint1: PointF = PointF()

        /**
         * Another point where the arc tangent line meets the circle.
         */
        private val tangentPoint2: PointF = PointF()

        // Temporary vectors
        private val startVector: VectorLineF = VectorLineF()
        /**
         * Results and scratch vectors are fields, so calculate allocates nothing, but the
         * calculator is not reentrant.
         */
        private val endVector: VectorLineF = VectorLineF()
        private val bisector: VectorLineF = VectorLineF()
        private val centerOffset: VectorLineF = VectorLineF()
        private val tangentOffset1: VectorLineF = VectorLineF()
        private val tangentOffset2: VectorLineF = VectorLineF()
        private val arcBounds: RectF = RectF()

        // Temporary vectors for computeAngle (never use these for anything else).
        private val tmpVector1: VectorLineF = VectorLineF()
        private val tmpVector2: VectorLineF = VectorLineF()

        /**
         * @return The starting angle of the arc, in degrees from the center X axis.
         */
        fun getStartAngle(): Float {
            return startAngle
        }

        /**
         * The arc sweep is positive for clockwise sweeps,
         * negative for counterclockwise, according to the input angles.
         *
         * @return The sweep angle of the arc, in degrees.
         */
        fun getSweepAngle(): Float {
            return sweepAngle
        }

        /**
         * @return The bounding box for the full circle containing the arc
         */
        fun getArcBounds(): RectF {
            return arcBounds
        }

        /**
         * @return The first point of intersection between the arc and the line tangent to the arc.
         */
        fun getTangentPoint1(): PointF {
            return tangentPoint1
        }

        /**
         * @return The second point of intersection between the arc and the line tangent to the arc.
         */
        fun getTangentPoint2(): PointF {
            return tangentPoint2
        }

        fun calculate(x1: Float, y1: Float, x2: Float, y2: Float, r: Float) {

            // Initialize starting states
            startPoint.set(path.lastPoint.x, path.lastPoint.y)
            cornerPoint.set(x1, y1)
            endPoint.set(x2, y2)

            // Compute useful vectors and angles
            startVector.setFromPoints(cornerPoint, startPoint)
            endVector.setFromPoints(cornerPoint, endPoint)
            bisector.set(
                startVector.getUnit().x + endVector.getUnit().x,
                startVector.getUnit().y + endVector.getUnit().y
            )
            // Half of the corner angle, which is from 0 to PI/2. If the legs are collinear the
            // half angle is PI/2 and the arc lies flat. If they overlap it is 0, and dividing by
            // its sin and tan gives infinite distances.
            val angleBetween: Double = (startVector.angleTo(endVector) / 2).toDouble()

            // Distance from the corner to the arc center along the bisector
            val bisectorDistance: Float = r / sin(angleBetween).toFloat()
            // Distance from the corner to each tangent point, along the tangent line
            val tangentDistance: Float = r / tan(angleBetween).toFloat()

            // Compute arc center
            centerOffset.set(
                bisector.getUnit().x * bisectorDistance,
                bisector.getUnit().y * bisectorDistance
            )
            // The bisector is the sum of the two legs' unit vectors, so it splits the corner
            // angle whatever the leg lengths. Its unit vector fixes the direction.
            center.set(cornerPoint.x + centerOffset.getX(), cornerPoint.y + centerOffset.getY())

            // Compute tangent points
            tangentOffset1.set(
                startVector.getUnit().x * tangentDistance,
                startVector.getUnit().y * tangentDistance
            )
            tangentPoint1.set(
                cornerPoint.x + tangentOffset1.getX(),
                cornerPoint.y + tangentOffset1.getY()
            )
            tangentOffset2.set(
                endVector.getUnit().x * tangentDistance,
                endVector.getUnit().y * tangentDistance
            )
            tangentPoint2.set(
                cornerPoint.x + tangentOffset2.getX(),
                cornerPoint.y + tangentOffset2.getY()
            )

            // Compute arc
            var startAngle: Float = computeAngle(tangentPoint1, center, r)
            var sweepAngle: Float = computeAngle(tangentPoint2, center, r) - startAngle
            // Brings the sweep into -180 to 180 so the arc takes the short way around. An exact
            // 180 is set to 0.
            if (sweepAngle < -180) {
                sweepAngle += 360f
            } else if (sweepAngle > 180) {
                sweepAngle -= 360f
            } else if (sweepAngle == 180f) {
                sweepAngle = 0.0f
            }

            this.sweepAngle = sweepAngle
            // These are the bounds of the full circle, which arcTo needs in order to place the
            // arc.
            arcBounds.set(center.x - r, center.y - r, center.x + r, center.y + r)
            this.startAngle = startAngle

        }

        /**
         * Computes the angle in degrees of [point] around [origin], measured from the
         * X axis to the right of the origin, in screen coordinates (X right, Y down).
         * Points above the origin give negative angles, points below give positive ones.
         */
        fun computeAngle(point: PointF, origin: PointF, radius: Float): Float {
            val angleMagnitude: Float
            tmpVector1.set(radius, 0.0f)
            tmpVector2.setFromPoints(origin, point)
            // Gives only the unsigned angle from 0 to 180; the sign of Y then sets which side it
            // is on.
            angleMagnitude = tmpVector1.angleToDegrees(tmpVector2)
            val signX: Int = tmpVector2.signX
            val signY: Int = tmpVector2.signY
            return if (signY < 0) {
                // above the origin the angle is negative
                -angleMagnitude
            } else if (signY > 0) {
                // below the origin the angle is positive
                angleMagnitude
            } else if (signX > 0) {
                // +X axis has angle 0
                0f
            } else if (signX < 0) {
                // -X axis has angle 180
                180f
            } else {
                // point==origin has angle 0
                0f
            }
        }
    }
}
