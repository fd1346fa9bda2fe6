/*
 * Works out, for each chat message, which business records the server should look up, sends those
 * lookups in one batch and converts the raw data that comes back into typed beans.
 * buildRequestParams drives the path: getBusinessTypes picks the types from the message's
 * attachment and reply markers, and getBusinessIds pulls the ids for each type from the
 * attachment, the message uuid or the remote extension. getNimMsgBusinessInfo then posts the
 * batch. On success, filterBusinessData rewrites each result's dataList in place according to that
 * result's businessType.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.NormalReplayBean
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.TopicStateBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.msg.BusRequestParams
import com.dalsalor.yiyuan.bean.chart.msg.BusRequestParams.BusinessIds
import com.dalsalor.yiyuan.bean.chart.msg.BusRequestParams.BusinessList
import com.dalsalor.yiyuan.bean.chart.msg.BusRequestParams.MessageList
import com.dalsalor.yiyuan.bean.chart.msg.BusResultBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.manager.NotifyMessageManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class NimBusinessMsg {

    /**
     * Each code is the number placed in BusinessList for a request and matched against
     * businessType in results, so changing a code changes what is sent and how results are parsed.
     */
    enum class BUSINESS(var type: Int) {
        TYPE_VOTE(2),                   // 投票
        TYPE_GAME_SHARE(3),             // 游戏
        TYPE_REPLY(4),                  // 回复
        TYPE_TOPIC_POST(5),             // 帖子相关数据
        TYPE_NORMAL_REPLAY_MESSAGE(6)   // 普通回复消息的 @评论 和 @帖子
    }

    /**
     * Serializes each raw element back to JSON and parses it as the bean for the result's
     * businessType. Elements that parse to null are dropped, and an unknown businessType adds
     * nothing, which leaves the list empty. The same object is returned with its list replaced.
     */
    private fun filterBusinessData(busResult: BusResultBean): BusResultBean {
        val dataList = ArrayList<Any>()
        busResult.dataList?.toList()?.forEach {
            when (busResult.businessType) {
                BUSINESS.TYPE_GAME_SHARE.type -> GsonUtils.fromJson(
                    GsonUtils.toJson(it),
                    GameInfoResult.DataBean::class.java
                )?.let { item -> dataList.add(item) }
                BUSINESS.TYPE_VOTE.type -> GsonUtils.fromJson(
                    GsonUtils.toJson(it),
                    VoteInfoBean::class.java
                )?.let { item -> dataList.add(item) }
                BUSINESS.TYPE_REPLY.type -> GsonUtils.fromJson(
                    GsonUtils.toJson(it),
                    ReplyEmojiListBean::class.java
                )?.let { item -> dataList.add(item) }
                BUSINESS.TYPE_TOPIC_POST.type -> GsonUtils.fromJson(
                    GsonUtils.toJson(it),
                    TopicStateBean::class.java
                )?.let { item -> dataList.add(item) }
                BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE.type -> GsonUtils.fromJson(
                    GsonUtils.toJson(it),
                    NormalReplayBean::class.java
                )?.let { item -> dataList.add(item) }
            }
        }
        // A null dataList also ends up as an empty list here.
        busResult.dataList = dataList
        return busResult
    }

    /**
     * 获取消息需要查询的业务类型, 红包消息返回null
     */
    fun getBusinessTypes(message: IMMessage): List<BUSINESS>? {
        val businessList = ArrayList<BUSINESS>()
        // Reply data is requested for every message, keyed by its uuid in getBusinessIds, although
        // the red-packet branch below discards the whole list.
        businessList.add(BUSINESS.TYPE_REPLY)
        if (NotifyMessageManager.instance.hasReplayMessage(message)) {
            businessList.add(BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE)
        }
        // The vote or game-share type is held back and added last. For example, a community
        // message with a vote and a reply marker yields [REPLY, NORMAL_REPLAY_MESSAGE, TOPIC_POST,
        // VOTE].
        var tempType: BUSINESS? = null
        val attachment = message.attachment
        if (attachment is GameInfoAttachment) {
            // 游戏分享
            tempType = BUSINESS.TYPE_GAME_SHARE
        } else if (attachment is CommunityAttachment) {
            // 投票
            businessList.add(BUSINESS.TYPE_TOPIC_POST)
            if (attachment.voteInfo != null) {
                tempType = BUSINESS.TYPE_VOTE
            }
        } else if (attachment is RedPacketAttachment) {
            // 云红包, 不处理
            return null
        }

        tempType?.let { businessList.add(it) }
        return businessList
    }

    /**
     * 获取消息在指定业务类型下的业务id
     */
    fun getBusinessIds(imMessage: IMMessage, type: Int): MutableList<BusinessIds> {
        val ids = ArrayList<BusinessIds>()

        // Only the enum value whose code equals type does any work, so a code that matches no
        // value returns an empty list.
        BUSINESS.values().forEach {
            if (type == it.type) {
                var id = ""
                when (it) {
                    // Precondition: the attachment must be a CommunityAttachment. getBusinessTypes
                    // offers this type only for such messages, and the same applies to the
                    // GameInfoAttachment cast for game share.
                    BUSINESS.TYPE_VOTE -> {
                        // 投票
                        val attachment = imMessage.attachment as CommunityAttachment
                        attachment.voteInfo?.run {
                            id = this.voteId
                        }
                    }
                    BUSINESS.TYPE_GAME_SHARE -> {
                        // 游戏
                        val attachment = imMessage.attachment as GameInfoAttachment
                        attachment.gameInfo?.run {
                            id = gameId.toString()
                        }
                    }
                    BUSINESS.TYPE_REPLY -> {
                        // 回复, 传message的uuid作为唯一标志
                        id = imMessage.uuid
                    }
                    // This branch adds its ids directly and does not use the outer id. The local
                    // id shadows the outer one, which stays empty, so this branch yields the post
                    // id plus at most two extension ids.
                    BUSINESS.TYPE_TOPIC_POST -> {
                        val attachment = imMessage.attachment as CommunityAttachment
                        // 帖子相关数据
                        val id = attachment.id
                        if (!StringUtils.isEmpty(id.toString())) {
                            ids.add(BusinessIds(id.toString(), ""))
                        }
                        // When state is 10, the extra ids are read from the message's remote
                        // extension.
                        if (attachment.state == 10) {
                            // 回复的帖子
                            addExtBusinessIds(imMessage, ids)
                        }
                    }
                    BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE -> {
                        // 普通回复的 @评论/@帖子
                        val businessid = NotifyMessageManager.instance.getReplayMessageId(imMessage)
                        if (!StringUtils.isEmpty(businessid)) {
                            ids.add(BusinessIds(businessid, ""))
                        }
                    }
                }

                // Only the vote, game and reply branches set id. If the vote or game info is
                // missing, id stays empty and nothing is added.
                if (!StringUtils.isEmpty(id)) {
                    ids.add(BusinessIds(id, ""))
                }
            }
        }

        return ids
    }

    /**
     * Converts ext_data to a JSON string with fastjson, then parses it with Gson into
     * TopicReplyBean. Each of the two ext slots adds its id and field only when both its
     * description and its id are non-empty. Any exception is printed and the remaining steps are
     * skipped.
     */
    private fun addExtBusinessIds(message: IMMessage, ids: ArrayList<BusinessIds>) {
        // 回复的帖子的相关数据
        val extension = message.remoteExtension
        extension?.let { ext ->
            ext["ext_data"]?.let {
                try {
                    val jsonStr = JSON.toJSONString(it)
                    val bean = GsonUtils.fromJson(jsonStr, TopicReplyBean::class.java)
                    bean?.let { item ->
                        if (!StringUtils.isEmpty(item.extDesc) && !StringUtils.isEmpty(item.extId)) {
                            ids.add(BusinessIds(item.extId, item.extField))
                        }
                        if (!StringUtils.isEmpty(item.ext2Desc) && !StringUtils.isEmpty(item.ext2Id)) {
                            ids.add(BusinessIds(item.ext2Id, item.ext2Field))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 构建请求参数
     */
    fun buildRequestParams(tid: String, messageList: List<IMMessage>): BusRequestParams {
        val messages = ArrayList<MessageList>()
        messageList.forEach { message ->
            val typeList = getBusinessTypes(message)
            val businessList = ArrayList<BusinessList>()
            // A red-packet message still gets a MessageList entry, but its business list stays
            // empty because getBusinessTypes returns null.
            typeList?.forEach { type ->
                val ids = getBusinessIds(message, type.type)
                businessList.add(BusinessList(type.type, ids))
            }
            messages.add(MessageList(message.uuid, businessList))
        }

        return BusRequestParams(tid, messages)
    }

    /**
     * 请求云信消息的业务信息
     */
    @SuppressLint("CheckResult")
    suspend fun getNimMsgBusinessInfo(busParams: BusRequestParams) =
        suspendCancellableCoroutine<BaseDataListModel<BusResultBean>> { suspend ->
            if (busParams.messageList.isEmpty()) {
                // 没请求的直接过滤掉
                suspend.resume(BaseDataListModel.onFail<BusResultBean>("messageList is empty"))
                // The continuation has already been resumed with a failure, so returning here
                // skips the request and avoids a second resume.
                return@suspendCancellableCoroutine
            }
            val map = HashMap<String, Any>()
            map["tid"] = busParams.tid
            map["messageList"] = busParams.messageList
            val observable = BTApp.getInstances()
                .httpServer.getMsgConInfo(BasePresenter.buildPostBody(map))
            // Unlike MessageValidityHelper, there is no observeOn here, so the continuation
            // resumes on whatever thread the observable emits on.
            observable.subscribe({ resp ->
                if (resp.isSuccess) {
                    // Results are converted in place only on success; a failed response is passed
                    // through unchanged. Errors from the request are turned into a failed model
                    // carrying the error message.
                    resp.dataList.forEach { data ->
                        filterBusinessData(data)
                    }
                }
                suspend.resume(resp)
            }, { err ->
                suspend.resume(BaseDataListModel.onFail<BusResultBean>(err.message))
            })
        }

}
