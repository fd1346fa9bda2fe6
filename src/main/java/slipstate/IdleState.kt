package slipstate

import android.view.MotionEvent
import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView
import overscroll.SlipState

/**
 * No pull: the list scrolls normally until it is at its right end and the finger keeps moving
 * left, which starts the over-scroll.
 */
class IdleState(private val view: RightSlipRecyclerView) : SlipState {

    override fun handleMove(event: MotionEvent): Boolean {
        val attr = view.getMStartAttr()
        if (!attr.started || event.rawX > attr.startX || view.canScrollHorizontally(1)) {
            attr.startX = event.rawX
            attr.started = true
            return false
        }
        view.setMCurrentState(view.getMOverScrollingState())
        return view.getMOverScrollingState()?.handleMove(event) ?: false
    }

    override fun handleRelease(event: MotionEvent): Boolean {
        view.getMStartAttr().started = false
        return false
    }
}
