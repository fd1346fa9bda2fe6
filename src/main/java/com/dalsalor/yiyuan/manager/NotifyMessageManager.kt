/*
 * Keeps chat rows in sync with pushed business updates and revokes. It reads reply and topic data
 * kept as JSON in each message's remote extension map, patches that data, redraws the matching
 * visible row and stores the message. handleBusinessInfo sorts incoming results into topic and
 * reply lists, then walks the given visible adapter positions. handleRevoke and
 * refreshVisibleReplies first work out that range from the RecyclerView. Stores go through
 * saveReplayBean or the last block of updateTopicReplyExt. Both write JSON back into the extension
 * map, set that map as the local extension and pass the message to NimManager.
 */
package com.dalsalor.yiyuan.manager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.NormalReplayBean
import com.dalsalor.yiyuan.bean.chart.ReplayBean
import com.dalsalor.yiyuan.bean.chart.TopicStateBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.msg.BusResultBean
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.CommunityViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.TextViewHolder
import com.dalsalor.yiyuan.main.chat.helper.NimBusinessMsg
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import session.SessionTypeHelper

/**
 * 列表内的布局变化处理
 */
class NotifyMessageManager {

    /**
     * The singleton is built on first access through lazy, which synchronizes its initialization
     * by default, so both accessors return the same object from any thread.
     */
    companion object {
        val instance: NotifyMessageManager
            /**
             * JvmName renames the getter for Java callers, because its default name getInstance
             * would clash with the getInstance() function below.
             */
            @JvmName("instanceRef") get() = getInstance()

        private val lazyInstance = lazy {
            NotifyMessageManager()
        }

        fun getInstance(): NotifyMessageManager {
            return lazyInstance.value
        }
    }

    /**
     * Set by updateTopicReplyExt when a topic state matches. It is reset only when a message has
     * ext_data, so a call on a message without it leaves the value from the previous call.
     */
    var extUpdated = false

    /**
     * firstIndex and lastIndex are adapter positions that include header rows. Any exception is
     * caught and printed, so one bad entry silently ends the rest of that batch.
     */
    fun handleBusinessInfo(firstIndex: Int, lastIndex: Int, headerCount: Int, itemList: ArrayList<IMMessage>, nimMsgBusinessInfo: BaseDataListModel<BusResultBean>, msgRecyclerView: RecyclerView) {

        try {
            val dataList = nimMsgBusinessInfo.dataList

            // TYPE_NORMAL_REPLAY_MESSAGE    //普通消息回复状态
            // TYPE_TOPIC_POST               //板块发帖,评论状态
            // 编辑/撤回
            val topicList = ArrayList<Any?>()
            val replyList = ArrayList<Any?>()
            // Entries of any other business type are ignored. The lists hold Any? because each
            // type carries different beans, and the consumers below filter them by class.
            for (item in dataList) {
                val businessType = item.businessType;//消息类型
                if (businessType == NimBusinessMsg.BUSINESS.TYPE_TOPIC_POST.type) {
                    val list = item.dataList.orEmpty()
                    topicList.addAll(list)
                } else if (businessType == NimBusinessMsg.BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE.type) {
                    val list = item.dataList.orEmpty()
                    replyList.addAll(list)
                }
            }

            // 回复状态更新
            if (topicList.isNotEmpty()) {
                // Every visible row is checked against the whole topic list. Only community cards
                // that are not deleted and whose attachment state is 10 are patched.
                for (index in firstIndex..lastIndex) {
                    // Adapter positions include the header rows, so subtracting headerCount gives
                    // the index into itemList. For example, with headerCount 1, visible positions
                    // 3..6 map to items 2..5. Positions that fall on header rows give a negative
                    // result and are skipped.
                    val findIndex = index - headerCount
                    if (findIndex >= 0 && findIndex < itemList.size) {
                        val message = itemList[findIndex]
                        val attachment = message.attachment
                        if (attachment is CommunityAttachment && !message.isDeleted && attachment.state == 10) {
                            // The holder is null when the position has no bound view; the
                            // extension is still patched and saved in that case.
                            updateTopicReplyExt(message, topicList, getMessageViewHolder(msgRecyclerView, index))
                        }
                    }
                }
            }

            // 状态有变化时，刷新这些的ui
            if (replyList.isNotEmpty()) {
                // Each reply with status 1 starts its own pass over the visible range with a
                // one-element id list, so N such replies walk the range N times.
                for (item in replyList) {
                    if (item !is NormalReplayBean) continue
                    val replayBean = item
                    if (replayBean.status == 1) {
                        // 重新刷新数据
                        refreshReplyRange(
                            firstIndex,
                            lastIndex,
                            headerCount,
                            itemList,
                            msgRecyclerView,
                            arrayListOf(replayBean.messageId)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The ext_data value is serialized with fastjson and parsed with Gson into a TopicReplyBean,
     * and a null parse result ends the call. A state with status 1 or 2 whose commentId as text
     * equals extId or ext2Id copies its content into that description, and one state can match
     * both. Example: commentId 42 with extId "42" sets extDesc.
     */
    fun updateTopicReplyExt(msg: IMMessage, topicList: ArrayList<Any?>, viewHolder: MessageBaseViewHolder<*>?) {
        try {
            val localExtension = msg.remoteExtension
            if (localExtension != null) {
                if (localExtension["ext_data"] != null) {
                    extUpdated = false
                    val any = localExtension["ext_data"]
                    val extDataStr = JSON.toJSONString(any)
                    val extData = GsonUtils.fromJson<TopicReplyBean>(extDataStr, TopicReplyBean::class.java) ?: return

                    for (item in topicList) {
                        if (item !is TopicStateBean) continue
                        val topicStateBean = item

                        if (topicStateBean.status == 1 || topicStateBean.status == 2) {
                            val dataId: String = topicStateBean.commentId.toString()
                            if (dataId == extData.extId) {
                                extData.extDesc = topicStateBean.content
                                extUpdated = true
                            }

                            if (dataId == extData.ext2Id) {
                                extData.ext2Desc = topicStateBean.content
                                extUpdated = true
                            }
                        }
                    }

                    // Only a message with at least one match is redrawn and written back. Only a
                    // CommunityViewHolder is redrawn, while other or null holders still get the
                    // saved data.
                    if (extUpdated && extData != null) {
                        if (viewHolder != null) {
                            if (viewHolder is CommunityViewHolder<*>) {
                                val communityViewHolder: CommunityViewHolder<*> = viewHolder
                                // 刷新当前的ui，只刷新本条
                                communityViewHolder.showReplyOptions(extData, msg)
                            }
                        }

                        // The bean goes back as a Gson string into the same map read above, and
                        // that map then becomes the local extension before NimManager stores the
                        // message.
                        localExtension["ext_data"] = GsonUtils.toJson(extData)

                        // 更新扩展字段
                        msg.localExtension = localExtension
                        NimManager.getInstance().updateMessage(SessionTypeHelper.fromValue(msg.sessionType.value), msg)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only text messages that quote another message are affected. If the quoted id is among the
     * revoked ids, the bean gets enterType 1, is saved, and visible quoting rows are refreshed.
     * There is no try/catch here, so a replay_message value that is not a String makes the cast
     * throw to the caller.
     */
    fun handleRevoke(message: IMMessage, revokeMessageIdList: ArrayList<String>, items: ArrayList<IMMessage>, msgRecyclerView: RecyclerView, adapter: MessageAdapter) {
        if (revokeMessageIdList.isEmpty()) {
            return
        }

        if (message.msgType == MsgTypeEnum.text) {
            val localExtension = message.remoteExtension
            if (localExtension != null) {
                if (localExtension["replay_message"] != null) {
                    val replayMessage = localExtension["replay_message"] as String
                    val localReplyBean = GsonUtils.fromJson<ReplayBean>(replayMessage, ReplayBean::class.java) ?: return
                    if (revokeMessageIdList.contains(localReplyBean.replayMessageId)) {
                        localReplyBean.enterType = 1
                        saveReplayBean(message, localReplyBean)
                        // The whole revoke list is passed, so other visible rows that quote a
                        // revoked message are updated in the same pass. This row may be saved
                        // again there.
                        refreshVisibleReplies(revokeMessageIdList, items, msgRecyclerView, adapter)
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when the key is missing, when parsing gives null or when any step
     * throws, so callers cannot tell these cases apart.
     */
    fun getReplayMessageId(message: IMMessage): String {
        try {
            val localExtension = message.remoteExtension
            if (localExtension != null) {
                if (localExtension["replay_message"] != null) {
                    val replayMessage = localExtension["replay_message"] as String
                    val localReplyBean = GsonUtils.fromJson<ReplayBean>(replayMessage, ReplayBean::class.java)
                        ?: return ""
                    return localReplyBean.replayMessageId
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Only checks that the key is present. The value is not parsed, so a row can pass here and
     * still get null from getReplayBean.
     */
    fun hasReplayMessage(message: IMMessage): Boolean {
        val localExtension = message.remoteExtension

        return localExtension != null && localExtension.get("replay_message") != null
    }

    /**
     * Both values are adapter positions with headers included. Other layout managers, or nothing
     * visible (NO_POSITION), give null.
     */
    fun getVisibleRange(rv: RecyclerView): Pair<Int, Int>? {
        return if (rv.layoutManager is LinearLayoutManager) {
            val lm = rv.layoutManager as LinearLayoutManager
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return null
            Pair(first, last)
        } else {
            null
        }
    }

    fun refreshVisibleReplies(messageId: ArrayList<String>, items: ArrayList<IMMessage>, rv: RecyclerView, adapter: MessageAdapter) {
        try {
            val range: Pair<Int, Int>? = getVisibleRange(rv)
            if (range != null) {
                // The range is used only if both ends are below the adapter's item count, so an
                // empty adapter or positions left stale by a data change skip the refresh. For
                // example, with 10 items, range (3, 10) is dropped.
                val safeRange: Pair<Int, Int>? = if ((adapter.getItemCount() <= 0 ||
                                range.first >= adapter.getItemCount() ||
                                range.second >= adapter.getItemCount()))
                    null
                else
                    range
                if (safeRange != null) {
                    refreshReplyRange(range.first, range.second, adapter.getHeaderCount(), items, rv, messageId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshReplyRange(firstIndex: Int,
                          lastIndex: Int,
                          headerCount: Int,
                          messageList: ArrayList<IMMessage>,
                          msgRecyclerView: RecyclerView,
                          replyMessageIds: ArrayList<String>?
    ) {
        // For each visible position, the code maps to the data index and skips rows without a
        // quote. It acts only when the quoted id is in replyMessageIds, and a null or empty list
        // matches nothing.
        for (i in firstIndex..lastIndex) {
            val dataIndex = i - headerCount
            if (dataIndex < 0 || dataIndex >= messageList.size) continue
            val msg = messageList[dataIndex]
            if (!hasReplayMessage(msg)) continue
            val replay = getReplayBean(msg)

            if (replay != null && !replyMessageIds.isNullOrEmpty() && replyMessageIds?.contains(replay.replayMessageId) == true) {
                val vh = getMessageViewHolder(msgRecyclerView, i)
                // Rows whose holder is not a TextViewHolder, including positions with no bound
                // holder, are left unchanged and are not saved.
                if (vh is TextViewHolder) {
                    replay.enterType = 1

                    // The row is redrawn first and the updated bean is stored after.
                    vh.sendReplay(replay)
                    saveReplayBean(msg, replay)
                    // 这里可以改成只修改当前item，存本地就行
                }
            }
        }
    }

    /**
     * Gives null both for positions without a bound view and for holders of any other type.
     */
    fun getMessageViewHolder(recyclerView: RecyclerView, position: Int): MessageBaseViewHolder<*>? {
        val viewHolder: RecyclerView.ViewHolder? = recyclerView.findViewHolderForAdapterPosition(position)

        if (viewHolder is MessageBaseViewHolder<*>) {
            return viewHolder
        }

        return null
    }

    /**
     * Parses the same way as getReplayMessageId but returns the bean itself. It returns null on a
     * missing key, a null parse or an exception.
     */
    fun getReplayBean(message: IMMessage): ReplayBean? {
        try {
            val localExtension = message.remoteExtension
            if (localExtension != null) {
                if (localExtension["replay_message"] != null) {
                    val replayMessage = localExtension["replay_message"] as String
                    val localReplyBean = GsonUtils.fromJson<ReplayBean>(replayMessage, ReplayBean::class.java)
                        ?: return null
                    return localReplyBean
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Nothing is stored when the message has no remote extension map. Otherwise the bean's JSON
     * replaces replay_message in that map, the map becomes the local extension, and NimManager
     * stores the message under its session type.
     */
    fun saveReplayBean(message: IMMessage, replayBean: ReplayBean) {
        val extension = message.remoteExtension
        if (extension != null) {
            extension["replay_message"] = GsonUtils.toJson(replayBean)
            message.localExtension = extension
            NimManager.getInstance().updateMessage(SessionTypeHelper.fromValue(message.sessionType.value), message)
        }
    }
}
