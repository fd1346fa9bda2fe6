/*
 * Shows the given chat messages as a list in a dialog anchored to the bottom of the screen, capped
 * at three quarters of the screen height, and passes the tapped message to a handler set through
 * setClickHandler. Tapping the outer click area dismisses it. Each row is filled asynchronously:
 * bindItem starts a coroutine on the activity's lifecycle scope that waits for the sender's user
 * info and then sets avatar, name, formatted content and time. A map from holder to its latest
 * message lets a finished lookup detect that the holder was rebound meanwhile and drop its result.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.base.BaseFullScreenDialog
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.DialogQuestionBinding
import com.dalsalor.yiyuan.databinding.ItemNimQuestionBinding
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.launch

/**
 * 提问列表弹窗
 */
class NimQuestionDialog(val activity: ComponentActivity, val array: ArrayList<IMMessage>) :
    BaseFullScreenDialog<DialogQuestionBinding>(activity, R.style.dialog_comment) {

    private lateinit var questionAdapter: QuestionAdapter

    /**
     * Stays uninitialized until setClickHandler is called; item taps before that are ignored by
     * the isInitialized check in onCreate.
     */
    lateinit var clickFunc: (IMMessage) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Integer arithmetic, e.g. a 2400 px screen gives 2400 * 3 / 4 = 1800 px.
        val maxHeight = DimensionUtils.getScreenHeight(context) * 3 / 4
        binding.rootLayout.maxHeight = maxHeight

        binding.clickArea.setOnClickListener {
            dismiss()
        }

        // 内容达到最大高度时，列表高度减去标题和边距
        binding.rootLayout.post {
            // Posting defers the check until after layout, so height is the measured value;
            // equality means the content was clipped at the cap. E.g. 1800 - 120 (40 dp at 3x
            // density) - 60 title = 1620 px for the list.
            if (binding.rootLayout.height == maxHeight) {
                with(BaseExpandFun) {
                    binding.recyclerView.setViewHeight(
                        maxHeight - DimensionUtils.intDpToPxWithContext(40, context) - binding.titleText.height
                    )
                }
            }
        }

        // Logs the view with the current room's id and name and the number of messages shown.
        GGSMD.trackUnansweredDetailsView(NimManager.getInstance().roomId, NimManager.getInstance().roomName, array.size)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this.context)
            questionAdapter = QuestionAdapter(activity, array)
            // The position indexes array, the same list the adapter displays, so the handler
            // receives that row's message.
            questionAdapter.setOnItemClickListener { _, _, position ->
                if (::clickFunc.isInitialized) {
                    clickFunc(array[position])
                }
            }
            adapter = questionAdapter
        }

        window?.setGravity(Gravity.BOTTOM)
    }

    override fun createBinding(): DialogQuestionBinding {
        return DialogQuestionBinding.inflate(LayoutInflater.from(context))
    }

    fun setClickHandler(clickFunc: (IMMessage) -> Unit) {
        this.clickFunc = clickFunc
    }

    inner class QuestionAdapter(private val activity: ComponentActivity, val dataArray: ArrayList<IMMessage>) :
        MVVMBaseQuickAdapter<IMMessage, MVVMBaseViewHolder<ItemNimQuestionBinding>>(dataArray) {

        /**
         * Maps each holder to the message it was last bound to, so a coroutine that resumes after
         * recycling can tell its result is stale.
         */
        private val boundItems = HashMap<MVVMBaseViewHolder<ItemNimQuestionBinding>, IMMessage>()

        override fun bindItem(holder: MVVMBaseViewHolder<ItemNimQuestionBinding>, item: IMMessage) {
            boundItems[holder] = item
            activity.lifecycleScope.launch {
                val info = ReceiverUtil.getInstance().awaitUserInfo(item.fromAccount)
                // Identity comparison: if the holder now shows another message, this coroutine
                // writes nothing, including content and time.
                if (boundItems[holder] !== item) return@launch
                info?.let { userInfo ->
                    holder.binding.avatarUrl = userInfo.avatar
                    // A team alias for the sender takes priority over the user's own name; if info
                    // is null, avatar and title are left as they were.
                    holder.binding.title = ReceiverUtil.getInstance().getTeamAlias(item.fromAccount) ?: userInfo.name
                }

                //艾特
                val blueContent = AitManager.highlightMentions(item.content, item)

                //表情
                val emojiContent = EmojiReplaceUtil.applyEmojiDrawables(context, blueContent)
                holder.binding.contentText.text =
                    QuestionHelper.getInstance().decorateQuestionIcon(context, item, emojiContent)
                holder.binding.timeText.text = ReceiverUtil.getInstance().formatMessageTime(item.time)
                // Checked after the suspending lookup; the last row gets a 50 dp bottom margin,
                // and every other row is explicitly reset to 0 because holders are recycled
                // between positions.
                if (holder.adapterPosition == dataArray.size - 1) {
                    (holder.binding.root.layoutParams as MarginLayoutParams).bottomMargin =
                        DimensionUtils.intDpToPxWithContext(50, context)
                } else {
                    (holder.binding.root.layoutParams as MarginLayoutParams).bottomMargin =
                        DimensionUtils.intDpToPxWithContext(0, context)
                }
            }

        }

        /**
         * Passing the parent without attaching it gives the row layout params from the
         * RecyclerView, which the MarginLayoutParams cast in bindItem depends on.
         */
        override fun inflateBinding(parent: ViewGroup): ViewBinding =
            ItemNimQuestionBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
