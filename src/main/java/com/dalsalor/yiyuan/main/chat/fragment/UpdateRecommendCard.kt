/*
 * Shows or hides the recommend card: waits out the previous run, hides the card and bottom button
 * while layout settles, restores them, resizes the list's bottom space, then starts the animation.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.view.View
import androidx.collection.arrayMapOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

private suspend fun ChatRoomFragment.updateRecommendCard(lastJob: Job?, show: Boolean, helper : RecommendCardHelper) {
    // Lets the previous run finish cancelling so runs don't overlap.
    lastJob?.cancelAndJoin()

    val chartReceiverModel = getChartReceiverModelOf()
    // With no receiver model, visibility is set directly without any animation.
    if (chartReceiverModel == null) {
        mBinding.layoutGameRecommendCard.root.visibility = if (show) View.VISIBLE else View.GONE
        return
    }

    // For example, card already visible and show true returns here.
    if ((helper.recommendCardView.visibility == View.VISIBLE) == show) {
        return
    }

    val originalVisibility : Map<View, Int> = arrayMapOf(
        helper.recommendCardView to helper.recommendCardView.visibility,
        helper.bottomNavigatorButton to helper.bottomNavigatorButton.visibility)

    // Also handed to waitNextFrame, restoring both saved visibilities.
    val recover: () -> Unit = {
        for ((v, visibility) in originalVisibility) {
            v.visibility = visibility
        }
    }

    // INVISIBLE still takes part in layout, so heights are measured while nothing is drawn.
    helper.recommendCardView.visibility = View.INVISIBLE
    helper.bottomNavigatorButton.visibility = View.INVISIBLE
    
    //等待布局至少pass两次
    helper.waitNextFrame(arrayOf(helper.recommendCardView, helper.bottomNavigatorButton), recover)
    
    recover()

    if (show) {
        val msgLayoutManager = chartReceiverModel.msgLayoutManager
        // Read before the bottom space changes, so the list only follows the end if the last item
        // was fully shown.
        val completelyVisible : Boolean = msgLayoutManager.findLastCompletelyVisibleItemPosition() == chartReceiverModel.msgAdapter.itemCount - 1
        chartReceiverModel.msgAdapter.setBottomSpace(helper.recommendCardView.height)
        if (completelyVisible) {
            msgLayoutManager.scrollToPosition(chartReceiverModel.msgAdapter.itemCount - 1)
        }
    } else {
        chartReceiverModel.msgAdapter.setBottomSpace(null)
    }

    helper.startAnim(show)
}
