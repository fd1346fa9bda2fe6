/*
 * Binds one activity entry (NimQuickBean) into a chat list row. bind sets the title and the action
 * button, shows or hides the expanded image, description and rule block, and wires up the clicks.
 * The rule line comes from buildDescription, which puts appendEndTime's relative or absolute
 * deadline in front of appendPeopleCount's participant count, with both numbers in the app colour.
 * Tapping the row tracks the click and opens the entry's link through DeepLinkRouter. The action
 * button either passes the entry to onActivitySignUp or reports a click on an already joined
 * entry.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util3.DeepLinkRouter
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.NimQuickBean
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostBean
import com.dalsalor.yiyuan.databinding.ItemChatActivityBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.CollectBuriedPointManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.DateUtils
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * This holder never writes joinStatus, so to show a completed sign-up the caller must update the
 * bean and then rebind or call bindJoinState.
 */
class ChatActivityViewHolder(
    private val binding: ItemChatActivityBinding,
    private val onActivitySignUp: (data: NimQuickBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: NimQuickBean) {
        // Both branches set the same four views, because a recycled holder keeps the visibility
        // left by an earlier item.
        if (data.expanded) {
            bindExpandedContent(data)
        } else {
            hideExpandedContent()
        }

        binding.titleText.text = data.activityTitle
        // Only one of tvAction and ivActivityView is visible: the button when joinButtonShow is 1,
        // the image view otherwise.
        binding.tvAction.visibility = if (data.joinButtonShow == 1) View.VISIBLE else View.GONE
        binding.ivActivityView.isVisible = data.joinButtonShow != 1
        bindJoinState(data)
        bindClickListeners(data)
        // Posted so exposure tracking runs after this bind returns and once the row is attached.
        binding.root.post { trackExposure(data) }
    }

    private fun bindExpandedContent(data: NimQuickBean) {
        binding.ivIcon.isVisible = true
        binding.tvDescribe.isVisible = true
        binding.ivTag.isVisible = true
        Glide.with(binding.root.context).load(data.bigImages).into(binding.ivIcon)
        binding.tvDescribe.text = data.activityDesc
        val description = buildDescription(data)
        binding.tvRule.text = description
        // Hidden when neither a future deadline nor a count was appended, so an empty line takes
        // no space.
        binding.tvRule.isVisible = description.isNotEmpty()
    }

    @SuppressLint("SetTextI18n")
    fun bindJoinState(data: NimQuickBean) {
        val isJoined = data.joinStatus == 1
        binding.tvAction.isSelected = isJoined
        if (isJoined) {
            binding.tvAction.text = "已${data.joinButtonName}"
            binding.tvAction.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_8a8a8f))
        } else {
            binding.tvAction.text = data.joinButtonName
            binding.tvAction.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
        }

        if (data.expanded) {
            val description = buildDescription(data)
            binding.tvRule.text = description
            binding.tvRule.isVisible = description.isNotEmpty()
        }
    }

    private fun bindClickListeners(data: NimQuickBean) {
        binding.rootLayout.setOnClickListener {
            trackJoinClick(data)
            // For linkType 16 a collection point is also recorded from NimManager's current wiki
            // post data before navigating.
            if (data.linkType == 16) {
                val wikiPostData = NimManager.getInstance().wikiPostData
                CollectBuriedPointManager.collectBuriedPoint(
                    WikiPostBean(
                        wikiPostData.gameId,
                        wikiPostData.gameName,
                        wikiPostData.groupId,
                        wikiPostData.groupName,
                        4
                    )
                )
            }
            DeepLinkRouter.openNoticeOrLink(
                binding.root.context, data.linkType, data.jumpurl, data.subjectType, createTrackData()
            )
        }
        binding.tvAction.setOnClickListener {
            // Does nothing unless the button is shown. joinStatus 0 requests sign-up, and any
            // other value takes the joined-entry branch.
            if (data.joinButtonShow == 1) {
                if (data.joinStatus == 0) {
                    onActivitySignUp.invoke(data)
                } else {
                    trackJoinedView(data)
                }
            }
        }
    }

    private fun hideExpandedContent() {
        binding.ivIcon.isVisible = false
        binding.tvDescribe.isVisible = false
        binding.tvRule.isVisible = false
        binding.ivTag.isVisible = false
    }

    private fun buildDescription(data: NimQuickBean): SpannableStringBuilder {
        val descBuilder = SpannableStringBuilder()
        // The deadline goes first, and its Boolean result tells appendPeopleCount whether a
        // separator is needed.
        appendPeopleCount(descBuilder, data, appendEndTime(descBuilder, data))
        return descBuilder
    }

    // Returns true when a deadline text was appended.
    private fun appendEndTime(descBuilder: SpannableStringBuilder, data: NimQuickBean): Boolean {
        // Values are in seconds. For example, showEndTime 100000 minus nowTime 10000 gives 90000,
        // which is over 86400, so 90000 / 86400 shows 1 day. Exactly 3600 is not over an hour and
        // shows 60 minutes, and 59 shows 0 minutes.
        val endTime = data.showEndTime - data.nowTime
        if (endTime <= 0) return false

        val endTimeText = when {
            // Past seven days the absolute end time is shown, multiplied by 1000 because the
            // formatter takes milliseconds.
            endTime > 24 * 3600 * 7 -> timeFormat.format(data.showEndTime * 1000)
            endTime > 24 * 3600 -> "${endTime / (24 * 3600)}天后"
            endTime > 3600 -> "${endTime / 3600}小时后"
            else -> "${endTime / 60}分钟后"
        }
        descBuilder.append(makeColoredText(endTimeText))
        descBuilder.append("截止")
        return true
    }

    private fun appendPeopleCount(
        descBuilder: SpannableStringBuilder,
        data: NimQuickBean,
        append: Boolean
    ) {
        // No count is shown when peoNum is 0, or when joinButtonShow is 0 and linkType is neither
        // 1 nor 3.
        if (data.peoNum == 0) return
        if (data.joinButtonShow == 0 && data.linkType != 1 && data.linkType != 3) return

        // Two spaces go before the count only when a deadline was appended.
        if (append) descBuilder.append("  ")
        descBuilder.append(makeColoredText("${data.peoNum}"))
        if (data.joinButtonShow == 1) {
            descBuilder.append("人已参加")
        } else {
            descBuilder.append("人已查看")
        }
    }

    private fun trackExposure(data: NimQuickBean) {
        // Exposure is tracked only for linkType 2.
        if (data.linkType == 2) {
            TrackHelper.trackView(
                binding.root, createTrackData(), null, data.jumpurl, null, data.gameOs?.toString()
            )
        }
    }

    private fun trackJoinClick(data: NimQuickBean) {
        val nimManager = NimManager.getInstance()
        GGSMD.trackImShortcutbarClick(nimManager.roomId, nimManager.roomName, data.activityTitle)
    }

    private fun trackJoinedView(data: NimQuickBean) {
        val nimManager = NimManager.getInstance()
        GGSMD.reportImShortcutbarCancelSignupClick(
            nimManager.roomId, nimManager.roomName, data.activityTitle
        )
    }

    /**
     * The exclusive span bounds keep text appended after this piece uncoloured.
     */
    private fun makeColoredText(text: String): SpannableString {
        val color = ContextCompat.getColor(binding.root.context, com.norteria.webgame.R.color.appColor)
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(color),
                0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Built fresh on each call, so it uses the room NimManager holds at click or exposure time.
     */
    private fun createTrackData(): TrackData {
        val nimManager = NimManager.getInstance()
        return TrackData
            .create()
            .withDefaults()
            .withName(nimManager.roomName)
            .withId(nimManager.roomId)
    }

    companion object {
        /**
         * One formatter shared by all holders, showing month, day, hour and minute with no year.
         */
        private val timeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    }
}
