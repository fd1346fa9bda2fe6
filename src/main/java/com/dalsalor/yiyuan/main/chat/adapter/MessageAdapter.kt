/*
 * Drives a RecyclerView chat list in which adapter position 0 is a single header row, the next
 * positions map one-to-one onto the messages in items, and an optional last row adds bottom
 * spacing. getItemViewType packs each message's direction, type and custom attachment type into
 * one integer. onCreateViewHolder hands that integer to ReceiverUtil to build the holder, and
 * onBindViewHolder binds data, click routing, game exposure tracking and emoji reply chips by
 * holder class. User actions go out through the MessageClickListener set by the host; paging
 * upward goes through a scroll listener and FetchListener, and updateFetchMoreState closes each
 * fetch. Emoji reply chips are rebuilt on every bind from a cache and kept current by one LiveData
 * observer per holder, which onViewRecycled removes.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.bean.chart.MessageUserBean
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.bean.chart.attachment.CustomAttachParser
import com.dalsalor.yiyuan.bean.chart.attachment.WikiIndividualAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.custom.nim.EmojiReplyRecycleView
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BottomSpaceHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CommunityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.EmojiImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.FetchMoreViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NotificationViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.RedEnvelopeMsgHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TextViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TopicNoticeViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.WikiIndividualViewHolder
import com.dalsalor.yiyuan.main.chat.helper.NimEmojiReplyManager
import com.dalsalor.yiyuan.main.chat.model.helper.MessageSenderHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.NotifyMessageManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.kapaiougdt00.R
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import im.recommend.GameMessageHelper

/**
 * The items list is read directly and mutated by removeMessage, so callers that change it must
 * send the matching notify call themselves. The fragment's viewLifecycleOwner scopes coroutines
 * and observers, so methods that use it need the fragment's view to exist, or the getter throws.
 * topicNotificationList is passed unchanged to every MessageBaseViewHolder bind.
 */
class MessageAdapter(val fragment: Fragment, var items: ArrayList<IMMessage>, private var topicNotificationList: ArrayList<String>) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Non-null means the list ends with an extra spacer row; null means there is no such row.
     * getItemCount and getItemViewType both check it.
     */
    private var bottomSpace: Int? = null
    /**
     * Set in onAttachedToRecyclerView and read only by reportVisibleItems; it stays null until the
     * adapter is attached.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * The scroll listener sets 1 when a fetch starts; updateFetchMoreState stores whatever the
     * caller passes, where 2 also ends paging and 0 clears the loading guard. The value is bound
     * into FetchMoreViewHolder.setLoading.
     */
    private var fetchMoreState = 0
    /**
     * Stops the scroll listener from calling onFetchMore again while a fetch is in flight; only
     * state 0 in updateFetchMoreState clears it.
     */
    private var loadingMore = false
    /**
     * Once true, no further fetch is started, and nothing in this adapter resets it.
     */
    private var fetchDone = false

    /**
     * View types of the leading rows. Its size (1) is the offset between adapter positions and
     * indices into items, so position p holds items[p - 1].
     */
    private val headerItem: Array<Int> = arrayOf(1001)

    private var messageClickListener: MessageClickListener? = null
    interface OnReplyListener {
        fun scrollToBottom()
    }

    /**
     * Extends OnReplyListener, so every listener also supplies scrollToBottom, which
     * TextViewHolder receives through messageScrollToBottom.
     */
    interface MessageClickListener : OnReplyListener {
        fun onMessageClick(message: IMMessage)
        fun onMessageLongClick(message: IMMessage, holder: MessageBaseViewHolder<*>)
        fun onReplyDismiss(msg: IMMessage, holder: MessageBaseViewHolder<*>)
        fun onAvatarClick(message: IMMessage, url: String)
        fun onLoadMore()
        fun onMessageRetry(message: IMMessage)
        fun onMessageContentClick(message: IMMessage)
        fun onMessageSecondaryClick(message: IMMessage)
        fun onUserClick(message: IMMessage, userBean: MessageUserBean)
        fun onTopNoticeClick()
        fun onMessageUserLongClick(message: IMMessage)
    }

    /**
     * Called by the scroll listener from addFetchMoreScrollListener once the user drags upward at
     * the top of the list.
     */
    interface FetchListener {
        fun onFetchMore()
    }
    
    // UUIDs of messages whose exposure has already been reported by this adapter
    private val reportedUuids = mutableSetOf<String>()

    /**
     * Click lambdas read this field when the tap happens, so replacing the listener also affects
     * holders that are already bound.
     */
    fun setOnMessageClickListener(listener: MessageClickListener) {
        messageClickListener = listener
    }

    /**
     * Number of rows before the first message; adding it to a message index gives that message's
     * adapter position.
     */
    fun getHeaderCount(): Int = headerItem.size

    fun getMessageCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        Log.d(MessageAdapter::class.java.simpleName,
                "onBindViewHolder: ${holder.javaClass.simpleName}_${holder.hashCode()}  $position")
        // Goes negative for the header row (-1 at position 0) and equals items.size for the spacer
        // row, so only the branches that index items may use it.
        val _position = position - headerItem.size  // 减去header的偏移

        when (holder) {
            is MessageBaseViewHolder<*> -> {
                val message = items[_position]
                holder.bindMessage(message, topicNotificationList, holder.itemView.context)
                // Click wiring and exposure run on every bind, so the listeners set here replace
                // those left from the holder's previous message.
                initClick(items[_position], holder)
                bindGameExposure(items[_position], holder)
                // 绑定表情回复
                bindReplyEmojis(holder, _position)

            }
            is NotificationViewHolder -> {
                val message = items[_position]
                holder.setData(
                    message,
                    fragment.viewLifecycleOwner.lifecycleScope,
                    holder.itemView.context,
                    messageClickListener
                )
            }
            is RedEnvelopeMsgHolder -> {
                val message = items[_position]
                holder.bind(message, fragment.requireActivity())
            }
            is FetchMoreViewHolder ->{
                holder.setLoading(fetchMoreState)
            }
            is BottomSpaceHolder -> {
                holder.setSpaceHeight(bottomSpace ?: 0)
            } is TitleLevelEntranceHolder -> {
                holder.bindClick()
            } is TopicNoticeViewHolder -> {
                holder.bindTopicNotice(items[_position])
            }
        }

        // Runs after the per-type branch for every holder class, so tapping the row's root view
        // always forwards to onTopNoticeClick.
        holder.itemView.setOnClickListener {
            messageClickListener?.onTopNoticeClick()
        }
    }

    /**
     * 创建item
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The integer from getItemViewType is passed through unchanged, so the factory in
        // ReceiverUtil picks the holder class for every type code produced there.
        return ReceiverUtil.getInstance().createViewHolder(viewType, parent, parent.context)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only TextViewHolder gets a detach hook; other holders keep their state until they are
        // recycled.
        if (holder is TextViewHolder<*>) {
            holder.onRecycle()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The field is null again after this, so the next bindReplyEmojis on this holder registers
        // a fresh observer.
        unbindReplyEmojis(holder)
    }

    private fun unbindReplyEmojis(holder: BaseViewHolder) {

        // This is the instance that bindReplyEmojis registered; removing it stops reply updates
        // for the message last shown in this holder.
        holder.replyEmojiObserver?.let {
            NimEmojiReplyManager.instance.getReplyLiveData().removeObserver(it)
        }

        holder.replyEmojiObserver = null
    }

    /**
     * 获取消息条数
     *
     * @return
     */
    override fun getItemCount(): Int {
        // Example: 20 messages plus a bottom space give 20 + 1 + 1 = 22 rows.
        return items.size + headerItem.size + if (bottomSpace != null) 1 else 0
    }

    /**
     * position对应的消息类型，用于确定holder
     *
     * @param position
     * @return
     */
    override fun getItemViewType(position: Int): Int {
        if (position < headerItem.size) {
            return headerItem[position]
        }
        // Checked before items is indexed, because the spacer row has no message behind it.
        if (bottomSpace != null && position == itemCount - 1) {
            return 100000
        }

        val message = items[position - headerItem.size]
        // Messages in ReceiverUtil's gone-join list take type 1002 whatever their own type is.
        if (ReceiverUtil.getInstance().isInGoneJoinList(message)) {
            return 1002
        }
        // Tip and notification messages use the SDK enum value directly, with no direction offset.
        if (message.msgType == MsgTypeEnum.tip || message.msgType == MsgTypeEnum.notification) {
            return message.msgType.value
        } else if (ReceiverUtil.getInstance().isVisibleMessage(message)) {
            //处理自定义消息
            if (message.msgType == MsgTypeEnum.custom) {
                //具体的自定义消息

                val customType = ReceiverUtil.getInstance().getCustomType(message)
                // These four custom types keep their raw value in both directions, so they share
                // one holder type whoever sent them.
                if(customType == CustomAttachParser.RED_ENVELOPE_MSG
                    || customType == CustomAttachParser.RED_ENVELOPE_COIN_MSG
                    || customType == 60001
                    || customType == 70003){
                    return customType
                }
                // Incoming custom messages get base 1003 and outgoing ones base 10004, plus the
                // custom type. For example, custom type 12 gives 1015 incoming and 10016 outgoing.
                // An incoming WikiIndividualAttachment whose sender accid equals the logged-in
                // user's is placed on the outgoing side.
                return if(message.direct == MsgDirectionEnum.In){
                    val fromMe = if (message.attachment is WikiIndividualAttachment) {
                        message.fromAccount == UserManager.getInstance().getUserData()?.accid
                    } else false
                    (if (fromMe) 10004 else 1003) + customType
                }else {
                    10004 + customType
                }
            } else {
                //文字，图片等消息
                return if(message.direct == MsgDirectionEnum.In){
                    // SDK types use the same offsets: an incoming message with msgType value v
                    // gets 1003 + v, and an outgoing one gets 10004 + v.
                    1003 + message.msgType.value // 接收到的消息
                }else {
                    10004 + message.msgType.value // 发出去的消息
                }
            }
        } else {
            // Messages that ReceiverUtil does not treat as visible fall back to 50 (incoming) or
            // 51 (outgoing).
            return if(message.direct == MsgDirectionEnum.In){
                50
            }else {
                51
            }
        }
    }

    /**
     * 刷新多条消息
     *
     * @param changeItems
     */
    fun refreshChangedItems(
        message: IMMessage,
        changeItems: List<IMMessage>
    ) {
        notifyItemChanged(items.indexOf(message) + headerItem.size) // 从List中查找该对象并刷新，依赖于equals方法的实现
        // Each related message is refreshed the same way, with one notify per entry.
        for (changedItem in changeItems) {
            notifyItemChanged(items.indexOf(changedItem) + headerItem.size)
        }
    }

    fun setBottomSpace(space: Int?) {
        // Read before bottomSpace changes, because both itemCount and the type of the last row
        // depend on it.
        val hasBottom = getItemViewType(itemCount - 1) == 100000
        val size = itemCount
        // Zero is treated like null, so a zero-height spacer row is never kept.
        if (space == null || space == 0) {
            this.bottomSpace = null
            if (hasBottom) {
                notifyItemRemoved(size - 1)
            }
        } else {
            this.bottomSpace = space
            if (hasBottom) {
                notifyItemChanged(size - 1)
            } else {
                // Example: 5 messages and no spacer give itemCount 6, so the new row is inserted
                // at position 6 and itemCount becomes 7.
                notifyItemInserted(size)
            }
        }
    }

    /**
     * 刷新单条消息
     *
     * @param fromItem
     */
    fun refreshMessage(fromItem: IMMessage?) {
        if(fromItem == null) {
            return
        }

        // 更新消息
        val position = indexOfMessage(fromItem)

        if(position != -1) {
            // Adds the header offset to turn the message index into an adapter position.
            notifyItemChanged(position + headerItem.size)
        }
    }

    /**
     * 刷新当前可见区域的消息
     */
    fun refreshVisibleItems(rv: RecyclerView) {
        // The range already includes a margin of three rows on each side; nothing is notified when
        // it is null.
        val visibleRange = getVisibleRange(rv)
        if (visibleRange != null && visibleRange.first < itemCount && visibleRange.second < itemCount) {
            notifyItemRangeChanged(visibleRange.first, visibleRange.second)
        }
    }

    /**
     * Linear scan comparing uuid; returns the first match, or -1 when the message is absent or the
     * list is empty.
     */
    fun indexOfMessage(im: IMMessage): Int {
        for (i in items.indices) {
            items[i].let { msg->
                if (im.uuid == msg.uuid) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 刷新底部消息列表
     *
     * @param messages
     */
    fun refreshMessages(messages: ArrayList<IMMessage>) {
        // Unlike refreshMessage, this finds rows by equals instead of by uuid.
        for (i in messages.indices) {
            notifyItemChanged(items.indexOf(messages[i]) + headerItem.size) // 从List中查找该对象并刷新，依赖于equals方法的实现
        }
    }

    fun updateFetchMoreState(state: Int, position: Int, recyclerView: RecyclerView) {
        // Casts without a check, so recyclerView must use a LinearLayoutManager.
        val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // When the header is the first visible row, the list jumps to the row of the message at
        // index position.
        if (first == 0) {
            recyclerView.scrollToPosition(position + headerItem.size)
        }
        when(state){
            2 -> fetchDone = true
            0 -> loadingMore = false
        }
        fetchMoreState = state
        // Rebinds position 0, the header row, so it shows the new fetchMoreState.
        notifyItemChanged(0)
    }

    fun addFetchMoreScrollListener(recyclerView: RecyclerView, fetchListener: FetchListener) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires only when the list cannot scroll further up, the gesture moved upward (dy
                // < 0), no fetch is running and paging has not ended.
                if (!recyclerView.canScrollVertically(-1)
                    && dy < 0 && !loadingMore && !fetchDone) {
                    // Set before the listener is called, so scroll events that arrive during the
                    // fetch are ignored.
                    loadingMore = true
                    fetchMoreState = 1
                    notifyItemChanged(0)
                    fetchListener.onFetchMore()
                }
            }
        })
    }

    /**
     * With a null list, a fixed set of types matches: custom types 11 and 12 (1014/10015 and
     * 1015/10016) and the RED_PACKET and RED_PACKET_COIN types, in both directions. With a list,
     * each entry i matches 1003 + i and 10004 + i; for [12] that is 1015 and 10016.
     */
    fun isNotifyTypeSelected(itemViewType: Int, selectNotifyTypeList: List<Int>?): Boolean {
        if (selectNotifyTypeList == null) {
            return (itemViewType == 1015
                    || itemViewType == 10016
                    || itemViewType == 1014
                    || itemViewType == 10015
                    || itemViewType == CustomAttachParser.RED_PACKET + 10004
                    || itemViewType == CustomAttachParser.RED_PACKET + 1003
                    || itemViewType == CustomAttachParser.RED_PACKET_COIN + 10004
                    || itemViewType == CustomAttachParser.RED_PACKET_COIN + 1003)
        } else {
            for (i in selectNotifyTypeList) {
                if (itemViewType == (1003 + i) || itemViewType == (10004 + i)) {
                    return true
                }
            }
            return false
        }
    }

    fun refreshAllItems() {
        // Covers every message row and leaves the header and spacer rows untouched.
        notifyItemRangeChanged(0 + headerItem.size, items.size)
    }

    fun refreshRequestDetail(
        tag: String?,
        rv: RecyclerView,
        selectNotifyTypeList: List<Int>?
    ) {

        // Returns early when nothing is laid out or the padded range collapses.
        val visibleRange = getVisibleRange(rv) ?: return
        val (first, last) = visibleRange
        // subList gives a view backed by items, not a copy.
        val detailMessages: MutableList<IMMessage> = items.subList(first, last)

        // Launched only when tag is non-null, in the fragment view's lifecycleScope, so the
        // coroutine is cancelled when that view is destroyed.
        tag?.let {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                refreshRequestDetailBusiness(
                    tag,
                    detailMessages,
                    visibleRange,
                    this@MessageAdapter,
                    rv
                )
            }
        }


        // Walks adapter positions first..last inclusive. Each matching row is converted back to a
        // message index and gets its own coroutine, so several refreshes can run at once.
        for (i in first..last) {
            if (isNotifyTypeSelected(getItemViewType(i), selectNotifyTypeList)) {
                val position = i - headerItem.size
                if (position < items.size) {
                    val imMessage = items[position]
                    // Messages without an attachment are skipped.
                    val attachment = imMessage.attachment ?: continue
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        refreshAttachmentDetail(
                            attachment,
                            this@MessageAdapter,
                            i,
                            imMessage
                        )
                    }
                }
            }
        }

    }


    /**
     * Both containers consume the long press (they return true) even while NimManager reports the
     * chat as active; in that case no callback fires.
     */
    private fun setBubbleLongClickListeners(holder: MessageBaseViewHolder<*>, message: IMMessage) {
        val ext = holder.extraContainer
        val content = holder.contentLayout
        ext?.setOnLongClickListener(View.OnLongClickListener {
            if (!NimManager.getInstance().isChatActive) {
                messageClickListener?.onMessageLongClick(message, holder)
            }
            true
        })
        content?.setOnLongClickListener(View.OnLongClickListener {
            if (!NimManager.getInstance().isChatActive) {
                messageClickListener?.onMessageLongClick(message, holder)
            }
            true
        })
    }

    /**
     * Routing depends first on the message type and then on the holder class. Only text messages
     * get tap handlers on the bubble: extraContainer goes to onMessageContentClick and
     * contentContainer goes to onMessageSecondaryClick.
     */
    private fun initClick(message: IMMessage, holder: MessageBaseViewHolder<*>) {
        val ext = holder.extraContainer
        val messageContentLayout = holder.contentContainer

        if (message.msgType == MsgTypeEnum.image) {
            if (holder is ImgViewHolder) {
                holder.setOnLongClickCallback {
                    if (!NimManager.getInstance().isChatActive) {
                        messageClickListener?.onMessageLongClick(message, holder)
                    }
                }
            }
        } else if (message.msgType == MsgTypeEnum.text) {//文本消息的点击事件
            setBubbleLongClickListeners(holder, message)
            ext?.setOnClickListener {
                messageClickListener?.onMessageContentClick(message)
            }

            messageContentLayout?.setOnClickListener {
                messageClickListener?.onMessageSecondaryClick(message)
            }

            if (holder is TextViewHolder) {
                messageClickListener?.let { holder.messageScrollToBottom(it) }
            }
        }  else if (ReceiverUtil.getInstance().isCustomAttachment(message)) {
            if (holder is EmojiImgViewHolder) {
                holder.setOnLongClickCallback {
                    if (!NimManager.getInstance().isChatActive) {
                        messageClickListener?.onMessageLongClick(message, holder)
                    }
                }
            } else if (holder is GameAttachViewHolder) {
                holder.setOnLongClickCallback {
                    if (!NimManager.getInstance().isChatActive) {
                        messageClickListener?.onMessageLongClick(message, holder)
                    }
                }
            } else if (holder is CommunityViewHolder<*>){
                // Here a plain tap opens what a long press opens in other holders, and a long
                // press dismisses the reply instead.
                holder.setOnClickCallback {
                    if (!NimManager.getInstance().isChatActive) {
                        messageClickListener?.onMessageLongClick(message, holder)
                    }
                }
                // 长按消失监听
                holder.setOnLongClickCallback {
                    messageClickListener?.onReplyDismiss(message, holder)
                }
                setBubbleLongClickListeners(holder, message)
            } else {
                setBubbleLongClickListeners(holder, message)
            }
        }

        // Avatar and nickname wiring depends on the layout binding. The left layout also gets an
        // avatar long press and a bubble tap that reports the user's url, or an empty string when
        // userBean or its url is null; the right layout gets only avatar and nickname taps.
        when (val b = holder.binding) {
            is NimItemUserinfoLeftBinding -> {
                b.avatarImage.setOnLongClickListener {
                    if (!NimManager.getInstance().isChatActive) {
                        messageClickListener?.onMessageUserLongClick(message)
                    }
                    true
                }

                b.avatarImage.setOnClickListener { dispatchBubbleClick(holder, message) }
                b.nickNameText.setOnClickListener { dispatchBubbleClick(holder, message) }
                b.bubbleLayout.setOnClickListener {
                    val url = holder.userBean?.url ?: ""
                    messageClickListener?.onAvatarClick( message, url)
                }
            }
            is NimItemUserinfoRightBinding -> {
                b.avatarImage.setOnClickListener { dispatchBubbleClick(holder, message) }
                b.nickNameText.setOnClickListener { dispatchBubbleClick(holder, message) }
            }
        }
    }

    private fun dispatchBubbleClick(holder: MessageBaseViewHolder<*>, message: IMMessage) {
        // Does nothing while the holder has no userBean.
        holder.userBean?.let { messageClickListener?.onUserClick(message, it) }
    }

    private fun bindGameExposure(message: IMMessage, holder: RecyclerView.ViewHolder) {


        // Only game recommendation messages whose game info can be read are reported.
        if(!GameMessageHelper.isGameRecommend(message)){
            return
        }

        val gameInfoData = GameMessageHelper.getGameRecommend(message)?:return


        // Posted to the view's message queue, so the report runs after the current bind pass
        // returns, not inside it.
        holder.itemView.post {
            reportGameExposure(holder, gameInfoData)
        }
        
    }

    private fun reportGameExposure(
        holder: RecyclerView.ViewHolder,
        gameInfoData: GameInfoBean
    ) {
        TrackHelper.trackGameExposure(
            holder.itemView,
            getTrackData(),
            null,
            gameInfoData.gameId,
            gameInfoData.gameName,
            gameInfoData.gameOs,
        )
        
    }

    fun getTrackData(): TrackData {
        // Creates a fresh TrackData on each call, so no tracking context carries over between
        // reports.
        return TrackData.create()
    }


    /**
     * Clears the chip area and draws it from the cached reply list. Once per holder, it also
     * registers an observer that redraws when an update for this message's id arrives. Holders
     * without a replyEmojiLayout are skipped entirely.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindReplyEmojis(holder: MessageBaseViewHolder<*>, position: Int) {

        // 清除旧的表情回复视图
        val replyLayout = holder.replyEmojiLayout ?: return
        replyLayout.removeAllViews()

        val message = items[position]

        // 查询缓存
        val senderNick = MessageSenderHelper.getMessageId(message)
        // A null message id becomes an empty key for the cache lookup.
        val cachedData: List<ReplyOfMessageList>? = NimEmojiReplyManager.instance
            .getCachedReply(senderNick ?: "")?.replyOfMessageList

        // Skipped when the holder already has an observer, so rebinding does not stack observers
        // on the shared LiveData.
        if (holder.replyEmojiObserver == null) {
            // 注册观察者并存储在holder中
            val observer: Observer<ReplyEmojiListBean> = Observer { effectListBean ->

                if (MessageSenderHelper.getMessageId(message) == effectListBean.messageId) {

                    setReplyEmojiInfo(
                        effectListBean.replyOfMessageList,
                        holder,
                        message
                    )

                }

            }
            holder.replyEmojiObserver = observer

            // 注册观察者
            NimEmojiReplyManager.instance.getReplyLiveData().observe(fragment.viewLifecycleOwner, observer)

        }

        // 更新UI
        setReplyEmojiInfo(cachedData, holder, message)

    }

    /**
     * Per-message flags keyed by uuid that survive rebinds and recycling; a missing key reads as
     * true in both maps, and entries are never removed here.
     */
    private val replyExpandedState: HashMap<String, Boolean> = HashMap()
    private val replyFoldedState: HashMap<String, Boolean> = HashMap()
    /**
     * Rebuilds the chip list from scratch on every call: it removes old views, builds a new
     * EmojiReplyRecycleView and adapter, and appends them to replyEmojiLayout.
     */
    fun setReplyEmojiInfo(
        replyEmojiList: List<ReplyOfMessageList>?, holder: MessageBaseViewHolder<*>,
        message: IMMessage
    ) {
        // 空消息类型的处理：只有 CommunityViewHolder 需要
        updateCommunityHolder(holder, replyEmojiList)

        // With no replies, the gap is collapsed and nothing is drawn; the community padding has
        // already been updated above.
        if (replyEmojiList.isNullOrEmpty()) {
            // 如果 replyEmojiList 为空，直接更新间隙
            holder.updateReplySpace(false)
            return
        }
        holder.updateReplySpace(true)
        holder.bindReplySpaceColor(message)

        val replyLayout = holder.replyEmojiLayout?:return
        replyLayout.removeAllViews()
        // The chip area is the screen width minus 149dp. Example: a 1080px screen at density 3
        // leaves 1080 - 447 = 633px.
        val leftWidth = DimensionExt.dpToPx(149)
        var itemWidthPx = DimensionUtils.getScreenWidth(holder.itemView.context) - leftWidth
        // Measured without constraints to get the bubble's natural width. A bubble at least as
        // wide as the chip area, for example 700px against 633px, switches the chips to vertical
        // mode.
        holder.extraContainer?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val longContent = (holder.extraContainer?.measuredWidth ?: 0) >= itemWidthPx
        // A one-slot holder, so the callback object, created before the adapter exists, can still
        // reach the adapter in onLoadMoreClick.
        val adapterRef = arrayOfNulls<ReplyEmojiAdapter>(1)
        val isCommunity = holder is CommunityViewHolder<*>
        val isVertical = isCommunity || holder is GameAttachViewHolder || holder is WikiIndividualViewHolder || longContent

        val listView =
            EmojiReplyRecycleView(
                holder.itemView.context,
                itemWidthPx,
                isVertical
            )
        // A Flexbox layout that wraps and never scrolls vertically, so chips flow onto new lines
        // and the nested list takes no vertical scroll itself.
        val flexboxLayoutManager = object : FlexboxLayoutManager(holder.itemView.context) {
            override fun canScrollVertically(): Boolean = false
        }
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        val isExpanded: Boolean = replyExpandedState[message.uuid] ?: true

        val replyDataList = ArrayList<ReplyOfMessageList>()
        // Real replies come first, followed by marker entries built with 1, 2 and 3 as their
        // fourth argument. The entry built with 1 carries the folded flag and is added only while
        // expanded; the one built with 2 is always added; the one built with 3 is added only for
        // community holders.
        replyDataList.addAll(replyEmojiList)
        if (isExpanded) {
            // 折叠逻辑：根据 replyFoldedState 判断
            val isFolded: Boolean = replyFoldedState[message.uuid] ?: true
            replyDataList.add(
                ReplyOfMessageList(
                    0,
                    "",
                    null,
                    1,
                    isFolded
                )
            )
        }
        // 动态添加按钮（无论折叠状态）
        replyDataList.add(ReplyOfMessageList(0, "", null, 2))
        if (isCommunity) {
            replyDataList.add(ReplyOfMessageList(0, "", null, 3))
        }


        listView.layoutManager = flexboxLayoutManager

        val replyEmojiAdapter = ReplyEmojiAdapter(
            replyDataList,
            holder.userBean?.bubbleFontColor,
            message,
            isExpanded,
            object : ReplyCallback {
                override fun onReplyClick(replyData: ReplyOfMessageList) {
                    // launchWhenResumed holds the reply click until the fragment's view lifecycle
                    // is at least RESUMED.
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        clickEmojiReply(message, replyData)
                    }
                }

                override fun onDismiss() {
                    messageClickListener?.onReplyDismiss(message, holder)
                }

                override fun onLoadMoreClick() {
                    // Stored so that later rebinds of this message build the list without the
                    // marker entry that carries the folded flag.
                    replyExpandedState[message.uuid] = false
                    adapterRef[0]?.removeLoadMoreItem()
                    GGSMD.reportEmojiQuickReplyExpandClick(NimManager.getInstance().getRoomId(), NimManager.getInstance().roomName)
                }

                override fun onAddEmojiClick() {
                    messageClickListener?.onMessageLongClick(message, holder)
                    AnalyticsEvents.reportEmojiIconClick2(NimManager.getInstance().roomName, NimManager.getInstance().getRoomId())
                }
            })

        adapterRef[0] = replyEmojiAdapter
        listView.adapter = replyEmojiAdapter

        // 折叠态处理
        listView.setCallbacks(
            6,
            { position -> replyDataList.getOrNull(position)?.itemType == 0 },
            { position -> replyDataList.getOrNull(position)?.hasGone = true },
            { replyFoldedState[message.uuid] = it },
            { replyDataList.size > 0 }) {
            // Reads replyExpandedState when the list view calls it, so a change made by
            // onLoadMoreClick after this bind is seen. The lambdas above test for entries with
            // itemType 0, mark entries as gone, and write the folded flag into replyFoldedState
            // for the next bind.
            replyExpandedState[message.uuid] ?: true
        }

        // A long press anywhere on the chip list opens the same message menu as a long press on
        // the bubble.
        listView.setListener(object : EmojiReplyRecycleView.OnLongPressListener {
            override fun onLongPress() {
                messageClickListener?.onMessageLongClick(message,holder)
            }
        })

        holder.replyEmojiLayout?.addView(listView)
    }

    /**
     * 更新 CommunityViewHolder 的空消息状态。
     */
    private fun updateCommunityHolder(
        holder: MessageBaseViewHolder<*>,
        replyEmojiList: List<ReplyOfMessageList>?
    ) {
        // Only community holders react: their padding switches on when there is at least one
        // reply.
        val isEmpty = replyEmojiList.isNullOrEmpty()

        // 只有 CommunityViewHolder 才能调用该方法
        if (holder is CommunityViewHolder<*>) {
            val communityHolder: CommunityViewHolder<*> = holder
            communityHolder.updatePadding(!isEmpty)
        }
    }

    fun removeMessage(message: IMMessage) {
        // Finds the message by equals, not by the uuid match in indexOfMessage; nothing happens
        // when it is absent.
        if (items.indexOf(message) >= 0) {
            notifyItemRemoved(items.indexOf(message) + headerItem.size)
            items.removeAt(items.indexOf(message))
            notifyItemRangeChanged(items.indexOf(message) + headerItem.size, getMessageCount() + headerItem.size)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so reportVisibleItems can reach the layout manager without being given the list.
        this.recyclerView = recyclerView
    }

    fun refreshQuestionItem(message: IMMessage) {
        // Scans from the end of the list and stops at the first uuid match; it increments that
        // message's answer count through QuestionHelper and rebinds only that row.
        for (i in items.indices.reversed()) {
            if(items[i].uuid == message.uuid){
                QuestionHelper.getInstance().incrementAnswerNum(items[i])
                notifyItemChanged(items.indexOf(items[i]) + headerItem.size)
                break
            }
        }
    }

    /**
     * 撤回消息，该消息开启的回复层也需要消失
     */
    fun onMessageRevoked(revokeMsgId: String, recyclerView: RecyclerView) {
        val visibleRange = getVisibleRange(recyclerView) ?: return
        val (first, last) = visibleRange
        // Passes the padded visible range, the header offset and the revoked id to
        // NotifyMessageManager together with the live items list.
        NotifyMessageManager.instance.refreshReplyRange(first, last, headerItem.size,
            items, recyclerView, arrayListOf(revokeMsgId))
    }

    /**
     * 获取当前可见区域
     */
    private fun getVisibleRange(rv: RecyclerView): Pair<Int, Int>? {
        // Returns null for layout managers that are not linear, and when nothing is laid out (-1).
        val lm = rv.layoutManager as? LinearLayoutManager ?: return null
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        if (first == -1 || last == -1) return null
        // Pads three rows on each side and clamps to the last message row. Example: first 10, last
        // 20, 50 messages give start 7 and end min(23, 50) = 23. With only the header and no
        // messages, end is 0, so start >= end and the result is null.
        val start = maxOf(first - 3, 0)
        val end = minOf(last + 3, items.size - 1 + headerItem.size) // clamp
        return if (start >= end) null else Pair(start, end)
    }

    /**
     * position is an index into items, not an adapter position. The row is found among the
     * attached children by matching view.tag against the message uuid, so an off-screen message is
     * not flashed. Must run on the main thread, because it changes view backgrounds.
     */
    suspend fun shineItem(recyclerView: RecyclerView, position: Int, time: Int) {

        var targetView: View? = null

        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            if (view != null && view.tag != null && view.tag == items[position].uuid) {
                targetView = view
                break
            }
        }

        if (targetView == null || time < 0) return

        var i = 0


        // Runs time + 1 cycles, so time 2 flashes three times over about three seconds. Each cycle
        // sets the highlight, waits one second and restores the normal color, so the restore and
        // the next highlight happen back to back.
        while (i <= time) {
                // 1. 先切换到高亮颜色
                targetView.setBackgroundResource(R.color.color_F0F0F0)

                // 2. 等待1秒
               delay(1000)
                // 3. 切换回默认颜色
                targetView.setBackgroundResource(R.color.color_f5f5f6)

            i++
        }
    }

    /**
     * 上报item可见
     */
    fun reportVisibleItems() {
        // Needs onAttachedToRecyclerView to have run and a LinearLayoutManager; otherwise it
        // returns without reporting.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        
        // A -1 (nothing laid out) is clamped to 0.
        val firstVisibleItemPosition = maxOf(layoutManager.findFirstVisibleItemPosition(), 0)
        val lastVisibleItemPosition = maxOf(layoutManager.findLastVisibleItemPosition(), 0)

        Log.d(
            "ChartReceiverModel",
            "onScrollStateChanged: first->$firstVisibleItemPosition last->$lastVisibleItemPosition"
        )
        
        // Example: first 2 and last 6 with 5 messages give end 5, so indices 2 to 4 are checked.
        val end = min(lastVisibleItemPosition + 1, items.size)
        
        // Also returns when exactly one row is visible, because first then equals last.
        if (firstVisibleItemPosition >= lastVisibleItemPosition) {
            return
        }

        // Any exception in the loop is printed and ends this pass; messages already added to
        // reportedUuids stay recorded.
        try {
            for (i in firstVisibleItemPosition until end) {
                val msg = items[i]
                
                // If UUID not in reported set, report and add
                 if (!reportedUuids.contains(msg.uuid)){
                     ImMessageLinkReporter.reportShowCount(msg)
                    reportedUuids.add(msg.uuid)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
