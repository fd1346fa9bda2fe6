/*
 * Renders a chat message with a RedPacketAttachment as an appointment card or a red-packet card,
 * picked by redPackStateType. bindAttachContent fills the visible card and wires its click through
 * bindClickListener. A click fetches fresh packet info via NimManager in the activity's lifecycle
 * scope, stores the result on the attachment, and opens OpenRedPacketDialog. The next bind passes
 * that stored bean to updateStatusViews for the status label.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import clickreport.reportViewClick
import com.dalsalor.yiyuan.base.lastClickTime
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.databinding.NimItemRedPacketBinding
import com.dalsalor.yiyuan.dialog.nim.OpenRedPacketDialog
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.extension.ActivityFinder
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.launch

class RedPacketViewHolder<V : ViewBinding> constructor(messageBinding: V) :
    BaseAttachViewHolder<V>(messageBinding) {

    /**
     * Inflated on first use and attached to extraContainer, so the card layout is only added
     * once per holder however often the row is rebound.
     */
    private val contentBinding: NimItemRedPacketBinding by lazy {
        NimItemRedPacketBinding.inflate(LayoutInflater.from(messageBinding.root.context), extraContainer, true)
    }

    override fun isPaddingEnabled(): Boolean = false

    /**
     * Sets openFormSource to 2 on the passed bean before the dialog reads it. From
     * bindClickListener that bean is the freshly fetched one.
     */
    fun showOpenDialog(bean: RedEnvelopeBean, context: Context, message: IMMessage) {
        bean.openFormSource = 2
        OpenRedPacketDialog.show(context, bean, message)
    }

    fun bindClickListener(
        view: View, context: Context, message: IMMessage
    ) {
        // Non-red-packet attachments get no listener. Otherwise setOnClickListener replaces any
        // earlier listener, so rebinding a recycled row does not stack handlers.
        val attachment = message.attachment as? RedPacketAttachment ?: return
        view.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 800ms 内的重复点击不处理
            if (currentTimeMillis - view.lastClickTime > 800L || view is Checkable) {
                view.lastClickTime = currentTimeMillis
                // Runs only when the context resolves to an AppCompatActivity, and is cancelled
                // with that activity's lifecycle. Otherwise a click only updates the timestamp and
                // is reported.
                ActivityFinder.findAppCompatActivity(context)?.lifecycleScope?.launch {
                    val bean = attachment.data ?: return@launch
                    val model = NimManager.getInstance().getRedPacketInfo(bean)
                    model?.apply {
                        if (isSuccess) {
                            // On success the fetched bean is kept on the attachment's data and the
                            // attachment is put back on the message, so a later bind shows its
                            // status.
                            attachment.data?.let {
                                (model.data as RedEnvelopeBean?)?.let { fetched -> it.redEnvelopeBean = fetched }
                                message.attachment = attachment
                            }
                            (model.data as RedEnvelopeBean?)?.let {
                                showOpenDialog(it, contentBinding.root.context, message)
                            }
                            // bean is the pre-fetch data, and only red-packet cards (type 1)
                            // update the message status.
                            if (bean.redPackStateType == 1) {
                                NimManager.getInstance().updateMessageStatus(message)
                            }
                        } else {
                            // Inside apply, this.message is the result's own text. The bare
                            // message elsewhere in the block is still the IMMessage parameter,
                            // because parameters outrank receiver members.
                            StringExt.showToast(this.message)
                        }
                        // Counted for success and failure alike. A null result skips the toast,
                        // the dialog and this count.
                        ImMessageLinkReporter.reportClickCount(message)
                    }
                }
                // Reported once the coroutine is launched, without waiting for the fetch.
                reportViewClick(view)
            }
        }
    }

    /**
     * Checks run in order, so receiveStatus 1 with status 5 shows the received label, not the
     * expired one. layoutStatus is enabled for the four non-default labels only.
     */
    fun updateStatusViews(bean: RedEnvelopeBean) {
        contentBinding.tvStatus.text = when {
            bean.receiveStatus == 1 -> "已领取"
            bean.status == 5 -> "已过期"
            bean.status == 4 -> "已结束"
            bean.status == 3 -> "已被领完"
            else -> "查看详情"
        }
        contentBinding.layoutStatus.isEnabled =
            bean.status == 4 || bean.status == 3 || bean.status == 5 || bean.receiveStatus == 1
    }

    override fun bindAttachContent(message: IMMessage) {
        val attachment = message.attachment as? RedPacketAttachment ?: return
        contentLayout?.setBackgroundResource(R.drawable.shape_white_r10)
        val data = attachment.data ?: return
        // A redPackStateType other than 0 or 1 hides both cards.
        contentBinding.clAppoint.isVisible = data.redPackStateType == 0
        contentBinding.clRedPacket.isVisible = data.redPackStateType == 1

        // 0-显示预约卡片  1-显示红包
        if (data.redPackStateType == 0) {
            contentBinding.tvAppointContent.text = data.redPackContent
            contentBinding.ivAppointIcon.setImageDrawable(
                when (data.awardType) {
                    0 -> ResExpFun.getDrawableById(R.drawable.integral_min_icon)
                    1 -> ResExpFun.getDrawableById(R.drawable.bond_of_money_min_icon)
                    else -> ResExpFun.getDrawableById(R.drawable.icon_red_pack_msg_mini_coin)
                }
            )

            bindClickListener(contentBinding.clAppoint, contentBinding.root.context, message)
        } else {
            // Resets the status row first, since a recycled holder may still show an earlier
            // packet's state. It stays reset until a fetched bean exists.
            contentBinding.layoutStatus.isEnabled = false
            contentBinding.tvStatus.text = "查看详情"
            contentBinding.tvRedPackName.text = data.redPackName
            contentBinding.tvRedPackCondition.text = data.redPackCondition
            contentBinding.ivRedPackIcon.setImageDrawable(
                when (data.awardType) {
                    0 -> ResExpFun.getDrawableById(R.drawable.icon_red_packet_integral1)
                    1 -> ResExpFun.getDrawableById(R.drawable.icon_red_packet_voucher1)
                    else -> ResExpFun.getDrawableById(R.drawable.icon_red_pack_msg_coin)
                }
            )
            data.redEnvelopeBean?.apply {
                updateStatusViews(this)
            }
            bindClickListener(contentBinding.clRedPacket, contentBinding.root.context, message)
        }
    }
}
