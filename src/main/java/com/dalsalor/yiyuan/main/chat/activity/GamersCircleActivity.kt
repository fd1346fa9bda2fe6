/*
 * Hosts a game circle screen: a chat page and, when the circle has a community, a community page
 * in a ViewPager2 under a shared title bar. onCreate wires bindings and listeners and registers
 * with EventBus. It then reads the JumpEnterBean from the intent and resolves the circle in a
 * coroutine; without a bean the screen closes. enterCircle stores the team id that onLeaveRoom
 * compares against, builds the tab list and picks the first page. Title alpha is recomputed from
 * the current page on page changes and refresh events.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.titlebar.VerticalScrollProgress
import app.util3.MessageUtil
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.databinding.ActivityGamersCircleBinding
import com.dalsalor.yiyuan.main.chat.adapter.GamersCircleAdapter
import com.dalsalor.yiyuan.main.chat.fragment.ChatCommunityFragment
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.GamersCircleTitleBinder
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleViewModel
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.manager.NimManager
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 玩家圈：群聊与圈内社区两个页面，共用渐变标题栏
 */
class GamersCircleActivity : BTBaseActivity() {

    /** 选中要@的成员（成员列表页返回，或长按头像） */
    interface OnAtMemberListener {
        fun onAtMemberListener(memberInfo: MemberInfo, isLongClick: Boolean, showKeyboard: Boolean?)
    }

    companion object {
        private const val KEY_JUMP_ENTER = "jump_enter_bean"

        // 成员列表页选中成员后的结果码
        private const val RESULT_AT_MEMBER = 10001

        /**
         * startActivity from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context, jumpEnterBean: JumpEnterBean) {
            val intent = Intent(context, GamersCircleActivity::class.java)
            intent.putExtra(KEY_JUMP_ENTER, jumpEnterBean)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityGamersCircleBinding
    private lateinit var titleBinder: GamersCircleTitleBinder
    private val viewModel by viewModels<GamersCircleViewModel>()
    private val titleViewModel by viewModels<GamersCircleTitleViewMode>()
    private val pagerAdapter by lazy { GamersCircleAdapter(this) }
    /**
     * Kept in step with the pager's pages so refreshTitleBar can map currentItem to its fragment;
     * empty until enterCircle finishes.
     */
    private var tabs: List<Pair<String, Fragment>> = emptyList()
    /**
     * Empty until enterCircle resolves it; onLeaveRoom compares incoming team ids against it.
     */
    private var tid = ""

    /** 群聊页的输入区，接收要@的成员 */
    var atMemberListener: OnAtMemberListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGamersCircleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setTitleViewModel(titleViewModel)
        titleBinder = GamersCircleTitleBinder(this, binding.titleLayout, titleViewModel)
        titleBinder.adjustTitleHeight()
        binding.titleLayout.rlBackIconGroup.setOnClickListener { finish() }
        binding.titleLayout.ivMessage.setOnClickListener { MessageCenterActivity.start(this, 2) }
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                refreshTitleBar(true)
            }
        })
        viewModel.redPointLiveData.observe(this) { binding.setRedPointBean(it?.data) }
        // Registered before the intent check, so an early finish still reaches the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)

        val jumpEnterBean: JumpEnterBean? = intent.getParcelableExtra(KEY_JUMP_ENTER)
        if (jumpEnterBean == null) {
            finish()
            return
        }
        binding.loading.visibility = View.VISIBLE
        // lifecycleScope cancels this coroutine if the activity is destroyed while the lookups are
        // suspended.
        lifecycleScope.launch { enterCircle(jumpEnterBean) }
    }

    /**
     * The circle is found by its tid, or by the game id when only a game was given. The chat page
     * always comes first; the community page is added when the circle has one.
     */
    private suspend fun enterCircle(jumpEnterBean: JumpEnterBean) {
        // The order of preference is an explicit tid, then a temporary tid, then a lookup by game
        // id, which may suspend.
        tid = when {
            jumpEnterBean.tid.isNotEmpty() -> jumpEnterBean.tid
            jumpEnterBean.isTempTid() -> jumpEnterBean.tempTid
            else -> NimEnterHelper.getTidByGameId(jumpEnterBean.tempGameId)
        }
        // An empty tid after every source means the game has no circle, so the user sees a message
        // and the screen closes.
        if (tid.isEmpty()) {
            binding.loading.visibility = View.GONE
            MessageUtil.showMessage("该游戏暂无玩家圈")
            finish()
            return
        }
        val enterInfo = viewModel.getEnterRoomInfo(tid)
        val commentBean = viewModel.getCommentIdByTid(tid)
        binding.loading.visibility = View.GONE
        // Missing enter info counts as enterType 0, in which the chat page stays first.
        val enterModel = enterInfo?.enterType ?: 0
        val room = enterInfo?.roomInfo

        val list = ArrayList<Pair<String, Fragment>>()
        list.add(Pair("聊天", ChatRoomFragment.newInstance(tid, room, enterModel, jumpEnterBean.enterType, jumpEnterBean.aitBean)))
        if (commentBean != null) {
            list.add(Pair("社区", ChatCommunityFragment.newInstance(commentBean, enterModel)))
        }
        tabs = list
        pagerAdapter.addFragments(list.map { it.second }, true)
        titleBinder.bindRoom(room?.roomName ?: "", 0, room)
        titleBinder.bindTabs(binding.viewPager, list)
        titleViewModel.redDotVisible.set(room?.hasCommunityRed == true)

        // An explicit page wins, then the circle's own style (forum first when 1).
        val selected = when {
            // Example: selectItem 1 with only the chat tab is out of range and falls through;
            // enterType 1 with two tabs then opens the community page, and anything else opens
            // chat.
            jumpEnterBean.selectItem in list.indices -> jumpEnterBean.selectItem
            enterModel == 1 && list.size > 1 -> 1
            else -> 0
        }
        binding.viewPager.setCurrentItem(selected, false)
        refreshTitleBar(true)
    }

    /**
     * The community page fades the title in as it scrolls; the chat page keeps the solid title.
     */
    private fun refreshTitleBar(force: Boolean) {
        // getOrNull covers the time before tabs is filled, when currentItem has no entry; the
        // alpha then falls back to 1.
        val fragment = tabs.getOrNull(binding.viewPager.currentItem)?.second
        titleBinder.setTabState(0)
        // Pages that do not implement VerticalScrollProgress get full opacity; any progress value
        // is clamped to 0..1.
        val alpha = (fragment as? VerticalScrollProgress)?.getVerticalScrollProgress() ?: 1f
        titleBinder.updateAlpha(alpha.coerceIn(0f, 1f), force)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_gamers_circle_title_bar")
    private fun onTitleBarChanged(s: String?) {
        // force is false for event-driven refreshes; page selection and first entry pass true.
        refreshTitleBar(false)
    }

    /** 退出或被移出本群后关闭页面 */
    @Subscriber(mode = ThreadMode.MAIN, tag = "nim_leave_room")
    private fun onLeaveRoom(teamId: String?) {
        // A null or empty id closes the screen whatever circle is open; otherwise only a matching
        // team id does.
        if (teamId.isNullOrEmpty() || teamId == tid) {
            finish()
        }
    }

    fun setActivityBarButtonVisible(visible: Boolean) {
        binding.titleLayout.llActivityBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so any screen returning 10001
        // with a MemberInfo under userInfo starts the @ flow.
        if (resultCode == RESULT_AT_MEMBER) {
            // A missing extra, or one that is not a MemberInfo, ends here without notifying
            // anyone.
            val info = data?.getSerializableExtra("userInfo") as? MemberInfo ?: return
            // isLongClick false and showKeyboard true mark a pick from the member list rather than
            // a long-press.
            atMemberListener?.onAtMemberListener(info, false, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // While visible, isChatActive mirrors isGuest, so it is true here only for guests; onPause
        // sets it back to false.
        NimManager.getInstance().isChatActive = NimManager.getInstance().isGuest
        viewModel.loadMessageRedPoint()
    }

    override fun onPause() {
        super.onPause()
        NimManager.getInstance().isChatActive = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }
}
