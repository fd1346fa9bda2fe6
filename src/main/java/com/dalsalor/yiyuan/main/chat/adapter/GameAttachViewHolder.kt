/*
 * Renders a chat message that carries a game-info attachment as a card. The card shows the game's
 * name, score, tags and icon, plus either an H5 play button or a download/reserve button.
 * bindAttachContent fills the card and wires its clicks. For native games it hands off to
 * initGameDown, which picks a download or reservation flow from the local download record and the
 * attached game data. Clicks on the card and on the button go through coroutines on the host
 * activity's lifecycleScope to check the message, open game details, reserve the game or report
 * analytics events, and every event carries room data read from the NimManager singleton.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BindingAdapters
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.ggsm.NimGameShareInfo
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.binding.GameSuffixBindingAdapter
import com.dalsalor.yiyuan.binding.TagBindingAdapter
import com.dalsalor.yiyuan.databinding.NimAttachGameInfoItemBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoLeftBinding
import com.dalsalor.yiyuan.databinding.NimItemUserinfoRightBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseAttachViewHolder
import com.dalsalor.yiyuan.main.chat.helper.MessageValidityHelper
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.manager.DownloadEntityFinder
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.StatusHelper
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.extension.ContextExt
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.report.DownloadEntityFactory
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.util3.ToastUtil
import z3.ImageLoaders
import kotlinx.coroutines.launch
import u3.MessageServiceFactory

/**
 * Adds its own game card view into the base holder's extraContainer and leaves the surrounding
 * message layout to BaseAttachViewHolder.
 */
class GameAttachViewHolder<V : ViewBinding>(messageBinding: V) : BaseAttachViewHolder<V>(messageBinding) {

    /**
     * Runs when the card is long-pressed; stays null until setOnLongClickCallback is called.
     */
    private var onLongClickCallback: (() -> Unit)? = null

    /**
     * The card is inflated into extraContainer, attached to it, on first access only, so a
     * recycled holder reuses the same views on every later bind instead of adding another card.
     */
    private val contentBinding by lazy { NimAttachGameInfoItemBinding.inflate(LayoutInflater.from(messageBinding.root.context), extraContainer, true) }

    /**
     * Each call replaces the previous callback, and it only takes effect for long presses that
     * happen after it is set.
     */
    fun setOnLongClickCallback(onLongCallBack: () -> Unit) {
        onLongClickCallback = onLongCallBack
    }

    /**
     * Messages whose attachment is not a GameInfoAttachment are ignored, which leaves the card as
     * it was from any earlier bind.
     */
    override fun bindAttachContent(message: IMMessage) {
        if (message.attachment is GameInfoAttachment){
            val attachment = message.attachment as GameInfoAttachment
            val name = attachment.title
            val url = attachment.link
            // the link of a game attachment carries the game id
            val gameId = url?.toIntOrNull() ?: 0

            // A missing or non-numeric link gives gameId 0, and then a tap does nothing.
            contentBinding.root.setOnClickListener {
                if (gameId != 0){
                    jumpGameInfo(message, gameId)
                }
            }
            // Returning true consumes the long press, so no click is delivered after it.
            contentBinding.root.setOnLongClickListener {
                onLongClickCallback?.invoke()
                true
            }

            // Both buttons are hidden first because the holder is recycled, so a button shown for
            // an earlier message must not stay visible. When gameInfo is null, neither button is
            // shown.
            contentBinding.download.visibility = View.GONE
            contentBinding.btnH5Game.visibility = View.GONE

            // Starts as the attachment's own image and is replaced by the game icon whenever
            // gameInfo is present.
            var imageUrl : String? = attachment.img

            val gameInfo = attachment.gameInfo
            gameInfo?.let {
                if (gameInfo.isH5Game){
                    contentBinding.btnH5Game.visibility = View.VISIBLE
                    // The H5 button gets a chat-room TrackData and a fixed source label for its
                    // own tracking.
                    contentBinding.btnH5Game.updateState(it.status, it.reserve, it.reserveStatus, TrackData.create().chatRoom(),"我的群聊")
                    contentBinding.btnH5Game.bindGame(null, H5GameInfo(gameId,it.gameName,it.gameIcon),it.miniGame.toInt(),it.h5url,it.miniGameAppid,it.gameScreens)
                } else {
                    contentBinding.download.visibility = View.VISIBLE
                    // A null title is passed on as an empty string.
                    initGameDown(contentBinding.download, message, gameId, name?:"",attachment.gameInfo)
                }
                contentBinding.gameName.text = gameInfo.gameNamePrefix
                GameSuffixBindingAdapter.bindGameSuffix(contentBinding.gameSuffix, gameInfo.gameNameSuffix)
                BindingAdapters.bindScoreStr(contentBinding.score,gameInfo.gameScore)
                BindingAdapters.bindTypeLabels(contentBinding.tagText,gameInfo.tagList)
                TagBindingAdapter.setTagColorsDirect(contentBinding.tagLayout,gameInfo.gameTagList,false, false)
                imageUrl = it.gameIcon
                contentBinding.openTime.text = gameInfo.openServerTimeStr
            }
            ImageLoaders.loadImage(contentBinding.ivImg, imageUrl)
            // Posting defers the exposure report until the view is laid out. The exposure key
            // joins the class name and the adapter position, e.g. "GameAttachViewHolder3" at
            // position 3.
            binding.root.post {
                val trackData = getTrackData()
                TrackHelper.reportGameView(binding.root, trackData,
                    GameAttachViewHolder::class.java.simpleName+ bindingAdapterPosition,gameId,
                    attachment.gameInfo?.gameName,
                    attachment.gameInfo?.gameOs
                )
            }
        }
    }

    /**
     * Returns at once for gameId 0. The button is bound only when the card's context is an
     * AppCompatActivity; otherwise it stays visible but unbound.
     */
    private fun initGameDown(gameDownButton : DownloadButton, message: IMMessage, gameId : Int, title : String, gameInfo: GameInfoResult.DataBean?){
        if (gameId == 0){
            return
        }

        val owningContext = contentBinding.root.context
        if (owningContext is AppCompatActivity){
            owningContext.lifecycleScope.launch {

                // An existing local download record takes precedence over the attachment's game
                // data.
                val downEntity = DownloadEntityFinder.findByGameId(gameId)
                if (downEntity != null){
                    bindDownloadButton(gameDownButton, downEntity, gameId, title, message)
                }else if (gameInfo != null){
                    // Reservable games get a click handler that requires a login and a listed game
                    // (status not 0), and goes on only when reserve equals 2.
                    if (gameInfo.isAppointGame){
                        gameDownButton.setOnClickListener { v ->
                            if (!AppSessionHelper.checkLoginOrJump(contentBinding.root.context)) {
                                return@setOnClickListener
                            }
                            if (gameInfo.status == 0){
                                StringExt.showToast("该游戏已下架")
                                return@setOnClickListener
                            }
                            if (gameInfo.reserve != 2){
                                return@setOnClickListener
                            }

                            ContextExt.findLifecycleScope(v.context)?.launch {
                                val result = NimManager.getInstance().reserveGame(gameId.toString())
                                // Only code 0 marks the game as reserved locally, switches the
                                // button to state 10 and posts the message so observers of
                                // messageLiveData can refresh. The reserve event is reported
                                // whatever the result.
                                if (result.code == 0){
                                    gameInfo.reserve = 1
                                    gameDownButton.setStateAndText(10, StatusHelper.fromStatus(10).des)
                                    NimVoteHelper.getInstance().messageLiveData.postValue(message)
                                }
                                val manager = NimManager.getInstance()
                                GGSMD.reportGameReserveEvent(gameId,downEntity?.gameName ?: "",manager.roomId,"1","3",manager.roomName,gameInfo.gameOs, getTrackData())
                            }
                        }
                        // Initial button state: 16 when status is 0, otherwise 10 if already
                        // reserved and 9 if not, the same 10 that a successful reservation sets.
                        if (gameInfo.status == 0){
                            gameDownButton.setStateAndText(16, StatusHelper.fromStatus(16).des)
                        }else{
                            val state = if (gameInfo.hasReserved()) 10 else 9
                            gameDownButton.setStateAndText(state, StatusHelper.fromStatus(state).des)
                        }
                    }else{
                        // With no local record, a download entity is built from the game data and
                        // tagged with source 19 before binding. The state is set to 0 after bind
                        // so that the button starts in its download label.
                        val downEntity = DownloadEntityFactory.fromGameInfo(gameId, gameInfo)
                        DownloadEntityFactory.sendToGroupChat(downEntity, 19)
                        bindDownloadButton(gameDownButton, downEntity, gameId, title, message)
                        gameDownButton.setStateAndText(0, "下载")
                    }
                }
            }
        }
    }

    private fun bindDownloadButton(
        button: DownloadButton,
        downloadEntity: DownloadEntity,
        gameId: Int,
        title: String,
        message: IMMessage
    ) {
        // The status callback reports only statuses 1, 2, 3 and 8. A null entity gives a null
        // status, which falls to the empty branch.
        button.bind(
            downloadEntity,
            getTrackData(),
            0
        ) { entity, _, _ ->
            when (val status = entity?.status) {
                1,
                2,
                3,
                8 -> {
                    reportDownAction(status ?: 0, gameId, title, message)
                }

                else -> {}
            }
        }
    }

    /**
     * The game id is checked with type 2 before leaving the chat. A non-empty result counts the
     * link click and opens the detail page with the current room's growing data. autoDownload
     * defaults to false, and this file's only caller uses the default.
     */
    private fun jumpGameInfo(imMessage: IMMessage, gameId: Int, autoDownload : Boolean = false){
        val owningContext = contentBinding.root.context
        ContextExt.findAppCompatActivity(owningContext)?.lifecycleScope?.launch {

            val teams = MessageValidityHelper.checkMessageValidity(gameId.toString(), 2)
            if (StringUtils.isNotEmpty(teams)){
                ImMessageLinkReporter.reportClickCount(imMessage)
                val trackData = getTrackData()
                val manager = NimManager.getInstance()
                GameInfoActivity.jumpToGameDetail(owningContext,gameId, GrowingData.createNimGameData(manager.roomId, manager.roomName, 19),autoDownload,trackData)
            }else {
                ToastUtil.showMessageOnApp(teams)
            }
        }
    }

    /**
     * Built fresh on every call, so it always carries the room name and id NimManager holds at
     * that moment.
     */
    private fun getTrackData(): TrackData {
        return TrackData.create().withName(NimManager.getInstance().roomName).withId(NimManager.getInstance().roomId)
    }

    /**
     * The team is looked up only when a message service exists for the session type, and a missing
     * team gives an empty name. If the sender's user info cannot be loaded, nothing is reported.
     * The team alias is preferred over the user's name.
     */
    private fun reportDownAction(status : Int, gameId : Int, shareUrl : String, message: IMMessage){
        val owningContext = contentBinding.root.context
        ContextExt.findAppCompatActivity(owningContext)?.lifecycleScope?.launch {
            val sessionId = message.sessionId
            val team = MessageServiceFactory.forSessionType(message.sessionType.value)?.let { MyGroupListManager.INSTANCE.fetchTeam(it, sessionId) }
            ReceiverUtil.instance.awaitUserInfo(message.fromAccount)?.let { userInfo ->
                val shareInfo = NimGameShareInfo(
                    team?.name ?: "",
                    sessionId,
                    message.uuid,
                    userInfo.account,
                    ReceiverUtil.instance.getTeamAlias(message.fromAccount) ?: userInfo.name,
                    gameId.toString(),
                    shareUrl,
                    0
                )
                // Maps the download status to its report: 0 cancel, 1 download, 2 install, 3 or 8
                // open.
                when(status){
                    0 -> GGSMD.reportImCancelDownloadClick(shareInfo)
                    1 -> GGSMD.reportImMessageLinkDownloadClick(shareInfo)
                    2 -> GGSMD.reportImMessageLinkInstallClick(shareInfo)
                    3,8 -> GGSMD.reportImLinkOpen(shareInfo)
                }
            }
        }
    }

    /**
     * Pending data bindings of the left or right user-info layout are run right away, so their
     * views hold the new message before the base class binds the rest.
     */
    override fun onBindContent(message: IMMessage, context: Context) {
        when(binding){
            is NimItemUserinfoLeftBinding -> {
                (binding as NimItemUserinfoLeftBinding).executePendingBindings()
            }
            is NimItemUserinfoRightBinding -> {
                (binding as NimItemUserinfoRightBinding).executePendingBindings()
            }
        }
        super.onBindContent(message, context)
    }
    /**
     * Turns off the base holder's padding for this card.
     */
    override fun isPaddingEnabled(): Boolean {
       return false
    }
}
