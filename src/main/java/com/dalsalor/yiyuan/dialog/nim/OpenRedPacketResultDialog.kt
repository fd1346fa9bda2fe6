/*
 * Shows the outcome of opening a red packet as a full-screen dialog that can't be cancelled,
 * binding the envelope and the optional open result into the layout and reporting an exposure
 * event. The close icon dismisses it and tracks the close. The details text opens the envelope's
 * details screen and then dismisses. When the IM message carries a RedPacketAttachment with data,
 * a coroutine in the context's lifecycle scope asks NimManager to refresh that message for this
 * envelope.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.databinding.DialogResultRedPacketBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.chat.activity.RedEnvelopeDetailsActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ActivityUtils
import com.dalsalor.yiyuan.utils.extension.ViewExt
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch

class OpenRedPacketResultDialog(
    private val mContext: Context,
    private val redPacket: RedEnvelopeBean,
    private val openResult: RecEnvelopeResultBean? = null,
    private val showMessage: String? = "",
    private val message: IMMessage? = null,
) : BaseFullScreenDialog<DialogResultRedPacketBinding>(mContext) {

    fun getMessage(): IMMessage? {
        return message
    }

    fun getRedEnvelope(): RedEnvelopeBean {
        return redPacket
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchParentHeight()
        //设置点击返回键不取消dialog
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initView()
    }


    fun initView() {
        ViewExt.setClickListener(binding.ivClose, {
            dismiss()
            //红包弹窗 关闭  点击事件
            GGSMD.trackRedEnvelopePopupClose(redPacket)
        }, 8)
        // Clicks on the details text are debounced with an 800 ms interval.
        binding.tvDetails.setOnClickListener(DebouncedClickListener(binding.tvDetails, 800L, this))
        //绑定红包信息
        binding.redEnvelope = redPacket
        //绑定领取状态
        openResult?.let {
            binding.recEnvelopeResult = it
        }
        //红包弹窗 主页面曝光事件
        GGSMD.reportRedEnvelopePopupExposure(redPacket)
        // A non-empty showMessage switches the layout into its expired state and shows that text.
        if (StringUtils.isNotEmpty(showMessage)) {
            binding.setExpired(true)
            binding.tvMessage.text = showMessage
        }

        val attachment = message?.attachment as? RedPacketAttachment
        // 如果是领取红包的消息，刷新红包的状态
        if (attachment != null && attachment.data != null) {
            // If the context yields no lifecycle scope, the safe call skips the refresh.
            ActivityUtils.getLifecycleScope(mContext)?.launch {
                NimManager.getInstance().refreshRedPackImMessage(getMessage(), getRedEnvelope())
            }
        }
    }


    class DebouncedClickListener(
        private val view: View,
        private val intervalMillis: Long,
        val dialog: OpenRedPacketResultDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // With the last click at 1000 ms, a click at 1500 (gap 500) is ignored and one at 1900
            // (gap 900 > 800) passes. Checkable views skip the interval.
            if (currentTime - view.getLastClickTime() > intervalMillis || view is Checkable) {
                view.setLastClickTime(currentTime)
                (this.view as TextView).let {
                    RedEnvelopeDetailsActivity.start(
                        dialog.context,
                        NimManager.getInstance().teamId ?: "",
                        dialog.getRedEnvelope().id.toString(),
                        dialog.getRedEnvelope().pollingId
                    )
                    //红包历史列表  红包点击事件
                    GGSMD.reportRedEnvelopeDetailsClick(dialog.getRedEnvelope())
                }
                // The dialog is dismissed after the details screen is started.
                dialog.dismiss()
            }
        }
    }

    override fun createBinding(): DialogResultRedPacketBinding {
        return DialogResultRedPacketBinding.inflate(layoutInflater)
    }
}
