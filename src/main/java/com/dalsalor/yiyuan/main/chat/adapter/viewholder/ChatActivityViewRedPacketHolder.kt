/*
 * Renders one red-envelope message in a chat list as either a collapsed single-row banner or an
 * expanded card, depending on the bean's expanded flag. bind is the entry point: it picks the
 * layout, sets the title, derives the action button state with getActionState and wires both click
 * listeners. It then posts a view-tracking call for any attached game. Action button taps go to
 * the constructor's block callback together with the derived state, while taps on the whole item
 * open OpenRedPacketDialog only when status is 1.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.ItemChatActivityRedPacketBinding
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.norteria.kapaiougdt00.R
import kotlin.math.min

class ChatActivityViewRedPacketHolder(
    val binding: ItemChatActivityRedPacketBinding,
    val block: (RedEnvelopeBean, ActionButtonState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * UN_KNOW carries empty text and hides the action button; its clicks are also ignored in
     * bindClickListeners.
     */
    enum class ActionButtonState(val text : String) {
        RECEIVE("立即领取"),
        RESERVE("预约"),
        DOWNLOAD("下载"),
        REMIND("开抢提醒"),
        UN_KNOW("")
    }

    fun bind(data: RedEnvelopeBean) {

        if (data.expanded) {
            bindExpanded(data)
        } else {
            bindCollapsed()
        }

        binding.titleText.text = data.name

        val actionButtonState = getActionState(data)
        binding.tvAction.text = actionButtonState.text
        binding.tvAction.isVisible = actionButtonState != ActionButtonState.UN_KNOW
        bindClickListeners(data, actionButtonState)

        // Posting to the item view's queue runs the tracking call after bind returns rather than
        // during it.
        data.imGoodGameVo?.let { game->
            binding.itemLayout.post{
                game.trackGameClick()
            }
        }
    }

    private fun GameInfoResult.DataBean.trackGameClick() {
        TrackHelper.trackView(binding.itemLayout,
            buildTrackData(),
            null,
            gameId,
            gameName,
            gameOs
        )

    }

    fun buildTrackData(): TrackData {
        return TrackData.create().withName(NimManager.getInstance().roomName).withId(NimManager.getInstance().roomId)
    }

    fun bindCollapsed(){
        binding.itemLayout.setBackgroundResource(R.drawable.bg_f45e4d_radius_8)
        binding.contentLayout.background = null

        binding.ivUserCover.isVisible = false
        binding.tvRedPacketSource.isVisible = false
        binding.ivIcon.isVisible = false

        binding.layoutDescribe.isVisible = false
        // The current constraints are cloned and only the vertical anchors of the title and action
        // button are overridden. Both layout methods set the same three connections, so a recycled
        // holder never keeps the previous mode's anchors. When collapsed, the button is pinned to
        // the parent's top and bottom, which centres it over the whole item.
        val constraintSet = ConstraintSet().apply {
            clone(binding.itemLayout)
            connect(binding.titleText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(binding.tvAction.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(binding.tvAction.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(binding.itemLayout)
    }

    fun bindExpanded(data: RedEnvelopeBean){
        binding.itemLayout.setBackgroundResource(R.drawable.bg_f45e4d_border_radius_8)
        binding.contentLayout.setBackgroundResource(R.drawable.bg_f45e4d_bottom_radius_8)

        binding.ivUserCover.isVisible = true
        binding.tvRedPacketSource.isVisible = true
        binding.ivIcon.isVisible = true

        binding.layoutDescribe.isVisible = true
        val constraintSet = ConstraintSet().apply {
            clone(binding.itemLayout)
            // When expanded, the title and button anchor to contentLayout instead of the parent,
            // so they sit inside the lower content block.
            connect(binding.titleText.id, ConstraintSet.TOP, binding.contentLayout.id, ConstraintSet.TOP)
            connect(binding.tvAction.id, ConstraintSet.TOP, binding.contentLayout.id, ConstraintSet.TOP)
            connect(binding.tvAction.id, ConstraintSet.BOTTOM, binding.contentLayout.id, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(binding.itemLayout)

        // Type 0 shows the start countdown, 1 the reservation progress and 2 the download
        // progress. Any other type leaves whichever sub-layout a recycled holder showed last.
        when(data.type){
            0 -> {
                bindCountdown(data)

            }
            1 ->{
                bindReserveProgress(data)
            }
            2 ->{
                bindDownloadProgress(data)
            }
        }

        Glide.with(binding.ivUserCover)
            .load(data.icon)
            .into(binding.ivUserCover)

        binding.tvRedPacketSource.text = data.nickName
    }

    /**
     * 绑定开抢时间倒计时
     *
     * @param data [RedEnvelopeBean]
     */
    fun bindCountdown(data: RedEnvelopeBean){
        binding.layoutTimeDescribe.isVisible = true
        binding.layoutProgressDescribe.isVisible = false
        binding.receiveDayText.text = data.setOrderRedEnvelopeDay()
        binding.receiveHoursText.text = data.setOrderRedEnvelopeHour()
        binding.receiveMinuteText.text = data.setOrderRedEnvelopeMin()
    }    
    /**
     * 绘制预约进度
     *
     * @param data [RedEnvelopeBean]
     */
    fun bindReserveProgress(data: RedEnvelopeBean){
        binding.layoutTimeDescribe.isVisible = false
        binding.layoutProgressDescribe.isVisible = true
        val currentNum = data.nowNum
        val needNum = data.pollingCondition
        // The count is capped at the target, so nowNum 12 with pollingCondition 10 shows "10/10".
        val progressText = "${min(currentNum, needNum)}/$needNum"
        binding.reserveProgressText.text = progressText
        binding.reserveHeaderText.text = "预约每满"

    }

    /**
     * 绘制下载进度
     *
     * @param data  [RedEnvelopeBean]
     */
    fun bindDownloadProgress(data: RedEnvelopeBean){
        binding.layoutTimeDescribe.isVisible = false
        binding.layoutProgressDescribe.isVisible = true
        val currentNum = data.nowNum
        val needNum = data.pollingCondition
        val progressText = "${min(currentNum, needNum)}/$needNum"
        binding.reserveProgressText.text = progressText
        binding.reserveHeaderText.text = "下载每满"
    }


    fun bindClickListeners(bean: RedEnvelopeBean, actionState: ActionButtonState){
        binding.root.setOnClickListener { v ->
            if(bean.status == 1){

                GGSMD.trackRedEnvelopeClick(
                    NimManager.getInstance().teamId,
                    NimManager.getInstance().roomName,
                    bean.type,
                    bean.status,
                    bean.id,
                    bean.pollingId
                )
                OpenRedPacketDialog.show(binding.root.context, bean)
            }
        }
        binding.tvAction.setOnClickListener{ v->
            if (actionState == ActionButtonState.UN_KNOW) return@setOnClickListener

            block(bean, actionState)
        }
    }

    /**
     * The rules are checked in order and the first match wins. For example, receiveStatus 0 with
     * status 2 gives RECEIVE whatever the type. RESERVE needs type 1, a game whose reserve flag is
     * not 1 (a missing game also passes this test) and the isReservation condition. DOWNLOAD needs
     * type 2, no local download record and isReservation false. REMIND needs remindStatus 0 and
     * status 1; anything else falls through to UN_KNOW.
     */
    fun getActionState(data: RedEnvelopeBean): ActionButtonState{
        if (data.receiveStatus == 0 && data.status == 2) return ActionButtonState.RECEIVE // 未领取(receiveStatus=0) 且 状态为已开抢(status=2)
        // 游戏预约状态
        val isReservation = data.imGoodGameVo?.status == 2 && data.imGoodGameVo?.reserveStatus == 1// 该游戏需要预约时的预约情况

        if(data.type == 1 && data.imGoodGameVo?.reserve != 1 && isReservation) return ActionButtonState.RESERVE
        // 游戏下载记录
        val maxDownloadProgress = data.imGoodGameVo?.gameId?.let {
            DownloadEntityManager.getInstance(binding.root.context).findByGameId(it)
        }
        if(data.type == 2 && maxDownloadProgress == null && !isReservation) return ActionButtonState.DOWNLOAD
        if(data.remindStatus == 0 && data.status == 1) return ActionButtonState.REMIND
        return ActionButtonState.UN_KNOW
    }

}
