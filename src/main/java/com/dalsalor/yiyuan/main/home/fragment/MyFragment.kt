/*
 * Drives a profile tab: it inflates one data-bound layout, wires a single-page pager, horizontal
 * H5 game and medal lists, a scroll-driven title fade and a download tip, then feeds them from
 * LiveData in a fragment-scoped view model, an activity-scoped init view model, the user manager
 * and the chat session managers. onCreateView runs initView before initData, because initData
 * calls setBannerInfo on the binding and observes against viewLifecycleOwner, both of which need
 * the inflated view. Incoming user data, unread counts and reply flags are kept in fields such as
 * medals, unreadCount and hasNewReply, and updateMessageBadge and refreshMedalAdapter turn those
 * fields into what is shown. Methods annotated with @Subscriber handle tagged events for message
 * red points, logout, login and reward tips, and onResume refreshes tips and message status each
 * time the tab resumes.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeAnimator
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.download.HomeDownTipView
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.event.UpdateRewardTipsEvent
import com.dalsalor.yiyuan.bean.cloud.CloudPerPlayBean
import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.init.MyOptionsBean
import com.dalsalor.yiyuan.bean.main.H5GameBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentHome4Binding
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.community.adapter.MedalAdapter
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.main.home.adapter.H5GameAdapter
import com.dalsalor.yiyuan.main.home.adapter.MyModuleAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.user.activity.MoneyCardMainActivity
import com.dalsalor.yiyuan.main.user.activity.MyGamesActivity
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.SettingActivity
import com.dalsalor.yiyuan.main.user.activity.UserInfoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.manager.NewAitMessageManager
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.cloud.CloudGameManager
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.setupHorizontal
import com.dalsalor.yiyuan.utils.extension.setupList
import com.norteria.kapaiougdt00.R

import consult.ConsultHelper

import java.util.regex.Pattern

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class MyFragment : BTBaseFragment() {
    /**
     * Scoped to this fragment, while initMainViewModel below is shared with the host activity, so
     * its cloud play LiveData can be fed from outside this tab.
     */
    private val myViewModel by viewModels<MyViewModel>()
    private val initMainViewModel by activityViewModels<InitMainViewModel>()

    /**
     * Null until onCreateView inflates it; most methods return early or use safe calls when it is
     * null.
     */
    private var binding: FragmentHome4Binding? = null

    private var h5GameAdapter: H5GameAdapter? = null
    /**
     * Backing list handed to H5GameAdapter by reference; onH5GamesChanged clears and refills it in
     * place, so the adapter sees the new items once notified.
     */
    private val h5Games = ArrayList<H5GameBean>()
    /**
     * Shared by reference with MedalAdapter; updateUserData clears and refills it on every user
     * data emission.
     */
    private val medals = ArrayList<UserMedal>()
    private var medalAdapter: MedalAdapter? = null
    /**
     * Empty until user data arrives; the medal layout click does nothing while it is blank.
     */
    private var medalJumpUrl = ""
    /** 勋章点击上报的样式：1=已有勋章 2=默认样式 */
    private var medalStyle = 2
    /** 勋章点击上报的红点状态：0=未加载 1=已加载 */
    private var medalLoadState = 0
    /**
     * Created only when a successful, non-empty options result arrives.
     */
    private var moduleAdapter: MyModuleAdapter? = null

    private var medalVisible = false
    private var startVipFragment: StartVipFragment? = null

    /** Title 是否处于吸顶状态，避免每帧重复启动动画 */
    private var headerStuck = false

    private var initialized = false

    /**
     * When true, the badge shows the new-reply text instead of the unread count.
     */
    private var hasNewReply = false
    private var unreadCount = 0

    companion object {
        /**
         * Launches the money card screen only when checkLoginOrJump returns true and the stored
         * user data has a non-null invest card status; otherwise this method launches nothing
         * itself.
         */
        fun openMoneyCardIfEligible(activity: Activity) {
            if (AppSessionHelper.checkLoginOrJump(activity)) {
                val data = AppSessionHelper.getUserData()
                val investCardUserStatus = data?.getInvestCardUserStatus()
                if (investCardUserStatus != null) {
                    MoneyCardMainActivity.launch(activity)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container, because the fragment manager attaches the returned root;
        // initView must fill the views before initData starts observing.
        binding = FragmentHome4Binding.inflate(inflater, container, false)
        initView()
        initData()
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so tips and message status are re-requested whenever the tab comes
        // back.
        loadTipsIfLoggedIn()
        myViewModel.getMessageStatus()
    }

    fun getFragmentBinding(): FragmentHome4Binding? = binding

    fun setNewReply(hasNewReply: Boolean) {
        this.hasNewReply = hasNewReply
    }

    fun setUnreadCount(count: Int) {
        unreadCount = count
    }

    private fun observeScrollAlpha() {
        val bind = binding ?: return
        // A 40 dp threshold in pixels; the listener needs API 23, so on older devices the title
        // alpha never changes on scroll.
        val threshold = DimensionExt.dpToPx(40)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bind.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                onScrollAlpha(threshold.toFloat(), scrollY)
            })
        }
    }

    private fun onScrollAlpha(
        threshold: Float,
        scrollY: Int
    ) {
        // headerStuck makes a fade start only when the threshold is crossed: scrolling from 10 to
        // 200 px past a 120 px threshold starts one fade-in, and further scrolling down starts
        // nothing until scrollY drops below 120 again.
        if (scrollY >= threshold) {
            if (!headerStuck) {
                headerStuck = true
                animateHeaderTitle(visible = true)
            }
        } else {
            if (headerStuck) {
                headerStuck = false
                animateHeaderTitle(visible = false)
            }
        }
    }

    /** 吸顶状态变化时，在 300ms 内渐变标题栏透明度 */
    private fun animateHeaderTitle(visible: Boolean) {
        val bind = binding ?: return
        // A TimeAnimator ticks every frame; totalTime in ms divided by 300 gives a fraction capped
        // at 1, so at 150 ms a fade-in sets alpha 0.5 and a fade-out sets 0.5 too, and the
        // animator ends itself once the fraction reaches 1.
        TimeAnimator().apply {
            setTimeListener { animation, totalTime, _ ->
                val fraction = (totalTime.toFloat() / 300L).coerceAtMost(1f)
                val alpha = if (visible) fraction else 1f - fraction
                bind.setHeaderAlpha(alpha)
                if (fraction >= 1f) animation.end()
            }
            duration = 300
        }.start()
    }


    /**
     * Reached both from the event bus and from onMessageStatusResult when the view model's red
     * point request succeeds.
     */
    @Subscriber(tag = "update_message_status", mode = ThreadMode.MAIN)
    private fun setMessageStatus(bean: MessageRedPointBean) {
        val bind = binding ?: return
        bind.setRedPointInfo(bean)
        val showMsgCount = bean.showMsgCount()
        if (bean.showRedPoint() || showMsgCount) {
            // When a count is shown, the count view gets the pop-in animation; otherwise the dot
            // does. It starts at alpha 0 and becomes visible only through the animation below.
            val scaleView = if (showMsgCount) bind.vRedCount else bind.vRedPoint
            scaleView.alpha = 0f
            val animatorSet = AnimatorSet()
            // Wobbles the settings icon through -20, 0, 20, 0 degrees over 400 ms; repeatCount 2
            // plays it three times, 1.2 s in all.
            val ofFloat = ObjectAnimator.ofFloat(binding!!.settingsIcon, "rotation", -20f, 0f, 20f, 0f)
            ofFloat.duration = 400
            ofFloat.repeatCount = 2
            ofFloat.interpolator = LinearInterpolator()
            ofFloat.start()

            val animatorList = arrayListOf<Animator>()
            animatorList.add(ObjectAnimator.ofFloat(scaleView, "scaleX", 0f, 1f))
            animatorList.add(ObjectAnimator.ofFloat(scaleView, "scaleY", 0f, 1f))
            // A single value makes the animator start from the current alpha, which is 0 from
            // above, and end at 1.
            animatorList.add(ObjectAnimator.ofFloat(scaleView, "alpha", 1f))
            animatorSet.duration = 500
            animatorSet.interpolator = LinearInterpolator()
            animatorSet.playTogether(animatorList)
            animatorSet.start()
        }
    }

    fun initView() {
        val startVipFragment = StartVipFragment.newInstance()
        this.startVipFragment = startVipFragment
        binding?.let { item ->
            item.pageView.offscreenPageLimit = 2
            item.pageView.pageMargin = DimensionUtils.intDpToPxWithContext(10, requireContext())
            val padding = DimensionUtils.intDpToPxWithContext(43, requireContext())
            val padding2 = DimensionUtils.intDpToPxWithContext(10, requireContext())
            item.pageView.adapter = FragmentAdapter(childFragmentManager, listOf(startVipFragment))
            item.pageView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Padding is mirrored by page: position 1 gets 43 dp on the left and 10 dp on the
                // right, and every other position gets the reverse.
                override fun onPageSelected(position: Int) {
                    if (position == 1) {
                        item.pageView.setPadding(padding, 0, padding2, 0)
                    } else {
                        item.pageView.setPadding(padding2, 0, padding, 0)
                    }
                }
            })
            item.setViewModel(myViewModel)
        }
        observeScrollAlpha()
        setupH5Games()
        setupMedalAdapter()
        // The tip is placed directly on this fragment's root view.
        binding?.downTipView?.setShowTipCallBack(object : HomeDownTipView.TipCallBack {
            override fun isAvailable(): Boolean {
                return false
            }

            override fun onTipAdd(tipView: View, layoutParams: ViewGroup.MarginLayoutParams) {
                val rootView = getFragmentBinding()?.root
                (rootView as? ViewGroup)?.let { parent ->
                    parent.removeView(tipView)
                    parent.addView(tipView, layoutParams)
                }
            }
            override fun onTipRemove(tipView: View) {
                val rootView = getFragmentBinding()?.root
                (rootView as? ViewGroup)?.removeView(tipView)
            }

            override fun onClick() {
            }
        })
    }

    private fun setupH5Games() {
        // The adapter gets the shared h5Games list and the host activity.
        h5GameAdapter = H5GameAdapter(requireActivity(), h5Games)
        binding?.rvH5Game?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.rvH5Game?.adapter = h5GameAdapter
    }

    private fun setupMedalAdapter() {
        // Default medal diameter of 22 dp, converted to pixels for the adapter.
        val defaultDiameterPx = DimensionUtils.dpToPx(context, 22)
        medalAdapter = MedalAdapter(
            medals,
            defaultDiameterPx,
            object : MedalAdapter.OnMedalClickListener {
                // Opens medalJumpUrl without the blank check used by the layout click, then
                // reports the medal style, load state and the clicked medal's name.
                override fun onItemClick(position: Int, medal: UserMedal) {
                    WebActivity.jump(getContext(), medalJumpUrl)
                    AnalyticsEvents.reportCommunityPersonalMedalClick(medalStyle, medalLoadState)
                    AnalyticsEvents.trackUserLabelClick(Triple(9, 5, medal.name))
                }
            }
        )
        binding?.medalLayout?.mineMedalList?.setupHorizontal(true)
        binding?.medalLayout?.mineMedalList?.adapter = medalAdapter
        // 勋章列表默认隐藏
        binding?.medalLayout?.mineMedalList?.visibility = View.GONE
        // 显示默认勋章样式
        binding?.medalLayout?.defaultMedalRoot?.visibility = View.VISIBLE
        // Both medal red points start hidden.
        updateMedalPlaceholder(hasRedPoint = false)
        binding?.medalLayout?.root?.setOnClickListener {
            // A blank URL makes the whole click a no-op, including the analytics events; after
            // clearRedPoint completes, both red points are hidden again.
            if (!AppUtils.isBlank(medalJumpUrl)) {
                WebActivity.jump(getContext(), medalJumpUrl)
                myViewModel.clearRedPoint {
                    updateMedalPlaceholder(hasRedPoint = false)
                }

                AnalyticsEvents.reportCommunityPersonalMedalClick(medalStyle, medalLoadState)
                AnalyticsEvents.trackUserLabelClick(Triple(9, 5, "默认样式"))
            }
        }
    }

    fun initData() {
        initMessageObserver()

        // Observed before requesting, so the requested user data also reaches updateUserData.
        UserManager.getInstance()
            .userDataLiveData
            .observe(viewLifecycleOwner) { data -> updateUserData(data) }
        UserManager.getInstance().requestUserData()

        // Red point results go through onMessageStatusResult to setMessageStatus; option results
        // build the module list.
        myViewModel.getRedPointData().observe(viewLifecycleOwner, createMessageObserver())
        myViewModel.getMyOptionsData().observe(viewLifecycleOwner, createOptionsObserver())

        myViewModel.getMessageStatus()

        // Banner entries call back with a type code that onFunctionClick dispatches.
        binding!!.setBannerInfo { onFunctionClick(it) }

        // 标记已初始化
        initialized = true

        myViewModel.getMyOptions()
        myViewModel.getH5Games().observe(viewLifecycleOwner, createGameListObserver())
        // Activity-scoped LiveData, so its current value is delivered as soon as this observer
        // starts.
        initMainViewModel.cloudPerPlayData.observe(viewLifecycleOwner, createCloudPlayObserver())

        myViewModel.getH5GameList()

    }

    /** 按功能入口类型跳转并上报 */
    fun onFunctionClick(type: Int) {
        // Each entry code maps to one screen or action; a code with no branch does nothing.
        when (type) {
            6 -> SettingActivity.start(requireActivity())
            11 -> MessageCenterActivity.start(activity as Context, 1)
            17 -> {
                MyGamesActivity.start(requireActivity())
                AnalyticsEvents.trackRawEvent(
                    "personal_mygame_click_count",
                    "个人中心-我的游戏-点击数"
                )
            }

            22 -> {
                if (AppSessionHelper.hasLoginSession()) {
                    openPersonalCenter()
                } else {
                    PhoneAuthActivity.jump(requireActivity())
                    AnalyticsEvents.trackRawEvent("personal_login_button_click_count", "个人中心-注册登录入口-点击数")
                }
                AnalyticsEvents.trackRawEvent("personal_avatar_click_count", "个人中心-头像-点击量")
            }

            25 -> {
                CloudOnHookActivity.start(requireActivity())
                // Opening the idle screen clears the hint text that onCloudPerPlayChanged set.
                binding?.pointsText?.text = ""
                CloudGameManager.getInstance().getShowCloudOnHookDefault()
                GGSMD.reportPersonalCloudIdleClick()
            }

            // 1001 is not a navigation target; it only scrolls the page back to the top.
            1001 -> {
                binding?.scrollView?.smoothScrollTo(0, 0)
            }

            2 -> MyGiftListActivity.jump(requireActivity())
            3 -> MyVoucherActivity.jump(requireActivity())
            0 -> {
                if (AppSessionHelper.hasLoginSession()) {
                    UserInfoActivity.jump(requireActivity())
                } else {
                    PhoneAuthActivity.jump(requireActivity())
                    AnalyticsEvents.trackRawEvent("personal_login_button_click_count", "个人中心-注册登录入口-点击数")
                }
                AnalyticsEvents.trackRawEvent("personal_edit_information_click_count", "个人中心-编辑个人信息入口-点击量")
            }

            4 -> {
                ApplyWelfareListActivity.jump(requireActivity())
            }

            19 -> {
                if (AppSessionHelper.checkLoginOrJump(requireActivity())) {
                    // Builds a comma-joined list: "3" when the red envelope tip flag is true, else
                    // "4" when hasNewReply is set, else 2 and/or 1 depending on the binding's
                    // login flag and VIP visibility, so both true gives "2,1".
                    val aitMessageType = if (myViewModel.redEnvelopeTip.get() == true) {
                        listOf("3")
                    } else {
                        if (hasNewReply) listOf("4") else listOfNotNull(
                            if (binding?.mLoggedIn == true) 2 else null,
                            if (binding?.isVipVisible() == true) 1 else null
                        )
                    }.joinToString(",")
                    WebActivity.jump(
                        requireActivity(),
                        "https://share.app.example/squares/list?currentIndex=1&mycircle=1",
                    )
                }
            }

            20 -> {
                // Entries 20 and 24 open the same consult screen and differ only in the source
                // label and the analytics event.
                ConsultHelper.openConsult(
                    requireActivity(),
                    "个人中心-我的客服",
                    0
                )
                AnalyticsEvents.trackRawEvent("personal_service_button_click_count", "个人中心-我的客服-点击数")
            }

            24 -> {
                ConsultHelper.openConsult(
                    requireActivity(),
                    "个人中心-右上角-我的客服-点击数",
                    0
                )
                AnalyticsEvents.trackRawEvent("personal_right_service_click_count", "个人中心-右上角-我的客服-点击数")
            }
        }
    }

    fun initMessageObserver() {
        observeUnreadMessages()
    }

    /** 订阅 GroupSessionManager 未读会话数 LiveData 和 NewAitMessageManager hasNewMsg LiveData，未读变化时自动回调刷新 */
    private fun observeUnreadMessages() {
        // While a chat is active, updates are dropped, so the badge keeps its last value until the
        // next emission outside chat.
        GroupSessionManager.getInstance()
            .unreadCountLiveData
            .observe(viewLifecycleOwner) {
                if(NimManager.getInstance().isChatActive) {
                    return@observe
                }
                setUnreadCount(it)
                updateMessageBadge()
            }
        // Passes the flag to the binding's setLoggedIn, clears hasNewReply and redraws the badge;
        // it is skipped while a chat is active, just like the count observer.
        NewAitMessageManager.hasAitLiveData
            .observe(viewLifecycleOwner) {
                if(NimManager.getInstance().isChatActive) {
                    return@observe
                }
                getFragmentBinding()?.setLoggedIn(it)
                setNewReply(false)
                updateMessageBadge()
            }
    }

    private fun createMessageObserver(): Observer<BaseDataModel<MessageRedPointBean>> =
        Observer {
            onMessageStatusResult(it)
        }

    private fun refreshMedalAdapter() {
        // Posted rather than run inline; a non-empty medal list shows the list and hides the
        // default style, and an empty one does the opposite.
        TaskUtils.post2 {
            medalAdapter?.notifyDataSetChanged()
            if (medals.isNotEmpty()) {
                binding?.medalLayout?.defaultMedalRoot?.visibility = View.GONE
                binding?.medalLayout?.mineMedalList?.visibility = View.VISIBLE
            } else {
                binding?.medalLayout?.defaultMedalRoot?.visibility = View.VISIBLE
                binding?.medalLayout?.mineMedalList?.visibility = View.GONE
            }
        }
    }

    private fun createGameListObserver(): Observer<List<H5GameBean>> =
        Observer<List<H5GameBean>> {
            onH5GamesChanged(it)
        }

    fun loadTipsIfLoggedIn() {
        // Without a valid login token, neither tips nor the reply check are requested.
        if (!UserManager.getInstance().hasValidLoginToken()) {
            return
        }
        myViewModel.getRedEnvelopeTips()
        // launchWhenResumed suspends the block while the view is below the resumed state, so the
        // remote reply check only runs while the tab is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            val groupIdList = MyGroupListManager.INSTANCE.getGroupList().map {
                it.value.id
            }.filter {
                // Groups with do-not-disturb enabled are dropped; if none remain, the reply flag
                // is cleared without a remote call.
                !DisturbHelper.instance.isDisturbEnabledForCurrent(it)
            }
            if (groupIdList.isEmpty()) {
                setNewReply(false)
                updateMessageBadge()
            } else {
                // A new reply counts only when the remote check returns true and the binding's
                // mLoggedIn is not true.
                setNewReply(myViewModel.getReplayMsgRemote(groupIdList) && getFragmentBinding()?.mLoggedIn != true)
                updateMessageBadge()
            }
        }
    }

    private fun updateMessageBadge() {
        // The new-reply text wins; otherwise the count shows up to 99, so 150 shows "99+", while 0
        // shows "0" but stays hidden because the visibility check below is false.
        binding?.setNickname(
            if (hasNewReply) "新回复" else if (unreadCount <= 99) "$unreadCount" else "99+"
        )
        binding?.setBadgeVisible(unreadCount > 0 || hasNewReply)
    }

    private fun updateUserData(data: UserData?) {
        // Resets the medal report values and list on every emission, so medals from the previous
        // user never linger.
        medalStyle = 2
        medalLoadState = 0
        medals.clear()
        binding?.setUserData(data)
        updateInvestCard(data)
        startVipFragment?.hideRedPoint()

        // A null user hides both message red point views.
        if (data == null) {
            binding?.let {
                it.vRedCount.visibility = View.GONE
                it.vRedPoint.visibility = View.GONE
            }
            medalVisible = false
        }
        data?.also {
            medalJumpUrl = it.getMedalJumpUrl()

            // medalStyle becomes 1 only for a non-empty medal list; a null or empty list keeps
            // style 2.
            it.userMedalDetailList?.takeIf { medalList ->
                medalList.size > 0
            }?.also { medalList ->
                medalStyle = 1
                medals.addAll(medalList)
            }
            // When the callback fires, it marks the red point as loaded and shows the
            // default-style dot when there are no medals, or the list dot otherwise.
            myViewModel.getMyRedPoint {
                medalLoadState = 1
                if (medals.isEmpty()) {
                    getFragmentBinding()?.medalLayout?.defaultRedPoint?.visibility = View.VISIBLE
                    getFragmentBinding()?.medalLayout?.redPoint?.visibility = View.GONE
                } else {
                    getFragmentBinding()?.medalLayout?.defaultRedPoint?.visibility = View.GONE
                    getFragmentBinding()?.medalLayout?.redPoint?.visibility = View.VISIBLE
                }
            }
        }
        // Redraws modules and medals from the refreshed state, then hides both medal red points.
        moduleAdapter?.notifyDataSetChanged()
        refreshMedalAdapter()
        updateMedalPlaceholder(hasRedPoint = false)
    }

    private fun updateInvestCard(data: UserData?) {
        val bind = binding ?: return
        // A logged-out user gets the fixed promotional text.
        if (data == null) {
            bind.coinText.text = "最高可领取200元"
            bind.titleText.text = "立即抢购"
        }
        // A present invest card status shows the title, hides the avatar and uses the status's
        // received tips as the coin text.
        data?.getInvestCardUserStatus()?.let {
            bind.titleText.visibility = View.VISIBLE
            bind.avatarView.visibility = View.GONE
            bind.coinText.text = it.receivedPtbTips
        }
    }

    /**
     * Logout swaps the H5 game area for its empty state without clearing h5Games.
     */
    @Subscriber(tag = "login_out", mode = ThreadMode.MAIN)
    private fun loginOut(message: String) {
        binding?.let {
            it.layoutH5Empty.visibility = View.VISIBLE
            it.layoutH5Game.visibility = View.GONE
        }
    }

    /**
     * A successful login re-requests the H5 list, which reaches onH5GamesChanged through the
     * observer set in initData.
     */
    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private fun loginSuccess(userData: UserData) {
        myViewModel.getH5GameList()
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private fun onEvent(event: UpdateRewardTipsEvent) {
        myViewModel.getRedEnvelopeTips()
    }

    fun openPersonalCenter() {
        val data = AppSessionHelper.getUserData()
        if (data != null) {
            PersonalCenterActivity.start(requireActivity(), data.getOpenid())
            AnalyticsEvents.reportPersonalCenterClick()
        }
    }

    /**
     * On failure the server message is toasted; a success with a null or empty list keeps any
     * previous module adapter.
     */
    private fun onModuleResult(it: BaseDataModel<List<MyOptionsBean>>) {
        if (it.isSuccess) {
            val binding = binding ?: return
            val list = it.data ?: return
            if (list.isEmpty()) return
            binding.rvModule.setupList()
            moduleAdapter = MyModuleAdapter(list)
            binding.rvModule.adapter = moduleAdapter
        } else {
            StringExt.showToast(it.message)
        }
    }

    private fun createOptionsObserver(): Observer<BaseDataModel<List<MyOptionsBean>>> =
        Observer {
            onModuleResult(it)
        }

    private fun onMessageStatusResult(it: BaseDataModel<*>) {
        if (it.isSuccess) {
            // Data that is not a MessageRedPointBean is ignored silently.
            val bean = it.data as? MessageRedPointBean ?: return
            setMessageStatus(bean)
        }
    }

    private fun onH5GamesChanged(bean: List<H5GameBean>) {
        val bind = binding ?: return
        // An empty result hides the game area but leaves the previous items in h5Games.
        if (bean.isNotEmpty()) {
            h5Games.clear()
            h5Games.addAll(bean)
            h5GameAdapter?.notifyDataSetChanged()
            bind.layoutH5Game.visibility = View.VISIBLE
            bind.layoutH5Empty.visibility = View.GONE
        } else {
            bind.layoutH5Game.visibility = View.GONE
            bind.layoutH5Empty.visibility = View.VISIBLE
        }
    }

    private fun createCloudPlayObserver(): Observer<CloudPerPlayBean> =
        Observer {
            onCloudPerPlayChanged(it)
        }

    private fun onCloudPerPlayChanged(bean: CloudPerPlayBean) {
        // Sets the same badge flag that updateMessageBadge sets, so whichever runs last decides
        // the badge.
        binding?.setBadgeVisible(bean.showEnter())
        // Runs only when the entry is shown and the idle screen has not been marked as shown; the
        // bean is then stored on CloudGameManager.
        if (bean.showEnter() && !CloudGameManager.getInstance().getShowCloudOnHook()) {
            CloudGameManager.getInstance().setPerPlayBean(bean)
            // 老付费用户显示挂机提示文案，数字前的文字置灰
            if (bean.isOldPayUser == 1 && binding?.pointsText != null) {
                val bean1 = CloudGameManager.getInstance().getHookTip()
                val desc = bean1?.desc ?: ""
                if (!StringUtils.isEmpty(desc)) {
                    // Splits at the first digit and greys the text before it: "Earn 30 points"
                    // gives a grey "Earn " followed by "30 points"; a description with no digit
                    // falls back to "New".
                    val pattern = Pattern.compile("[0-9]")
                    val matcher = pattern.matcher(desc)
                    val textHtml: CharSequence
                    if (matcher.find()) {
                        val numberIndex = matcher.start()
                        val text1 = desc.substring(0, numberIndex)
                        val text2 = desc.substring(numberIndex, desc.length)
                        textHtml = Html.fromHtml("<font color='${ResExpFun.getColorHex(R.color.color_8a8a8f)}'>$text1</font>" + text2)
                    } else {
                        textHtml = "New"
                    }
                    binding?.pointsText?.text = textHtml
                } else {
                    binding?.pointsText?.text = "New"
                }
            } else {
                binding?.pointsText?.text = "New"
            }
        }
    }

    /**
     * Both medal red points always change together here; updateUserData's callback is what shows
     * just one of them.
     */
    private fun updateMedalPlaceholder(hasRedPoint: Boolean) {
        if (hasRedPoint) {
            binding?.medalLayout?.redPoint?.visibility = View.VISIBLE
            binding?.medalLayout?.defaultRedPoint?.visibility = View.VISIBLE
        } else {
            binding?.medalLayout?.redPoint?.visibility = View.GONE
            binding?.medalLayout?.defaultRedPoint?.visibility = View.GONE
        }
    }

}
