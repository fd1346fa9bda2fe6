package container

import android.view.View
import b6.ScrollDistanceProvider
import editor.InputAction

/**
 * The content area under a panel-switching screen's segments: finds its views, follows the
 * segments' scroll and hands out the input and reset actions.
 */
interface ContentContainer {

    fun findContentView(id: Int): View?

    fun setSegments(contentScrollMeasurers: List<ScrollDistanceProvider>, selectedSegmentIndex: Int, scrollProgress: Float)

    fun scrollContent(
        oldScrollY: Int,
        newScrollY: Int,
        deltaY: Int,
        contentHeight: Int,
        contentScrollMeasurer: List<ScrollDistanceProvider>,
        selectedSegmentIndex: Int,
        isFingerDown: Boolean,
        moveHeader: Boolean,
        isSlidingUpward: Boolean
    )

    fun getInputActionImpl(): InputAction

    fun getResetActionImpl(): ResetAction

    fun setSelectedSegment(index: Int)
}
