/*
 * Runs the settings screen for a group chat. It shows the group detail, up to five member avatars
 * with a member count, a do-not-disturb switch and a question-view switch, and actions to leave
 * the group, clear history and open the community rule. Group detail reaches the screen through
 * the view model's LiveData, which fills both the binding and `groupDetail`. The member preview is
 * loaded in a lifecycle coroutine. The leave and clear actions go through `NimManager` with the
 * `MessageService` built from the session type in `initViewProperty`.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Checkable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.GroupNimUserInfo
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean
import com.dalsalor.yiyuan.databinding.NimActivityGroupSettingBinding
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.dialog.nim.NimClearRecordDialog
import com.dalsalor.yiyuan.dialog.nim.NimLeaveRoomDialog
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberHorizontalAdapter
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.member.GroupMemberViewUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupDetailViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.report.PageParamsUtils
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import app.util3.DeepLinkRouter
import app.util3.ToastUtil
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import u3.MessageService
import u3.MessageServiceFactory

class NimGroupSettingActivity : BaseActivity() {
    private lateinit var mBinding: NimActivityGroupSettingBinding

    /**
     * Stays null until the view model observer delivers a detail, so member clicks do nothing and
     * reports pass null ids until then.
     */
    private var groupDetail: NinGroupDetailBean? = null

    /**
     * Read from the launching intent; it is the only source of the community rule used by the rule
     * row.
     */
    private var groupInfo: EnterChartBean.DataList? = null
    private lateinit var nimGroupDetailViewModel: NimGroupDetailViewModel

    /**
     * Built from `sessionType` in `initViewProperty` and passed to the leave, clear-history and
     * member-loading calls.
     */
    private var session: MessageService? = null

    /**
     * Sets the content view, tracks the page view and reads `groupInfo`, all before
     * `super.onCreate` runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = NimActivityGroupSettingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        val roomId = NimManager.getInstance().roomId
        val roomName = NimManager.getInstance().roomName
        GGSMD.trackGroupSettingPageView(roomId, roomName)
        PageParamsUtils.instance.setGroupPageName(this, roomId, roomName)

        // A missing extra leaves `groupInfo` null, and the rule row then ignores clicks.
        groupInfo = intent?.getParcelableExtra(GROUP_INFO)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initViewProperty() {
        // Falls back to the field's current value, the Team session value set at construction,
        // when the extra is absent.
        sessionType = intent.getIntExtra("session_type", sessionType)
        session = MessageServiceFactory.forSessionType(sessionType)
        val recyclerView = mBinding.rv
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the same `members` list that the coroutine below fills later.
        mAdapter = NimMemberHorizontalAdapter(members, this)
        recyclerView.adapter = mAdapter

        nimGroupDetailViewModel = ViewModelProvider(this).get(NimGroupDetailViewModel::class.java)
        nimGroupDetailViewModel.noticeLiveData.observe(this, groupDetailObserver())
        // init group detail.
        val teamId = NimManager.getInstance().teamId
        // Without a team id no detail is requested, so `groupDetail` stays null for the whole
        // screen.
        teamId?.let {
            nimGroupDetailViewModel.getGroupDetail(it)
        }

        mBinding.groupMemberLayout.setOnClickListener {
            val roomId = NimManager.getInstance().roomId
            val roomName = NimManager.getInstance().roomName
            GGSMD.trackGroupMemberClick(roomId, roomName)

            groupDetail?.apply {
                NimGroupMemberActivity.start(this@NimGroupSettingActivity, 1, id, name, sessionType)
            }
        }
        mAdapter.setOnItemClickListener(object : NimMemberHorizontalAdapter.OnItemClickListener {
            override fun onItemClick() {
                groupDetail?.apply {
                    NimGroupMemberActivity.start(this@NimGroupSettingActivity, 1, id, name, sessionType)
                }
            }
        })

        // Captured by the quit listeners: it is set true right after the quit request is issued
        // and reset on failure or exception, so repeat taps show a progress toast instead of the
        // dialog.
        var isLeaving = false
        val okListener = object : OKDialog.OkDialogListener {
            override fun onOk() {
                NimManager.getInstance().teamId?.apply {
                    // On success it shows a toast, reports result "1", posts the team id under two
                    // event tags and closes the screen. Failure and exception both report "2", and
                    // code 802 also shows its own toast.
                    NimManager.getInstance().quitTeam(session, this, object : RequestCallback<Void> {
                        override fun onSuccess(param: Void?) {
                            ToastUtil.show(this@NimGroupSettingActivity, "退出圈子成功")
                            GGSMD.reportImDropoutClick(groupDetail?.id, groupDetail?.name, "1")
                            EventBus.getDefault().post(this@apply, "nim_leave_room")
                            EventBus.getDefault().post(this@apply, "notify_remove_room")
                            finish()
                        }

                        override fun onFailed(code: Int) {
                            isLeaving = false
                            if (code == 802) {
                                ToastUtil.show(this@NimGroupSettingActivity, "圈主不能直接退群")
                            }
                            GGSMD.reportImDropoutClick(groupDetail?.id, groupDetail?.name, "2")
                        }

                        override fun onException(e: Throwable) {
                            isLeaving = false
                            GGSMD.reportImDropoutClick(groupDetail?.id, groupDetail?.name, "2")
                        }
                    })
                    isLeaving = true
                }
            }
            override fun onCancel() {
            }
        }
        // Created on the first tap and reused for later taps.
        var dialog: NimLeaveRoomDialog? = null
        val quitView = mBinding.quitText
        quitView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 800 ms
            if (currentTimeMillis - getLastClickTime(quitView) > 800L || quitView is Checkable) {
                setLastClickTime(quitView, currentTimeMillis)
                if (isLeaving) {
                    ToastUtil.show(this@NimGroupSettingActivity, "正在退出圈子...")
                } else {
                    if (dialog == null) {
                        dialog = NimLeaveRoomDialog(this@NimGroupSettingActivity, okListener, "是否确定退出该圈子?", "退出后您将无法收到圈子内的消息或参与圈子内活动")
                    }
                    dialog?.show()
                }
            }
        }

        // Although bound to `groupNameText`, this view opens the clear-history dialog, and a new
        // dialog is built on every accepted tap.
        val clearView = mBinding.groupNameText
        clearView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(clearView) > 800L || clearView is Checkable) {
                setLastClickTime(clearView, currentTimeMillis)
                val clearDialog = NimClearRecordDialog(this@NimGroupSettingActivity, object : OKDialog.OkDialogListener {
                    override fun onOk() {
                        NimManager.getInstance().teamId?.apply {
                            // Converts the stored int session type into the SDK session type enum
                            // that the clear call takes.
                            NimManager.getInstance().clearChatHistory(session, this, MessageServiceFactory.sessionTypeOf(sessionType))
                        }
                    }

                    override fun onCancel() {
                    }
                },
                    "是否清空群聊记录?")
                clearDialog.show()
            }
        }

        val ruleView = mBinding.nimRuleLayout
        ruleView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getLastClickTime(ruleView) > 800L || ruleView is Checkable) {
                setLastClickTime(ruleView, currentTimeMillis)
                // Acts only when both `groupInfo` and its `communityRule` exist. It routes by the
                // rule's link type and link, then reports the click with ids from `groupInfo`.
                groupInfo?.communityRule?.apply {
                    DeepLinkRouter.jumpByLinkType(this@NimGroupSettingActivity, jumpType, jumpLink, 0, trackData())
                    groupInfo?.run {
                        GGSMD.reportCircleRuleClick(ruleId, communityId, gameId.toString(), circleId)
                    }
                }
            }
        }

        initDisturbSwitch()
        initQuestionSwitch()

        // Loads the user info map and the group member list one after the other. `memberCount` is
        // the full list size, while `members` keeps only accounts that have user info, up to five.
        lifecycleScope.launch {
            val userInfoMap = GroupMemberViewUtil.instance.fetchAllUserInfo()
            val groupMembers = GroupMemberViewUtil.instance.loadGroupMembers(session)
            groupMembers?.also { memberList ->
                memberCount = memberList.size
                for (member in memberList) {
                    val nimUserInfo = userInfoMap[member.account]

                    if (nimUserInfo != null) {
                        members.add(GroupNimUserInfo((member.teamNick
                                ?: ""), nimUserInfo))
                    }
                    // The check follows the add, so the loop stops right after the fifth kept
                    // member. With 8 members where the 2nd lacks info, members 1 and 3–6 are kept.
                    if (members.size == 5) {
                        break
                    }
                }
            }
            // Runs even when the member list is null, in which case the adapter gets an empty list
            // and the text shows 0.
            mAdapter.setData(members)
            mAdapter.addSpacingDecoration(mBinding.rv)
            mBinding.memberCountText.text = "共" + memberCount + "人"
        }
    }

    @SuppressLint("LogNotTimber")
    private fun initDisturbSwitch() {
        // Read once at setup; the change listener keeps using these captured values.
        val account = NimManager.getInstance().account
        val teamId = NimManager.getInstance().teamId
        // The switch starts from the stored setting only when both the account and the team id are
        // non-empty, and starts off otherwise.
        mBinding.switchButton.setChecked(
            if (!account.isNullOrEmpty() && !teamId.isNullOrEmpty()) {
                DisturbHelper.instance.isDisturbEnabled(account, teamId)
            } else {
                false
            }
        )
        mBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            val roomId = NimManager.getInstance().roomId
            val roomName = NimManager.getInstance().roomName
            GGSMD.trackGroupDndClick(roomId, roomName, isChecked)

            // Tracking above has already fired, so the toggle is logged even when nothing is saved
            // here.
            if (account.isNullOrEmpty() || teamId.isNullOrEmpty()) {
                return@setOnCheckedChangeListener
            }
            DisturbHelper.instance.setDisturbEnabled(account, teamId, isChecked)
            // Posts an empty payload; only the tag matters to whoever refreshes the group list.
            EventBus.getDefault().post("", "refresh_nim_group_list")
        }
    }

    private lateinit var mAdapter: NimMemberHorizontalAdapter
    private val members = arrayListOf<GroupNimUserInfo>()
    private var memberCount = 0
    /**
     * The binding's no-disturb variable comes from `QuestionHelper.isEnabled`, and the switch is
     * checked when the question view is not hidden. Toggling it shows or hides that view.
     */
    private fun initQuestionSwitch() {
        mBinding.setNoDisturb(QuestionHelper.instance.isEnabled())
        mBinding.questionSwitch.setChecked(!QuestionHelper.instance.isViewHidden())
        mBinding.questionSwitch.setOnCheckedChangeListener { _, isChecked ->
            GGSMD.trackGroupUnansweredSetting(NimManager.getInstance().roomId, NimManager.getInstance().roomName, isChecked)
            if (isChecked) {
                QuestionHelper.instance.showQuestionView()
            } else {
                QuestionHelper.instance.hideQuestionView()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun groupDetailObserver() = Observer<NinGroupDetailBean> {
        mBinding.groupDetail = it
        groupDetail = it
    }

    /**
     * Starts as the Team value and is overwritten in `initViewProperty` by the `session_type`
     * extra.
     */
    private var sessionType = SessionTypeEnum.Team.value

    companion object {
        const val GROUP_INFO = "group_info"

        /**
         * Shows a toast and returns when there is no network, and returns quietly when the login
         * check reports false. Otherwise it launches the screen with the session type and group
         * info as extras.
         */
        fun start(sessionType: Int, groupInfo: EnterChartBean.DataList?, activity: Activity) {
            if (!AppSessionHelper.isNetworkConnected(activity)) {
                ToastUtil.show(activity, "请检查网络状态")
                return
            }
            if (!AppSessionHelper.checkLoginOrJump(activity)) {
                return
            }
            val intent = Intent(activity, NimGroupSettingActivity::class.java)
            intent.putExtra("session_type", sessionType)
            intent.putExtra(GROUP_INFO, groupInfo)
            activity.startActivity(intent)
        }
    }

    /**
     * Default tracking payload passed along with the rule deep link.
     */
    fun trackData(): TrackData = TrackData.create().withDefaults()

    /**
     * Handles `nim_clear_record` events on the main thread, forwarding the event's string content
     * to the clear-message report together with the current group id and name.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_clear_record")
    private fun clearRecord(content: String) {
        GGSMD.reportClearMessageClick(groupDetail?.id, groupDetail?.name, content)
    }
}
