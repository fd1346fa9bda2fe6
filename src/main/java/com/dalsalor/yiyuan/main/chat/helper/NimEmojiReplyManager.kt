/*
 * Keeps a per-message cache of emoji reply lists and pushes refreshed results to observers through
 * one LiveData. refreshEmojiReplyMessageByRemote asks the server for one message in a background
 * coroutine. It then either drops that message's cache entry when the result is empty, or stores
 * the first returned item through cacheReply, which sorts its reply groups by earliest reply time.
 * postReplyEmoji and getEmojiReplyMessage wrap callback-based HTTP calls as suspend functions that
 * resume with a success or failure model rather than throwing.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.ReplyOfEmojiUserList
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.manager.NimManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.resume

class NimEmojiReplyManager{
    companion object{
        /**
         * The lazily created shared instance holds the cache and LiveData used by every caller.
         */
        val instance: NimEmojiReplyManager by lazy { NimEmojiReplyManager() }
    }

    private val replyLiveData = MutableLiveData<ReplyEmojiListBean>()
    /**
     * Null until the first cacheReply call; keyed by message id.
     */
    private var cache: HashMap<String, ReplyEmojiListBean>? = null

    fun removeFromCache(messageId: String) {
        if (cache?.containsKey(messageId) == true) {
            cache?.remove(messageId)
        }
    }

    /**
     * When the server returns no items, observers receive a bean with a null list so they can
     * clear the display; a failed request posts nothing and leaves the cache unchanged.
     */
    fun refreshEmojiReplyMessageByRemote(messageId: String){
        GlobalScope.launch {
            val dataModel = getEmojiReplyMessage(listOf(messageId))
            if (dataModel.isSuccess()){
                val emojiListBean = if (dataModel.dataList.isEmpty()) {
                    removeFromCache(messageId)
                    ReplyEmojiListBean(messageId, null)
                } else {
                    // Only the first item is used because the request carries a single id.
                    dataModel.dataList[0].also {
                        cacheReply(it)
                    }
                }

                replyLiveData.postValue(emojiListBean)
            }
        }
    }

    fun getCachedReply(messageId: String): ReplyEmojiListBean? = cache?.get(messageId)

    /**
     * 对表情进行回复
     */
    @SuppressLint("CheckResult")
    suspend fun postReplyEmoji(roomId: String, messageId: String, commonId: Int, commonName: String, nickname: String, speakAccId: String): BaseDataModel<Any> = suspendCancellableCoroutine{ continuation ->
        val bodyMap = HashMap<String, Any>()
        bodyMap["roomId"] = roomId
        bodyMap["messageId"] = messageId
        bodyMap["commonId"] = commonId
        bodyMap["commonName"] = commonName
        bodyMap["nickname"] = nickname
        bodyMap["speakAccId"] = speakAccId

        // Results are delivered on the main thread, and a request error becomes a failure model
        // instead of an exception.
        BTApp.getInstances().httpServer.replyEmojiCommon(BasePresenter.buildPostBody(bodyMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                continuation.resume(it)
            }, {
                continuation.resume(BaseDataModel.onFail(it.message))
            })
    }

    fun getReplyLiveData() = replyLiveData

    /**
     * 获取聊天消息回复的表情
     */
    @SuppressLint("CheckResult")
    suspend fun getEmojiReplyMessage(messageIds: List<String>): BaseDataListModel<ReplyEmojiListBean> = suspendCancellableCoroutine{ continuation ->
        val bodyMap = HashMap<String, Any>()
        // The room id is read from NimManager at call time, so results depend on which room is
        // current then.
        bodyMap["roomId"] = NimManager.getInstance().roomId
        bodyMap["messageIds"] = messageIds

        // No observeOn is applied here, so the continuation resumes on whichever thread the
        // request emits on.
        BTApp.getInstances().httpServer.getReplyEmojiList(BasePresenter.buildPostBody(bodyMap))
            .subscribe({
                continuation.resume(it)
            }, {
                continuation.resume(BaseDataListModel.onFail(it.message))
            })
    }

    fun cacheReply(replyEmojiBean: ReplyEmojiListBean) {
        if (cache == null) {
            cache = HashMap()
        }

        // sortedWith returns a new sorted list; for a null list, let receives null and the field
        // stays null. The put below replaces any earlier entry for the same message id.
        replyEmojiBean.replyOfMessageList?.sortedWith(ReplyTimeComparator()).let {
            replyEmojiBean.replyOfMessageList = it
        }

        cache?.put(replyEmojiBean.messageId, replyEmojiBean)
    }

    /**
     * Orders reply groups by the earliest replyTime among their users, and compareValues puts
     * groups with no time (null) first. For example, groups whose earliest times are 30 and 10 end
     * up ordered 10, then 30.
     */
    class ReplyTimeComparator : Comparator<ReplyOfMessageList> {
            override fun compare(o1: ReplyOfMessageList, o2: ReplyOfMessageList): Int {
                val earliestTime1 = earliestReplyTime(o1.replyOfEmojiUserList)
                val earliestTime2 = earliestReplyTime(o2.replyOfEmojiUserList)
                return compareValues(earliestTime1, earliestTime2)
            }

            private fun earliestReplyTime(list: List<ReplyOfEmojiUserList>?): Long?{
                if (list == null){
                    return null
                }

                if (list.isEmpty()){
                    // An empty user list has no earliest time, so it is ordered like a null list.
                    return null
                }

                // Linear scan for the minimum, starting from the first element; for example, times
                // 50, 20 and 40 give 20.
                var minValue = list.first().replyTime
                for (elem in list){
                    if (minValue > elem.replyTime){
                        minValue = elem.replyTime
                    }
                }

                return minValue
            }
        }
}
