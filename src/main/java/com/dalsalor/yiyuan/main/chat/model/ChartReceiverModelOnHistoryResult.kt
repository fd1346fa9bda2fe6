/*
 * Handles one page of history: filters, prepares and time-sorts the messages, inserts them at the
 * head of the list and updates the anchor and load-more state. On the first page, while
 * filterDuplicates is true, it also caps unread count at 100, shows tips, scrolls to the bottom
 * and starts extra requests.
 */
package com.dalsalor.yiyuan.main.chat.model

import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.util3.AppConfig
import kotlinx.coroutines.launch

internal suspend fun ChartReceiverModel<GamersCircleFragment>.onHistoryResult(result: List<IMMessage>) {
    val hasHasNew = AppConfig.platformType == 1

    AppLogUtil.logDebug("NimManager", "历史消息：" + result.size)
    val filteredMessages = ArrayList<IMMessage>()

    // A page shorter than pageSize means no older messages remain; for example, 12 results with a
    // pageSize of 20 marks the last page.
    val isLastPage = result.size < pageSize
    filteredMessages.addAll(result)

    filterSelf(filteredMessages)

    filterMessagesOf(filteredMessages, hasHasNew)

    prepareMessages(filteredMessages)

    ReceiverUtil.instance.sortMessagesByTime(filteredMessages)

    if (itemList.size <= 100) {
        syncMessageCache(filteredMessages)
    }

    insertMessages(filteredMessages, 0)
    if (filteredMessages.isNotEmpty()) {
        msgAdapter.notifyItemRangeInserted(1, filteredMessages.size)
    }

    anchorMessage = if (itemList.isEmpty()) null else itemList[0]

    var jumpToMessageFlag = 0

    if (isLastPage && !isVisible) {
        jumpToMessageFlag = 2
    }

    // Reaching maxMessages always stops loading; otherwise a short page, measured against
    // maxMessages on the first page and pageSize after, stops it and clears the jump flag.
    if (itemList.size >= maxMessages) {
        isVisible = false
    } else if (isVisible && result.size < (if (filterDuplicates) maxMessages else pageSize)) {
        isVisible = false
        jumpToMessageFlag = 0
    }

    msgAdapter.updateLoadMoreState(jumpToMessageFlag, result.size, messageList)

    var firstPageHistoryFlag = 1

    if (filterDuplicates) {
        if (unreadCount > 100) {
            unreadCount = 100
        }
        showTipsOf()
        startFilterQuestionOf()
        filterDuplicates = false

        // 首页消息不足 20 条时继续加载历史，且此次不显示等级提示
        var flagForFiltering = 0
        if (itemList.size < 20) {
            loadHistory()
        } else {
            flagForFiltering = 1
        }

        firstPageHistoryFlag = flagForFiltering
        // The scroll waits for messageList layout so the bottom includes the inserted items.
        fragment.requireActivity().lifecycleScope.launch {
            with(BaseExpandFun) { messageList.waitViewLayoutInflate() }
            scrollToBottom(true)
        }

        if (!this.visitor) {
            getHowCommentOf(tid, replyType)
            requestWikiMsgOf()
        }
    }

    if (firstPageHistoryFlag == 1) {
        showLevelTip = true
        showLevelTipIfNeeded()
    }
    loadEmojiReplyMessageOf(filteredMessages)
}
