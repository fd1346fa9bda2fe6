/*
 * Shows one team chat inside the game circle screen. newInstance packs the team id, optional
 * pre-enter room, modes and @ data into arguments. onViewCreated observes the activity-scoped view
 * model and asks it to enter the room. The first successful answer builds the ChartInputModel and
 * ChartReceiverModel pair, links them, and starts message observation and follow-up loads.
 * onDestroyView stops observation and drops both models, so a recreated view builds them again
 * when an enter result next arrives.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.util3.MessageUtil
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartTopBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.model.ChartInputModel
import com.dalsalor.yiyuan.main.chat.model.ChartReceiverModel
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.luck.picture.lib.basic.PictureSelector
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import java.io.File
import u3.MessageServiceFactory

/**
 * 玩家圈-群聊页：进入群聊后由 ChartInputModel 负责输入与发送，ChartReceiverModel 负责消息列表
 */
class ChatRoomFragment : BTBaseFragment() {

    /** 群详情就绪后的回调（用于显示问答引导） */
    interface DetailListener {
        fun onAction()
    }

    companion object {
        private const val KEY_TID = "tid"
        private const val KEY_ROOM = "room"
        private const val KEY_ENTER_MODEL = "enter_model"
        private const val KEY_ENTER_TYPE = "enter_type"
        private const val KEY_AIT = "ait_bean"

        /**
         * @param room 预进入接口返回的群信息，可为空（进入群聊后以进群接口的为准）
         * @param enterModel 0-并重 1-论坛
         * @param enterType 进群接口的进入类型
         */
        fun newInstance(
            tid: String,
            room: EnterChartBean.DataList?,
            enterModel: Int,
            enterType: Int,
            aitBean: AitPriorityBean?
        ): ChatRoomFragment {
            return ChatRoomFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TID, tid)
                    putParcelable(KEY_ROOM, room)
                    putInt(KEY_ENTER_MODEL, enterModel)
                    putInt(KEY_ENTER_TYPE, enterType)
                    putParcelable(KEY_AIT, aitBean)
                }
            }
        }
    }

    lateinit var mBinding: ActNimChartRoomV2Binding
        private set

    /** 顶部区域（活动条、问答容器） */
    var topBinding: NimChartTopBinding? = null
        private set

    var detailListener: DetailListener? = null
        private set

    /**
     * Read once on first use; missing arguments give 0.
     */
    val enterModel: Int by lazy { arguments?.getInt(KEY_ENTER_MODEL) ?: 0 }

    val roomTid: String by lazy { arguments?.getString(KEY_TID) ?: "" }

    /**
     * Starts as the team session type and is replaced by the server's value in enterRoom. onResume
     * and image sending convert it through MessageServiceFactory.
     */
    var sessionType: Int = SessionTypeEnum.Team.value
        private set

    private val viewModel by activityViewModels<ChartRoomViewModel>()

    private var room: EnterChartBean.DataList? = null
    private var inputModel: ChartInputModel? = null
    private var receiverModel: ChartReceiverModel? = null

    fun setGetDetailListener(listener: DetailListener?) {
        detailListener = listener
    }

    /** 当前群聊的群信息；进群前为预进入时带来的信息 */
    fun getEnterRoomInfo(): EnterChartBean.DataList? = room

    fun getChartReceiverModelOf(): ChartReceiverModel? = receiverModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ActNimChartRoomV2Binding.inflate(inflater)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        topBinding = NimChartTopBinding.inflate(inflater, mBinding.containerTop, true).also {
            it.setViewModel(viewModel)
            it.lifecycleOwner = viewLifecycleOwner
        }
        // The pre-enter room may be null here; enterRoom replaces it with the server's room.
        room = arguments?.getParcelable(KEY_ROOM)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model lives in the activity, so LiveData delivers any value it already holds
        // when observation starts. After onDestroyView has cleared the models, that stored value
        // rebuilds them.
        viewModel.enterChartRoom.observe(viewLifecycleOwner) { bean ->
            val data = bean?.dataList?.firstOrNull()
            // A null bean, a non-zero code or an empty dataList all count as failure; only the
            // first list entry is used.
            if (bean == null || bean.code != 0 || data == null) {
                MessageUtil.showMessage(bean?.message ?: "进入群聊失败")
                return@observe
            }
            enterRoom(data)
        }
        // 群详情就绪且显示问答入口时，开始问答引导
        viewModel.noticeLiveData.observe(viewLifecycleOwner) { detail ->
            if (detail.isKolAvailable()) detailListener?.onAction()
        }
        // The enter type defaults to 1 only when arguments are missing, and the enter request is
        // sent each time the view is created.
        viewModel.enterRoom(roomTid, arguments?.getInt(KEY_ENTER_TYPE) ?: 1)
    }

    /**
     * 进群成功：记下当前群，建立输入与消息列表，注册消息观察者
     */
    private fun enterRoom(data: EnterChartBean.DataList) {
        // A second success (a re-enter) rebuilds nothing; only the first builds the models.
        if (receiverModel != null) return
        room = data
        sessionType = data.sessionType
        // The NimManager singleton is overwritten with this room's ids, session type and game on
        // each first build.
        val nim = NimManager.getInstance()
        nim.setRoomInfo(data.roomId, data.roomName)
        nim.teamId = data.tid
        nim.sessionType = data.sessionType
        nim.setGameInfo(data.gameId, data.gameName)

        // The logged-in account wins; the server's accid is used only when NimManager has none.
        val accId = nim.account ?: data.accid
        val input = ChartInputModel(data.tid, accId, mBinding, this, viewModel, data, data.sessionType, requireActivity())
        val receiver = ChartReceiverModel(
            data.roomId, data.tid, accId, mBinding, this, viewModel, input,
            MessageServiceFactory.forSessionType(data.sessionType),
            arguments?.getParcelable(KEY_AIT), data.sessionType, nim.isGuest, data, enterModel == 1
        )
        // The two models reference each other, so the input side gets the receiver only after both
        // exist.
        input.setReceiverModel(receiver)
        inputModel = input
        receiverModel = receiver
        (activity as? GamersCircleActivity)?.atMemberListener = input
        // Registration here pairs with the unregister call in onDestroyView.
        receiver.observeIMMessage(requireActivity(), true)
        receiver.checkMute(data.mute, data.muteTime)
        // A null communityId is sent as an empty string.
        ManagerViewModel().getManagerCodes(data.communityId ?: "", data.tid, ChatRoomCommunityCallback())
        viewModel.getMuteTime()
        reportGroupEnter(data, this)
        viewModel.getGroupDetail(data.tid)
    }

    override fun onResume() {
        super.onResume()
        // Messages of the open chat count as read at once.
        if (room != null) {
            NIMClient.getService(MsgService::class.java)
                .setChattingAccount(roomTid, MessageServiceFactory.sessionTypeOf(sessionType))
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing null clears the chatting account whenever the page is paused.
        NIMClient.getService(MsgService::class.java).setChattingAccount(null, SessionTypeEnum.Team)
    }

    /** 选图返回（ChatImagePicker 的请求码 188）：选中的图片作为图片消息发到本群 */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled pick, ends here.
        if (requestCode != 188 || resultCode != Activity.RESULT_OK) return
        val media = PictureSelector.obtainSelectorList(data).firstOrNull() ?: return
        // The compressed path is preferred when the picker compressed the image; otherwise the
        // original file is sent.
        val file = File(if (media.isCompressed) media.compressPath else media.realPath)
        val message = MessageBuilder.createImageMessage(roomTid, MessageServiceFactory.sessionTypeOf(sessionType), file)
        NimManager.getInstance().sendMessage(requireActivity(), message, object : RequestCallback<Void> {
            // As with a text message, the chat list adds the sent message itself.
            override fun onSuccess(param: Void?) = ReceiverUtil.getInstance().notifyObservers(message)
            // On failure nothing is added to the list and no message is shown.
            override fun onFailed(code: Int) {}
            override fun onException(exception: Throwable?) {}
        })
    }

    override fun onDestroyView() {
        // Message observation is removed before the models are dropped, so the models stop
        // receiving messages once the view is gone.
        receiverModel?.observeIMMessage(requireActivity(), false)
        receiverModel?.cancelCountDown()
        inputModel?.release()
        (activity as? GamersCircleActivity)?.atMemberListener = null
        // Clearing receiverModel lets enterRoom's guard pass again, so the next view builds fresh
        // models.
        receiverModel = null
        inputModel = null
        super.onDestroyView()
    }

    /** 关闭群聊页 */
    fun closeRoom() {
        // Finishes the whole host activity, not only this page.
        activity?.finish()
    }
}
