/*
 * Extends Path so that it remembers the end point of the last moveTo, lineTo, quadTo or cubicTo.
 * This lets it offer an arcTo taking a corner point, an end point and a radius. The nested ArcTo
 * computes the geometry from the remembered point A, the corner B and the point C. That geometry
 * is the circle of the given radius tangent to both BA and BC, its tangent points D and E, and the
 * start and sweep angles. arcTo then draws a line to D, the arc to E, and takes E as the new
 * remembered point. The two-argument-form addRect calls alternate between clockwise and
 * counter-clockwise, and reset or close return to clockwise.
 */
package com.syvonix.lib.applet.page.components.canvas.vector

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.sin
import kotlin.math.tan

class AnchorPath : Path() {

    companion object {
        private const val TAG = "AnchorPath"

        /**
         *  从第 0 个点渲染时是顺时针方向
         */
        private val RECT_DIRECTION = arrayOf(Path.Direction.CW, Path.Direction.CCW)
    }

    /**
     *  使用的是 [RECT_DIRECTION] 中的哪个方向
     */
    private var directionIndex = 0

    /**
     * End point of the last segment added through the overridden methods, starting at (0,0). ArcTo
     * reads it as point A.
     */
    private val anchorPointF = PointF()

    /**
     * One reusable helper, so arcTo allocates nothing per call. Every set overwrites all of its
     * fields.
     */
    private val arcTo = ArcTo(this)

    class ArcTo(private val path: AnchorPath) {

        val pointA = PointF()
        val pointB = PointF()
        val pointC = PointF()
        private val pointO = PointF()
        val pointD = PointF()
        val pointE = PointF()
        var startDegrees = 0f
        var sweepDegrees = 0f
        val rect = RectF()

        private val vectorBA = VectorLineF()
        private val vectorBC = VectorLineF()
        private val vectorBO = VectorLineF()
        private val vectorBOOffset = VectorLineF()
        private val vectorBDOffset = VectorLineF()
        private val vectorBEOffset = VectorLineF()
        private val vectorOR = VectorLineF()
        private val vectorOP = VectorLineF()

        // Worked case with A=(0,0), B=(10,0), C=(10,10) and radius 2. The unit vectors are
        // BA=(-1,0) and BC=(0,1), and the angle ABC is 90 degrees. That gives distanceOB = 2/sin45
        // ≈ 2.83 and distanceDB = 2/tan45 = 2. So O=(8,2), D=(8,0) and E=(10,2). The start angle
        // is -90, the end angle is 0, the sweep is 90, and rect is (6,0,10,4).
        fun set(x1: Float, y1: Float, x2: Float, y2: Float, radius: Float) {
            pointA.set(
                path.anchorPointF.x,
                path.anchorPointF.y
            )
            pointB.set(x1, y1)
            pointC.set(x2, y2)
            vectorBA.set(pointB, pointA)
            vectorBC.set(pointB, pointC)
            // The sum of the unit vectors of BA and BC lies along the bisector of angle ABC;
            // the offset below uses its unit vector.
            vectorBO.set(vectorBA.unit.x + vectorBC.unit.x, vectorBA.unit.y + vectorBC.unit.y)
            /*
            radianWith(...) / 2 是夹角 ABC 二分之一的弧度
            radius 是圆 O 的半径或者说点 O 与点 D E 的距离
             */
            // 圆心 O 与点 B 的距离，以及点 D E 与点 B 的距离
            val distanceOB = radius / sin(vectorBA.radianWith(vectorBC) / 2)
            // Length of the tangent from B to D and from B to E.
            val distanceDB = radius / tan(vectorBA.radianWith(vectorBC) / 2)
            vectorBOOffset.set(
                vectorBO.unit.x * distanceOB,
                vectorBO.unit.y * distanceOB
            )
            pointO.set(pointB.x + vectorBOOffset.x, pointB.y + vectorBOOffset.y)
            vectorBDOffset.set(
                vectorBA.unit.x * distanceDB,
                vectorBA.unit.y * distanceDB
            )
            pointD.set(pointB.x + vectorBDOffset.x, pointB.y + vectorBDOffset.y)
            vectorBEOffset.set(
                vectorBC.unit.x * distanceDB,
                vectorBC.unit.y * distanceDB
            )
            pointE.set(pointB.x + vectorBEOffset.x, pointB.y + vectorBEOffset.y)

            startDegrees = startDegreesToPoint(pointD, pointO, radius)
            val endDegrees = startDegreesToPoint(pointE, pointO, radius)
            // Keeps the sweep within -180..180, so the arc takes the shorter way round. For
            // example, a start of 170 and an end of -170 give -340, which becomes 20. An exact 180
            // becomes 0, so no arc is swept.
            var sweepDegrees = endDegrees - startDegrees
            if (sweepDegrees < -180) {
                sweepDegrees = 360 + sweepDegrees
            } else if (sweepDegrees > 180) {
                sweepDegrees -= 360
            } else if (sweepDegrees == 180f) {
                sweepDegrees = 0f
            }
            this.sweepDegrees = sweepDegrees
            rect.set(pointO.x - radius, pointO.y - radius, pointO.x + radius, pointO.y + radius)
        }

        // Returns the direction of O→P from the positive x axis in -180..180. acos yields 0..180,
        // and the sign follows y, so a point above O (y<0) is negative. When y is 0, the result is
        // 0 to the right, 180 to the left and 0 when P equals O.
        fun startDegreesToPoint(p: PointF, o: PointF, radius: Float): Float {
            vectorOR.set(radius, 0f)
            vectorOP.set(o, p)
            val d = vectorOR.degreesWith(vectorOP)
            val symbolOfX = vectorOP.symbolOfX()
            val symbolOfY = vectorOP.symbolOfY()
            return when {
                symbolOfY < 0 -> {
                    -d
                }
                symbolOfY > 0 -> {
                    d
                }
                else -> {
                    when {
                        symbolOfX > 0 -> {
                            0f
                        }
                        symbolOfX < 0 -> {
                            180f
                        }
                        else -> {
                            0f
                        }
                    }
                }
            }
        }
    }

    fun arcTo(x1: Float, y1: Float, x2: Float, y2: Float, radius: Float) {
        val arcTo = arcTo
        arcTo.set(x1, y1, x2, y2, radius)
        lineTo(arcTo.pointD.x, arcTo.pointD.y)
        // This is Path's own RectF arcTo, which is not overridden here. With forceMoveTo false,
        // the arc is joined to the current point D by a line.
        arcTo(
            arcTo.rect,
            arcTo.startDegrees,
            arcTo.sweepDegrees,
            false
        )
        // Set by hand because Path.arcTo does not pass through the overrides that record the end
        // point.
        anchorPointF.set(arcTo.pointE)
    }

    /**
     * Converts width and height to right and bottom. The direction index then toggles, so the
     * first rectangle is clockwise, the second counter-clockwise, the third clockwise again, and
     * so on.
     */
    fun addRect(left: Float, top: Float, width: Float, height: Float) {
        addRect(
            left,
            top,
            left + width,
            top + height,
            RECT_DIRECTION[directionIndex]
        )
        directionIndex = (directionIndex + 1) % RECT_DIRECTION.size
    }

    fun addRect(rectF: RectF) {
        addRect(rectF, RECT_DIRECTION[directionIndex])
        directionIndex = (directionIndex + 1) % RECT_DIRECTION.size
    }

    /**
     * After close or reset, the next rectangle starts clockwise again.
     */
    override fun close() {
        super.close()
        directionIndex = 0
    }

    /**
     * Each segment override records its final point as the anchor for a later arcTo.
     */
    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        super.cubicTo(x1, y1, x2, y2, x3, y3)
        anchorPointF.set(x3, y3)
    }

    override fun lineTo(x: Float, y: Float) {
        super.lineTo(x, y)
        anchorPointF.set(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        anchorPointF.set(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        anchorPointF.set(x2, y2)
    }

    override fun reset() {
        super.reset()
        directionIndex = 0
    }
}
