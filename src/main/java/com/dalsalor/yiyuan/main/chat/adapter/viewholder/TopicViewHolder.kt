/*
 * Shows a topic-card message in a common custom layout that is inflated once into the extra
 * container. onBindContent widens the container's parent to full width and fills the subtitle,
 * group prefix, title and optional image. It then sets a click handler. On click, the message link
 * is reported and the linked id is checked for validity inside the activity's lifecycle scope. An
 * empty check result opens GameTopicActivity with tracking data from the current NIM room; any
 * other result is shown as a toast.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.bean.chart.attachment.TopicAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.binding.ImageBindingAdapter
import com.dalsalor.yiyuan.databinding.ItemCustomNimCommonBinding
import com.dalsalor.yiyuan.main.chat.helper.MessageValidityHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ContextExtension
import com.growingio.android.sdk.autoburry.VdsAgent
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.launch
import app.util3.ToastUtil

class TopicViewHolder<V : ViewBinding> constructor(messageBinding: V) :
    MessageBaseViewHolder<V>(messageBinding) {

    /**
     * Inflated when the holder is built and attached to extraContainer, then reused on every bind.
     */
    private val customBinding = ItemCustomNimCommonBinding.inflate(
        LayoutInflater.from(messageBinding.root.context), extraContainer, true
    )

    override fun onBindContent(message: IMMessage, context: Context) {
        // Returns early if there is no container or the attachment is not a TopicAttachment,
        // leaving the earlier content and listener in place.
        val extraContainer = extraContainer ?: return
        val attachment = message.attachment as? TopicAttachment ?: return
        extraContainer.parent.run {
            if (this is ViewGroup) {
                layoutParams.run {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning the params back to the parent is what makes the width change take
                    // effect.
                    layoutParams = this
                }
            }
        }
        customBinding.setSubtitle("专题")
        // An empty groupPrefix falls back to a fixed label.
        customBinding.setGroupPrefix(if (StringUtils.isNotEmpty(attachment.groupPrefix)) attachment.groupPrefix else "资讯")
        customBinding.setTitle(attachment.title)
        // The image is shown only for a non-empty URL. A null URL is passed on as an empty string.
        customBinding.setShowImage(!attachment.img.isNullOrEmpty())
        ImageBindingAdapter.setImageUrlWithPlaceholder(customBinding.image, attachment.img ?: "", null)

        extraContainer.setOnClickListener {
            onTopicClick(attachment, message, context, this, it)
        }
    }


    companion object {
        private fun onTopicClick(
            attachment: TopicAttachment,
            imMessage: IMMessage,
            context: Context,
            holder: TopicViewHolder<*>,
            view: View
        ) {
            VdsAgent.lambdaOnClick(view)
            // Without a link, nothing is reported or opened.
            val id = attachment.link ?: return
            ImMessageLinkReporter.reportClickCount(imMessage)
            // If the context yields no AppCompatActivity, the click is reported but no check or
            // navigation happens. The coroutine ends with that activity's lifecycle.
            ContextExtension.findAppCompatActivity(context)?.lifecycleScope?.launch {
                val message = MessageValidityHelper.checkMessageValidity(id, 1)
                // An empty validity message means the topic may be opened. Otherwise the message
                // is toasted.
                if (StringUtils.isEmpty(message)) {
                    GameTopicActivity.start(holder.itemView.context, id, holder.buildTrackData())
                    return@launch
                }
                ToastUtil.showMessageOnApp(message)
            }
        }
    }

    /**
     * Fills the tracking data's name and id from the current NIM room.
     */
    private fun buildTrackData() = TrackData.create().withDefaults().run {
        val manager = NimManager.getInstance()
        withName(manager.roomName).withId(manager.roomId)
    }

}
