/*
 * Shows one top-of-community icon from a TopIconBean and sends the user to its link when tapped.
 * Each bind first copies the circle and game of the optional SwapCommentBean into NimManager and
 * CommunityPermissionUtil, then sets the icon data on the binding and installs a fresh click
 * listener. The listener drops taps that come too close together, using a timestamp kept on the
 * root view, and then routes through DeepLinkRouter with track data built from fixed class names.
 * Exposure and click tracking run only when the caller passes needTrack.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.databinding.ItemChatCommunityTopBinding
import com.dalsalor.yiyuan.main.chat.adapter.CommunityNoticeAdapter
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.chat.helper.CommunityTrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil
import app.util3.DeepLinkRouter

class HeadTopicViewHolder(
    private val comment: SwapCommentBean?,
    private val binding: ItemChatCommunityTopBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(data: TopIconBean, needTrack: Boolean) {
        // Runs on every bind, whether or not needTrack is set, so NimManager always holds the
        // circle of the most recently bound item.
        recordCircleVisit()
        binding.data = data
        comment?.apply { CommunityPermissionUtil.setEncyclopediaId(gameId.toString()) }

        // A new listener replaces the old one on each bind, so it always captures the current data
        // and needTrack; the 800 ms interval is passed in here.
        binding.root.setOnClickListener(HeadTopicClickListener(binding.root, 800L, binding.root.context, data, needTrack))
        if (needTrack) {
            CommunityTrackHelper.trackIconExposure(data)
        }
    }

    private fun recordCircleVisit() {
        comment?.apply {
            NimManager.getInstance().setRoomInfo(circleId, circleName)
            NimManager.getInstance().setGameInfo(gameId, "") }
    }

    private inner class HeadTopicClickListener(
        private val targetView: View,
        private val intervalMillis: Long,
        private val context: Context,
        private val topIcon: TopIconBean,
        private val needTrack: Boolean
    ): View.OnClickListener {

        override fun onClick(v: View?) {
            // Example with the 800 ms interval: a first tap at 1000 passes, a second at 1500 is
            // dropped because 500 is not above 800, and one at 1801 passes.
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within intervalMillis; checkable views always pass
            if (currentTimeMillis - (targetView.lastClickTime) > intervalMillis || targetView is Checkable) {
                // The timestamp is written through targetView, not stored in the listener, so it
                // is not lost when bind creates a new listener. It is updated before routing, so a
                // tap that arrives while the jump starts is dropped.
                targetView.lastClickTime = currentTimeMillis
                DeepLinkRouter.jumpByLinkType(context, topIcon.jumpType, topIcon.jumpUrl, topIcon.subjectType, buildTrackData())
                CommunityTrackHelper.trackIconClick(comment, topIcon, needTrack)
            }
        }
    }

    /**
     * Takes the simple names of the fragment and adapter classes at runtime, so renaming those
     * classes changes the tracked values.
     */
    private fun buildTrackData(): TrackData {
        return TrackData.create(
            ChatCommunityFragment::class.java.simpleName,
            CommunityNoticeAdapter::class.java.simpleName,
        )
    }
}
