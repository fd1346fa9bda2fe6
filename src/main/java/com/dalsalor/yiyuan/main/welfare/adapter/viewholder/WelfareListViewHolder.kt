/*
 * Binds one welfare activity row for a game. It shows the content flattened to one line, the
 * title, and labels for auto-send, joined and rebate state. The action button's text, background
 * and colour depend on canJoin. Tapping the row opens the detail screen. The button either
 * applies, which opens the detail screen and reports a click, or, when canJoin is 2, opens
 * customer service after a login check. The join label's visibility is set in several steps, and
 * later steps override earlier ones.
 */
package com.dalsalor.yiyuan.main.welfare.adapter.viewholder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult
import com.dalsalor.yiyuan.databinding.ItemWelfareList2Binding
import com.dalsalor.yiyuan.main.welfare2.detail.WelfareDetailActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.norteria.kapaiougdt00.R

import app.kefu.ConsultHelper

class WelfareListViewHolder(
    var binding: ItemWelfareList2Binding
): RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeps the layout's own label text from creation so each bind can restore it after a rebate
     * row replaced it with the auto-rebate text.
     */
    private val joinLabelText: CharSequence = binding.joinLabel.text


    fun bind(bean: GameWelfareResult.DataListBean, gameId: Int, gamename: String){
        val msg = bean.welfareContent.replace("\n"," ")
        binding.content.text = msg
        binding.title.text = bean.activityName
        // Only the auto-send icon's result from this branch survives, because the join check below
        // resets joinLabel either way.
        if (bean.autoSend == 1) {
            binding.autoSendIcon.visibility = View.VISIBLE
            binding.joinLabel.visibility = View.VISIBLE
        } else {
            binding.autoSendIcon.visibility = View.GONE
            binding.joinLabel.visibility = View.GONE
        }
        binding.joinLabel.text = joinLabelText
        // Example: autoSend 1, join 0 and rebateType 0 hides joinLabel even though the autoSend
        // branch showed it.
        if (bean.join == 1) {
            binding.joinLabel.visibility = View.VISIBLE
        } else {
            binding.joinLabel.visibility = View.GONE
        }
        if (bean.rebateType == 0) {
            binding.rebateLabel.visibility = View.GONE
        } else {
            binding.rebateLabel.visibility = View.VISIBLE
            // rebateType 1 shows the label and swaps its text, whatever join was.
            if (bean.rebateType == 1) {
                binding.joinLabel.visibility = View.VISIBLE
                binding.joinLabel.setText(BTApp.getInstances().getText(R.string.auto_rebate))
            }
        }
        // Values other than 0, 1 and 2 leave the button styled as the previously bound row left
        // it, since recycled holders keep their old views.
        when (bean.canJoin) {
            0 -> {
                binding.actionButton.text = BTApp.getInstances().getString(R.string.auto_send)
                binding.actionButton.setBackgroundResource(R.drawable.shape_commit_normal)
                binding.actionButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FF8A8A99))
            }
            1 -> {
                binding.actionButton.text = BTApp.getInstances().getString(R.string.apply)
                binding.actionButton.setBackgroundResource(R.drawable.bg_appcolor_r100)
                binding.actionButton.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            }
            2 -> {
                binding.actionButton.text = BTApp.getInstances().getString(R.string.contact_customer_service)
                binding.actionButton.setBackgroundResource(R.drawable.shape_round_100_29bccc)
                binding.actionButton.setTextColor(ContextCompat.getColor(binding.root.context, com.norteria.webgame.R.color.appColor))
            }
            else -> {}
        }
        binding.actionButton.setOnClickListener {
            // Reads canJoin from the bean captured at this bind; 0 makes the button do nothing.
            when (bean.canJoin) {
                0 -> {

                }
                1 -> {
                    // 申请
                    WelfareDetailActivity.start(binding.root.context, bean.welfareId, gamename, gameId)
                    GGSMD.reportDetailsRebateApplyClick(gamename, gameId, bean.welfareId, bean.welfareType, bean.canJoin)
                }
                2 -> {
                    // 联系客服
                    if (AppSessionHelper.checkLoginOrJump(binding.root.context)) {
                        ConsultHelper.openConsult(binding.root.context, BTApp.getInstances().getString(R.string.rebate_activities), 1)
                    }
                }
                else -> {}
            }
        }
        // A row tap opens the same detail screen but sends no click report.
        binding.root.setOnClickListener {
            WelfareDetailActivity.start(binding.root.context, bean.welfareId, gamename, gameId)
        }
    }
}
