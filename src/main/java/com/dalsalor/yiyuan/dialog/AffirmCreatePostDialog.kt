/*
 * Asks whether an IM message should be turned into a topic post. Send passes the message's session
 * id, content, uuid and server id to TopicInterfaceModel, with this dialog as the ResultCallback.
 * Each outcome then reports through GGSMD, shows any non-empty message via msg2, notifies the
 * AffirmCallback and dismisses. Cancel skips the network call: it calls onCancel and reports
 * success false with result 0.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout
import callback.AffirmCallback
import callback.ResultCallback
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.databinding.LayoutCreatePostBinding
import com.dalsalor.yiyuan.dialog.viewModel.TopicInterfaceModel
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import messages.msg2

class AffirmCreatePostDialog (mContext: Context, private var message: IMMessage, private var listener: AffirmCallback):BaseFullScreenDialog<LayoutCreatePostBinding>(mContext), ResultCallback{

    private val topicModel = TopicInterfaceModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // This overrides the full width set by BaseFullScreenDialog's onCreate, which runs just
        // above, so the dialog wraps its content horizontally.
        window?.attributes?.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        binding.cancelPost.setOnClickListener {
            listener.onCancel()
            reportResult(false, 0)
            dismiss()
        }

        binding.sendPost.setOnClickListener {
            // Send does not dismiss; the dialog stays open until onSuccess or onError calls
            // dismiss. serverId is passed as its string form.
            topicModel.tranToTopicInterface(message.sessionId,message.content,message.uuid,message.serverId.toString(),this)
        }
    }

    override fun createBinding(): LayoutCreatePostBinding = LayoutCreatePostBinding.inflate(layoutInflater)

    override fun onSuccess(msg: String) {
        // A confirmed post is reported with result 1, and cancel reports result 0.
        reportResult(success = true, result = 1)
        if(!TextUtils.isEmpty(msg))
            msg2(msg)
        listener.onConfirm()
        dismiss()
    }

    override fun onError(code: Int, msg: String) {
        reportResult(success = true, result = 0)
        if(!TextUtils.isEmpty(msg))
            msg2(msg)
        listener.onCancel()
        dismiss()
    }

    /**
     * 上传结果判断和数据上报
     */
    private fun reportResult(success: Boolean, result: Int) {
        // The report carries the current room id and name from NimManager plus the message uuid,
        // so each result can be tied to its room and message.
        GGSMD.reportImMessageToTopicResult(NimManager.getInstance().getRoomId(), NimManager.getInstance().getRoomName(), message.uuid, result, success)
    }

}
