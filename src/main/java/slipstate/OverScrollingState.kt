/*
 * Drives the list while it is pulled past its right end. Each move sets translationX to half the
 * finger's travel since startX and reports it to the over-scroll listener as dragging. A release
 * hands over to the bounce-back state.
 */
package slipstate

import android.view.MotionEvent
import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView
import overscroll.SlipState

/**
 * The finger pulls the list past its right end: the list follows at half the finger's distance.
 */
class OverScrollingState(private val view: RightSlipRecyclerView) : SlipState {

    override fun handleMove(event: MotionEvent): Boolean {
        val attr = view.getMStartAttr()
        // Example: startX 800 and rawX 700 give (700 - 800) * 0.5 = -50, so the list shifts 50 px
        // left.
        val distance = (event.rawX - attr.startX) * DRAG_RATIO
        if (distance >= 0f) {
            view.translationX = 0f
            view.getOverScrollListener()?.onOverScroll(0f, true)
            attr.startX = event.rawX
            view.setMCurrentState(view.getMIdleState())
            return false
        }
        view.translationX = distance
        view.getOverScrollListener()?.onOverScroll(distance, true)
        return true
    }

    override fun handleRelease(event: MotionEvent): Boolean {
        view.getMStartAttr().started = false
        val bounceBack = view.getMBounceBackState() ?: return false
        view.setMCurrentState(bounceBack)
        bounceBack.start()
        return true
    }

    companion object {
        const val DRAG_RATIO = 0.5f
    }
}
