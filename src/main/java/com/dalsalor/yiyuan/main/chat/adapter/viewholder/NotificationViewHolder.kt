/*
 * Binds one tip or notification row in the chat list, showing a time badge from ReceiverUtil and
 * then text chosen by message type. Tip messages show their content directly. Other notifications
 * are flagged as selected when in the "more join" list and hidden when in the "gone join" list.
 * Selected rows show a fixed "look more" string, drop the badge and forward taps to the adapter's
 * click listener. All other rows fill their text from a suspend lookup run in the caller's scope.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import com.dalsalor.yiyuan.databinding.NimNotificationItemBinding
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationViewHolder(notificationBinding: NimNotificationItemBinding) : BaseViewHolder(notificationBinding) {
    override val binding = notificationBinding

    fun setData(
        message: IMMessage,
        scope: CoroutineScope,
        context: Context,
        clickListener: MessageAdapter.MessageClickListener?,
    ) {
        binding.setShowBadge(ReceiverUtil.instance.shouldShowTime(message))
        binding.badgeText.text = ReceiverUtil.instance.formatMessageTime(message.time)
        // Tip rows show the message content as it is and set none of the join-list flags or the
        // click listener below.
        if(message.msgType == MsgTypeEnum.tip) {
            binding.nameText.text = message.content
        }else{
            binding.isSelected = ReceiverUtil.instance.isInMoreJoinList(message)

            binding.setInvisible(ReceiverUtil.instance.isInGoneJoinList(message))

            // Only rows outside the "more join" list resolve their text asynchronously, so the
            // "look more" text below is not overwritten.
            if (!binding.isSelected) {
                // The text only appears once getNotificationContent returns, so until then the row
                // keeps whatever text its view already held.
                scope.launch {
                    binding.nameText.text = ReceiverUtil.instance.getNotificationContent(message)
                }
            }
            if (binding.isSelected) {
                binding.nameText.setOnClickListener {
                    clickListener?.onMessageClick(message)
                }
                // This overrides the badge flag set at the top, so a "look more" row never shows a
                // time, even when shouldShowTime is true.
                binding.setShowBadge(false)

                binding.nameText.text = context.getString(R.string.string_nim_look_more)
            }
        }
    }


}
