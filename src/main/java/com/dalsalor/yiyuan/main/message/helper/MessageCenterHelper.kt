/*
 * Routes message-center entries to the right screen and reads or writes the user's message
 * notification settings through the shared HTTP server. The single shared instance exposes two
 * LiveData fields that receive the settings list and the result of a toggle, always through
 * postValue, so they can be filled from any thread. handleMessageAction first sends type-0
 * messages to the detail screen, then gives up when the action has no args, and otherwise
 * dispatches on the action type to the jump helpers below. Every jump carries a TrackData built
 * from the message's list type, title and mid.
 */
package com.dalsalor.yiyuan.main.message.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.kefu.ConsultHelper
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.activity.OpenServerActivity
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import com.dalsalor.yiyuan.utils.AppUtils

/**
 * Holds no per-screen state, so the one instance from getInstance can be shared by every caller
 * observing its LiveData.
 */
class MessageCenterHelper{

    /**
     * Receives the result of each updateMessageConfig call; a network error becomes a failure
     * model that carries the error message.
     */
    val updateResult: MutableLiveData<BaseDataModel<Int>> = MutableLiveData()
    /**
     * Receives the settings list from getMessageConfig, or a failure list model on error.
     */
    val configList: MutableLiveData<BaseDataListModel<MessageConfigBean>> = MutableLiveData()

    companion object{
        // SYNCHRONIZED lazy init means concurrent first callers still see a single instance.
        private val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageCenterHelper()
        }

        fun getInstance(): MessageCenterHelper = INSTANCE
    }


    /**
     * Sends the switch as 1 or 0 together with the setting code; the subscription result is
     * dropped, so callers can only learn the outcome through updateResult.
     */
    @SuppressLint("CheckResult")
    fun updateMessageConfig(open: Boolean, code: String){
        val params = hashMapOf<String, Any>(
                "code" to code,
                "open" to if (open) 1 else 0
        )
        val buildPostBody = BasePresenter.buildPostBody(params)
        // No scheduler is applied here, so the callbacks may run off the main thread, which is why
        // postValue is used rather than setValue.
        BTApp.getInstances().httpServer.updateMessageCommand(buildPostBody)
                .subscribe({
                    updateResult.postValue(it)
                }, {
                    updateResult.postValue(BaseDataModel.onFail(it.message))
                })
    }



    /**
     * Sends an empty parameter map through buildGetParams and posts the response or a failure
     * model to configList.
     */
    @SuppressLint("CheckResult")
    fun getMessageConfig(){
        val params = hashMapOf<String, Any>()
        val buildGetParams = BasePresenter.buildGetParams(params)
        BTApp.getInstances().httpServer.getMessageCommands(buildGetParams)
                .subscribe({
                    configList.postValue(it)
                }, {
                    configList.postValue(BaseDataListModel.onFail(it.message))
                })

    }


    /**
     * Example: msgListType 2, title "Hi" and mid 15 give page name "2", name "Hi" and id "15".
     */
    fun buildTrackData(msgData: MessageDetailBean.Data): TrackData = TrackData.create()
            .withLocalPageName(msgData.msgListType.toString())
            .withName(msgData.title)
            .withId(msgData.mid.toString())


    fun handleMessageAction(context: Activity, messageDetailBean: MessageDetailBean) {
        val trackData: TrackData = this.buildTrackData(messageDetailBean.data)

        //是否为跳转详情
        if (messageDetailBean.data.action.type == 0) {
            // Type 0 is checked before the args null check, so a detail jump works even when the
            // action has no args.
            MessageDetailActivity.start(context, messageDetailBean.data.id, 1)
            return
        }

        //action不能为空 action的args也不能为空
        if (messageDetailBean.data.action?.args == null) {
            // Every later branch except 13, 15 and 100000 reads args, so a missing args aborts the
            // whole action.
            return
        }

       when(messageDetailBean.data.action.type){
            1 -> {  //跳转指定链接
                val url = messageDetailBean.data.action.args!!.url
                // Links matching the community post prefix open the native post screen; all other
                // links open in the in-app web view.
                if (url.contains("https://share.portal.example/game/community/post/detail/")){//跳转圈子文章
                    CommunityDetailActivity.openFromUrl(context, url, trackData)
                }else{
                    WebActivity.jump(context, messageDetailBean.data.action.args!!.url, trackData)
                }
            }
            2 -> { //跳转指定话题
                this.jumpTopic(context, messageDetailBean.data.action.args!!, trackData)
            }
            3 -> { //跳转游戏tab页面
                this.jumpByGameTab(context, messageDetailBean.data.action.args!!, trackData)
            }
            // Both types share one helper, which decides between the article screen (9) and the
            // web page (8).
            8, //社区相关
            9 ->  //跳转圈子文章
                this.jumpCommunityOrWeb(context, messageDetailBean.data.action, trackData)

           11 -> {//申请福利详情
               // A missing applyResultId is passed on as 0 instead of skipping the jump.
               ApplyWelfareDetailActivity.jump(context, messageDetailBean.data.action.args?.applyResultId
                       ?: 0)
           }

            12 -> {//打开自动聊天
               ConsultHelper.openWebConsult(context,messageDetailBean.data.action.args!!.url)
           }
            13 -> { //跳转到礼包祭坛
                MyGiftListActivity.jump(context)
            }

            14 -> { //打开微聊
                val tid = messageDetailBean.data.action.args?.tid
                // A missing tid becomes an empty string; the chat is opened from the current
                // foreground activity, not from context.
                openNimChat(tid ?: "")
            }

            15 -> { //代金券
                MyVoucherActivity.jump(context)
            }

            // Type 100000 is accepted and deliberately does nothing, so it never reaches the else
            // branch.
            100000 -> { //不处理

            }
            else -> {  //跳转指定文章/评论
                // Any type not listed above lands here and is routed by objType. With objType 1,
                // type 6 opens the topic and any other type opens the reply thread. With objType
                // 2, type 5 opens the game comment screen and any other type opens the game reply
                // screen. Any other objType does nothing.
                if (messageDetailBean.data.action.args!!.objType == 1) {  //话题跳转
                    if (messageDetailBean.data.action.type == 6){
                        GameTopicActivity.start(context, messageDetailBean.data.action.args!!.objId, trackData)
                    }else{
                        MessageReplayActivity.startFromMessage(
                            context,
                            messageDetailBean.data.action.args!!.commentId,
                            messageDetailBean.data.action.args!!.objId,
                            ""
                        )
                    }
                } else if (messageDetailBean.data.action.args!!.objType == 2) { //游戏评论
                    if (messageDetailBean.data.action.type == 5) {
                        // The title wraps the game name in Chinese title brackets, and objId must
                        // parse as an Int here.
                        GameCommentActivity.start(
                            context,
                            "评价《" + messageDetailBean.data.action.args!!.gameName + "》",
                            messageDetailBean.data.action.args!!.objId.toInt(),
                            messageDetailBean.data.action.args!!.gameName,
                            messageDetailBean.data.action.args!!.commentId,
                            0
                        )
                    } else {
                        MessageReplayActivity.startGame(
                            context,
                            messageDetailBean.data.action.args!!.commentId,
                            messageDetailBean.data.action.args!!.gameName,
                            1,
                            messageDetailBean.data.action.args!!.objId,
                            true
                        )
                    }
                }
            }
        }

    }

    /**
     * 打开微聊
     *
     * @param tid 群id
     */
    fun openNimChat(tid: String){
        // NimEnterHelper receives the foreground activity from AppUtils and a JumpEnterBean built
        // from the tid with the message-center source type.
        NimEnterHelper.openGamersCircle(AppUtils.getCurrentActivity(), JumpEnterBean.createForTid(
                tid, -1, 0, NimEnterSourceType.MESSAGE_CENTER))
    }

    /**
     * The topic id comes from link_id and is passed as a string.
     */
    fun jumpTopic(context: Context, bean: MessageDetailBean.Data.Action.ActionBean, data: TrackData) {
        GameTopicActivity.start(context, bean.link_id.toString(), data)
    }

    fun jumpCommunityOrWeb(context: Context, action: MessageDetailBean.Data.Action, data: TrackData) {
        // Action types other than 8 and 9 are ignored, as are actions whose args are null.
        when (action.type) {
            9 -> { //跳转圈子文章
                action.args?.let {
                    CommunityDetailActivity.start(context, it.articleId, data)
                }
            }
            8 //跳转圈子
            -> {
                action.args?.let {
                    // Example: objId "5" and articleId "7" append
                    // "game/community/send/message/5?articleId=7" to the base share host.
                    WebActivity.jump(context, "https://share.portal.example/" +
                            java.lang.String.format("game/community/send/message/%s?articleId=%s", it.objId, it.articleId),
                            data)
                }
            }
        }

    }

    fun jumpByGameTab(activity: Activity, bean: MessageDetailBean.Data.Action.ActionBean, data: TrackData) {
        // A gametab of 0 opens the game info page instead of a tab.
        if (0 == bean.gametab) {
            GameInfoActivity.jump(activity, bean.gameid, data)
            return
        }

        // Tabs 1 to 4 open the welfare, gift, server-list and voucher screens for the game; any
        // other gametab value leaves the user where they are.
        when (bean.gametab) {
            1 -> //游戏福利页面
            {
                WelfareListActivity.jump(activity, bean.gameid, bean.gameName)
            }
            2 -> //礼包
            {
                GiftMainActivity.startByGameContext(activity, bean.gameid, bean.gameName)
            }
            3 -> {
                OpenServerActivity.start(activity, bean.gameid, bean.gameName)
            }
            4 -> {
                VoucherListActivity.jump(activity, bean.gameid)
            }
        }
    }

}
