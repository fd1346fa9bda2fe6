/*
 * Shows a personal page with profile, balances, member card, circle and game strips and a grid of
 * module entries, in a logged-in or logged-out state. The views are filled by LiveData observers,
 * some on the activity-scoped MyViewModel and one on UserManager, that are set up once in
 * onViewCreated. Each onResume picks the state from the login token and triggers the loads, and
 * login or logout events received between resume and pause switch it again. Clicks send analytics
 * and open other screens, and the game strip reports each visible game once per resumed period,
 * keyed by game id in joinedGameIds.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.download.HomeDownTipView
import com.dalsalor.yiyuan.base.BTBaseTransactionFragment
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.databinding.FragmentMy2Binding
import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.CloudOnHookActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.home.adapter.BaseMyItemAdapter
import com.dalsalor.yiyuan.main.home.adapter.ModuleAdapter
import com.dalsalor.yiyuan.main.home.adapter.MyCircleAdapter
import com.dalsalor.yiyuan.main.home.adapter.MyGameAdapter
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity
import com.dalsalor.yiyuan.main.message.activity.MessageCenterActivity
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.user.activity.AboutActivity
import com.dalsalor.yiyuan.main.user.activity.MyGamesActivity
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.SettingActivity
import com.dalsalor.yiyuan.main.user.activity.UserInfoActivity
import com.dalsalor.yiyuan.main.user.activity.XiaoHaoActivity
import com.dalsalor.yiyuan.main.user.activity.YYRechargeActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.cloud.CloudGameManager
import com.norteria.kapaiougdt00.R
import app.kefu.ConsultHelper
import event.LoginEvent
import event.LogoutEvent
import event.MyGameRefreshEvent
import java.util.LinkedList
import home.HomeNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import urls.UrlHelper

/**
 * The three adapters have no initializer here and are assigned in the init block at the end of the
 * class, so their click callbacks close over this fragment and can call requireActivity() and the
 * fragment's helpers at click time.
 */
class MyFragment2 : BTBaseTransactionFragment() {
    private lateinit var binding: FragmentMy2Binding
    private lateinit var viewModel: MyViewModel
    /**
     * Read from the GroupSessionManager singleton when the fragment is constructed, so it is the
     * same LiveData for every view this fragment creates; sessionObserver is attached to it only
     * while the logged-in state is shown.
     */
    private val unreadCountLiveData =
        GroupSessionManager.getInstance().unreadCountLiveData
    /**
     * Game ids already sent as exposure events; checkVisibleGames skips any id found here, and
     * onPause empties it, so a game is reported again after the next resume.
     */
    private val joinedGameIds = LinkedList<Int>()
    private val circleAdapter: MyCircleAdapter
    private val gameAdapter: MyGameAdapter
    private val moduleAdapter: ModuleAdapter
    /**
     * Subscriber object for EventBus, registered in onResume and unregistered in onPause, so login
     * and logout events only switch the layout while the fragment is resumed; onResume re-checks
     * the token to catch changes made while paused.
     */
    private val eventSubscriber: Any = object {
        @Subscribe
        fun onEvent(event: LoginEvent?) {
            showLoggedInView()
        }

        @Subscribe
        fun onEvent(event: LogoutEvent?) {
            showLoggedOutView()
        }
    }
    /**
     * Any change in the group session unread count reloads the joined-circle list, so circle
     * badges follow new messages.
     */
    private val sessionObserver = Observer<Any> { getViewModel().getMyCircleList() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMy2Binding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * initView adds a fresh scroll listener to rvMyGame each time a view is created, so the
     * listeners are cleared here to keep them from piling up on the RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvMyGame.clearOnScrollListeners()
    }

    /**
     * Unregistering here pairs with the register call in onResume; registering twice with EventBus
     * without this would throw.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(eventSubscriber)
        joinedGameIds.clear()
    }

    /**
     * Runs after onViewCreated, so viewModel and binding are ready when the show methods below use
     * them.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(eventSubscriber)

        // The state is decided on every resume rather than only on events, because the EventBus
        // subscriber is not registered while the fragment is paused.
        val logged = UserManager.getInstance().hasValidLoginToken()
        if (logged) {
            showLoggedInView()
        } else {
            showLoggedOutView()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The ViewModel is scoped to the activity, so it and its LiveData outlive this fragment's
        // view and are shared with anything else asking the same activity for MyViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(MyViewModel::class.java)
        initView()
        observeData()
        bindListeners()
    }

    /**
     * Attaches the three adapters and horizontal layout managers and sets up the download tip
     * callback; it is called once per view from onViewCreated.
     */
    fun initView() {
        val typeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/semiBold.ttf")
        binding.tvVoucherCount.setTypeface(typeface)
        binding.tvPlatformCoin.setTypeface(typeface)

        binding.rvMyCircle.setAdapter(circleAdapter)
        binding.rvMyCircle.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))

        binding.rvMyGame.setAdapter(gameAdapter)
        binding.rvMyGame.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))
        // Scrolling the game strip can bring new items into view, so each scroll step re-runs the
        // exposure check; duplicates are filtered through joinedGameIds.
        binding.rvMyGame.addOnScrollListener((object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkVisibleGames()
            }
        }))

        binding.rvModule.setAdapter(moduleAdapter)

        // The tip view hands its tip to this callback, which moves it into layoutRoot with the
        // supplied margins; removing it first keeps a repeated add from failing because the view
        // already has a parent.
        binding.downloadTipView.setShowTipCallBack(object : HomeDownTipView.TipCallBack {
            override fun onTipAdd(view: View, layoutParams: ViewGroup.MarginLayoutParams) {
                binding.layoutRoot.removeView(view)
                binding.layoutRoot.addView(view, layoutParams)
            }

            override fun onTipRemove(view: View) {
                binding.layoutRoot.removeView(view)
            }

            override fun isAvailable(): Boolean {
                return false
            }

            override fun onClick() {
                AnalyticsEvents.reportHomeDownloadCentreClick("我的")
            }
        })
    }

    /**
     * Every observer uses the view lifecycle owner, so they stop with the view and are added again
     * when a new view is created.
     */
    private fun observeData() {
        // A non-null UserData fills the profile area; null resets every field to the logged-out
        // placeholders, so this one observer also does the visual part of logging out.
        UserManager.getInstance().getUserDataLiveData().observe(getViewLifecycleOwner()) { userData: UserData? ->
            if (userData != null) {
                binding.tvNickname.setText(userData.getNickname())
                binding.userAvatarView.updateAvatar(userData.getHeadImg(), userData.getFrameImg())
                // A missing identity list is passed as an empty list so the title row is cleared
                // rather than left showing old titles.
                binding.rvUserTitle.setData(userData.getMemberIdentityList() ?: java.util.ArrayList<UserTitleBean>())

                binding.tvPlatformCoin.setText("" + userData.getTtbAmount())
                binding.tvVoucherCount.setText("" + userData.getVoucherCount())

                // Both helpers take the raw level; for example level 2 selects the diamond card
                // drawable and the second colour palette.
                setMemberCardImage(userData.getLevel())
                setMemberTextTheme(userData.getLevel())

                // Only the first medal in the list is shown; an empty or absent list gives a null
                // image source.
                val logo = userData.getUserMedalDetailList()?.firstOrNull()?.zipImg
                val medalView: ImageView = binding.ivMedal
                val imageLoader = Coil.imageLoader(medalView.getContext())
                val builder = ImageRequest.Builder(medalView.getContext()).data(logo).target(medalView)
                builder.listener(object : ImageRequest.Listener {})
                // The medal view is shown only when a load succeeds and hidden when it fails, so a
                // missing or broken image never leaves an empty slot.
                builder.listener(object : ImageRequest.Listener {
                    override fun onError(request: ImageRequest, throwable: Throwable) {
                        binding.ivMedal.setVisibility(View.GONE)
                    }

                    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                        binding.ivMedal.setVisibility(View.VISIBLE)
                    }
                })
                // The request is queued and runs later, so the medal visibility changes after this
                // observer returns.
                imageLoader.enqueue(builder.build())
            } else {
                binding.tvNickname.setText("登录/注册")
                binding.userAvatarView.clear()
                binding.rvUserTitle.setData(java.util.ArrayList<UserTitleBean>())

                binding.tvPlatformCoin.setText("-")
                binding.tvVoucherCount.setText("-")

                setMemberCardImage(null)
                setMemberTextTheme(null)

                binding.ivMedal.setVisibility(View.GONE)
            }
        }

        // The circle adapter keeps joined circles as mainItems and recommended ones as subItems;
        // the two observers fill them separately.
        getViewModel().getMyCircleListData().observe(getViewLifecycleOwner()) { myInterestCircle ->
            circleAdapter.mainItems = myInterestCircle
        }
        getViewModel().getRecommendCircleList().observe(getViewLifecycleOwner()) { recommendCircleBeanList ->
            circleAdapter.subItems = recommendCircleBeanList
        }

        // After the game lists change the visible positions may show different games, so the
        // exposure check runs again; when no layout has happened yet it waits for the next one.
        getViewModel().getGames().observe(getViewLifecycleOwner()) { gameBeans ->
            gameAdapter.mainItems = gameBeans
            checkVisibleGames()
        }
        getViewModel().getRecommendGames().observe(getViewLifecycleOwner()) { gameBeans ->
            gameAdapter.subItems = gameBeans
            checkVisibleGames()
        }

        getViewModel().getModuleList().observe(getViewLifecycleOwner()) { moduleBeans ->
            moduleAdapter.updateModules(moduleBeans)
        }

        // A failed result hides both the count and the plain red dot; otherwise each is shown by
        // its own flag and the count text is set even when hidden.
        getViewModel().getRedPointData()
            .observe(getViewLifecycleOwner()) { messageRedPointBeanBaseDataModel ->
                if (messageRedPointBeanBaseDataModel.isFail()) {
                    binding.tvMsgCount.setVisibility(View.GONE)
                    binding.viewMsgRedPoint.setVisibility(View.GONE)
                } else {
                    val data = messageRedPointBeanBaseDataModel.getData()
                    binding.tvMsgCount.setVisibility(if (data.showMsgCount()) View.VISIBLE else View.GONE)
                    binding.viewMsgRedPoint.setVisibility(if (data.showRedPointBarely) View.VISIBLE else View.GONE)
                    binding.tvMsgCount.setText(data.showCountStr)
                }
            }
    }

    /**
     * Sets the click handlers once per view; each one sends its analytics event before or beside
     * the navigation it starts.
     */
    private fun bindListeners() {
        // When logged in, this opens the user info screen; otherwise it opens phone sign-in and
        // sends the login event. The edit-information event below is sent in both cases.
        binding.layoutUserInfo.setOnClickListener {
            if (UserManager.getInstance().hasValidLoginToken()) {
                UserInfoActivity.jump(requireActivity())
            } else {
                PhoneAuthActivity.jump(requireActivity())
                AnalyticsEvents.trackRawEvent(
                    "personal_login_button_click_count",
                    "个人中心-注册登录入口-点击数"
                )
            }
            AnalyticsEvents.trackRawEvent(
                "personal_edit_information_click_count",
                "个人中心-编辑个人信息入口-点击量"
            )
        }
        // The member title detail parameters take the user id at the moment this runs in
        // onViewCreated, so a user who logs in later still has the id read at view creation here.
        binding.rvUserTitle.setupListener(
            requireActivity(),
            0, 9, null, UserTitleRecycleView.MemberTitleDetailParams(
                AppSessionHelper.getUserId()
            )
        )
        binding.userAvatarView.setOnClickListener { openProfile() }
        binding.vgAvatar.setOnClickListener {
            AnalyticsEvents.trackRawEvent("personal_avatar_click_count", "个人中心-头像-点击量")
            openProfile()
        }
        // The VIP click event is sent even when the permission check stops the page from opening.
        binding.vgVipCard.setOnClickListener {
            GGSMD.trackPersonalVipButtonClick()
            if (!AppSessionHelper.hasPhoneStatePermission(requireContext())) {
                return@setOnClickListener
            }
            WebActivity.jump(requireContext(), "https://share.appsite.example/vip/user/home", null)
        }
        binding.vgVoucher.setOnClickListener {
            GGSMD.reportPersonalCouponClick()
            MyVoucherActivity.jump(requireActivity())
        }
        binding.vgPlatformCoin.setOnClickListener {
            AnalyticsEvents.trackRawEvent(
                "personal_moneyrecharge_button_click_count",
                "个人中心-平台币充值入口-点击数"
            )
            YYRechargeActivity.start(requireActivity())
        }
        binding.ivMessage.setOnClickListener {
            GGSMD.reportPersonalMessageClick()
            MessageCenterActivity.start(getActivity() as Context, 1)
        }
        // The status string reports whether joined and recommended circle lists are each empty;
        // the web page opens only if the phone state permission check passes.
        binding.tvMoreCircle.setOnClickListener {
            GGSMD.reportMyImClick(
                null,
                null,
                null,
                privateCircleStatus(circleAdapter),
                "更多推荐圈子",
                null,
                null
            )
            if (AppSessionHelper.hasPhoneStatePermission(requireActivity())) {
                WebActivity.jump(requireActivity(), UrlHelper.getCircleSquareUrl(0))
            }
        }
        // packageGameStatus gives the label for the state of the two game lists at click time,
        // sent along with the event.
        binding.tvMoreGame.setOnClickListener {
            GGSMD.reportMyGameClick(packageGameStatus(gameAdapter), "更多按钮", null, null)
            MyGamesActivity.start(requireActivity())
        }
    }

    /**
     * Requests fresh user data, modules, games and message status, and shows both strips; it runs
     * on every resume while logged in and on each login event.
     */
    private fun showLoggedInView() {
        UserManager.getInstance().requestUserData()
        getViewModel().getModule()

        binding.vgMyGame.setVisibility(View.VISIBLE)
        binding.vgMyCircle.setVisibility(View.VISIBLE)

        circleAdapter.loggedIn = true
        gameAdapter.loggedIn = true

        getViewModel().getMyGame()
        // When the unread LiveData has no value yet, observing it delivers nothing, so the circle
        // list is loaded here directly; when it has a value, the observe call below delivers it
        // and sessionObserver loads the list instead.
        if (unreadCountLiveData.getValue() == null) {
            getViewModel().getMyCircleList()
        }
        // The observer is removed and added again so the current value is delivered on every call,
        // and calling this on every resume does not add duplicates.
        unreadCountLiveData.removeObserver(sessionObserver)
        unreadCountLiveData.observe(getViewLifecycleOwner(), sessionObserver)
        getViewModel().getMessageStatus()
    }

    /**
     * Modules are still loaded, because the module grid is shown in both states.
     */
    private fun showLoggedOutView() {
        getViewModel().getModule()

        circleAdapter.loggedIn = false
        gameAdapter.loggedIn = false
        // Joined games and circles are emptied right away, so the strips keep only recommended
        // entries until the false-flag loads below return.
        circleAdapter.mainItems = emptyList()
        gameAdapter.mainItems = emptyList()
        getViewModel().getMyGame(false)
        getViewModel().getMyCircleList(false)
        // Without the session observer, unread count changes no longer reload the circle list
        // while logged out.
        unreadCountLiveData.removeObserver(sessionObserver)

        binding.tvMsgCount.setVisibility(View.GONE)
        binding.viewMsgRedPoint.setVisibility(View.GONE)
    }

    /**
     * Levels 0 to 5 each map to their own card drawable; null, which comes from a missing user,
     * and any other value use the not-logged-in card.
     */
    private fun setMemberCardImage(level: Int?) {
        when (level) {
            0 -> binding.ivMemberCard.setImageResource(R.drawable.img_my_member_card_silver)
            1 -> binding.ivMemberCard.setImageResource(R.drawable.img_my_member_card_gold)
            2 -> binding.ivMemberCard.setImageResource(R.drawable.img_my_member_card_diamond)
            3 -> binding.ivMemberCard.setImageResource(R.drawable.img_my_member_card__starlight_v1)
            4 -> binding.ivMemberCard.setImageResource(R.drawable.img_my_member_card__starlight_v2)
            5 -> binding.ivMemberCard.setImageResource(R.drawable.img_my_member_card__starlight_v3)
            else -> binding.ivMemberCard.setImageResource(R.drawable.img_my_member_card_silver_notlogin)
        }
    }

    /**
     * Sets the privilege prompt, the arrow tint and the balance text colours from the level; the
     * prompt text depends only on whether the level is null.
     */
    private fun setMemberTextTheme(level: Int?) {
        val expirationText = if (level == null) "登录领多项会员特权" else "查看特权"
        val expirationColor: Int
        val valueBrown: Int
        val labelBrown: Int
        // Levels 3, 4 and 5 share one palette; level 0, null and any unlisted level fall to the
        // default palette, so a level 0 user has the same colours as a logged-out one.
        when (level) {
            1 -> {
                expirationColor = Color.parseColor("#A87943")
                valueBrown = Color.parseColor("#573611")
                labelBrown = Color.parseColor("#947F68")
            }

            2 -> {
                expirationColor = Color.parseColor("#668BCC")
                valueBrown = Color.parseColor("#3D4C66")
                labelBrown = Color.parseColor("#7D91B2")
            }

            3, 4, 5 -> {
                expirationColor = Color.parseColor("#76768A")
                valueBrown = Color.parseColor("#ABABC2")
                labelBrown = Color.parseColor("#8B8B9E")
            }

            else -> {
                expirationColor = Color.parseColor("#586B81")
                valueBrown = Color.parseColor("#113257")
                labelBrown = Color.parseColor("#687E94")
            }
        }

        val textColor: Int = expirationColor
        val valueColor: Int = valueBrown
        val labelColor: Int = labelBrown

        binding.tvPrivilege.setText(expirationText)
        binding.tvPrivilege.setTextColor(textColor)
        binding.ivPrivilegeArrow.setImageTintList(ColorStateList.valueOf(textColor))
        binding.tvVoucherCount.setTextColor(valueColor)
        binding.tvPlatformCoin.setTextColor(valueColor)
        binding.tvPlatformCoinLabel.setTextColor(labelColor)
        binding.tvVoucherLabel.setTextColor(labelColor)
    }

    /**
     * Returns the lateinit viewModel, so calling it before onViewCreated throws.
     */
    private fun getViewModel(): MyViewModel {
        return viewModel
    }

    /**
     * Opens the personal center for the current user's openid, or phone sign-in when not logged
     * in; when logged in but the stored user data is null, it does nothing.
     */
    fun openProfile() {
        if (AppSessionHelper.isLoggedIn()) {
            val userData = AppSessionHelper.getUserData()
            if (userData != null) {
                PersonalCenterActivity.start(requireActivity(), userData.getOpenid())
                GGSMD.trackPersonalProfileClick()
            }
        } else {
            PhoneAuthActivity.jump(requireActivity())
            AnalyticsEvents.trackRawEvent(
                "personal_login_button_click_count",
                "个人中心-注册登录入口-点击数"
            )
        }
    }

    /**
     * Sends one exposure event per game id for the game strip items that are on screen. The check
     * needs a finished layout to know which positions are visible.
     */
    private fun checkVisibleGames() {
        val rv = binding.rvMyGame

        // Reports each visible game once until the page is paused
        fun reportVisibleGames() {
            // Only a LinearLayoutManager can report visible positions here; any other manager
            // means nothing is reported.
            val layoutManager = binding.rvMyGame.getLayoutManager()
            if (layoutManager is LinearLayoutManager) {
                // The range exists only when both ends are valid; for example first 2 and last 4
                // give positions 2, 3 and 4, while an empty list returns NO_POSITION and gives no
                // range.
                val range = layoutManager.findFirstVisibleItemPosition()
                    .takeIf { it != RecyclerView.NO_POSITION }?.let { firstVisiblePosition ->
                        layoutManager.findLastVisibleItemPosition()
                            .takeIf { it != RecyclerView.NO_POSITION }?.let { lastVisiblePosition ->
                                firstVisiblePosition..lastVisiblePosition
                            }
                    }

                range?.forEach { position: Int ->
                    val bean: GameInfoResult.DataBean?
                    val sourceKey: TrackData
                    // The adapter says whether a position holds a played game or a recommended
                    // one, which picks both the tracking source and the list to read from; any
                    // other item type is skipped.
                    when (gameAdapter.getItemType(position)) {
                        BaseMyItemAdapter.MyItemType.TYPE_MAIN_ITEM -> {
                            sourceKey = TrackData.myPage().playingGame()
                            bean = gameAdapter.getMainItem(position)
                        }

                        BaseMyItemAdapter.MyItemType.TYPE_SUB_ITEM -> {
                            sourceKey = TrackData.myPage().recommendGame()
                            bean = gameAdapter.getSubItem(position)
                        }

                        else -> return@forEach
                    }

                    // A null bean or an id already in joinedGameIds is skipped, so scrolling back
                    // and forth reports each game once until onPause clears the list.
                    if (bean == null || joinedGameIds.contains(bean.getGameId())) {
                        return@forEach
                    }
                    GGSMD.sendTrackEvent(
                        "new_gameload_game_view",
                        sourceKey.buildGameJson(
                            bean.getGameId().toString(),
                            bean.getGameName(),
                            bean.getGameOs()
                        ),
                        "新游戏下载安装-游戏曝光"
                    )
                    // The id is recorded after the event is sent, so a later scroll or list update
                    // in the same resumed period finds it and skips it.
                    joinedGameIds.add(bean.getGameId())
                }
            }
        }

        // Visible positions are only right after layout, so the check runs now only when the
        // RecyclerView has been laid out and no new layout is pending.
        if (ViewCompat.isLaidOut(rv) && !rv.isLayoutRequested()) {
            reportVisibleGames()
        } else {
            // Otherwise it waits for the next layout change; several calls before that layout each
            // add their own listener, and joinedGameIds keeps the reports from being duplicated.
            rv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself on its first call, so it fires once and is not
                    // left on the view.
                    v.removeOnLayoutChangeListener(this)
                    reportVisibleGames()
                }
            })
        }
    }

    /**
     * Returns one of four fixed labels from whether mainItems and subItems are each non-empty; for
     * example played games present with no recommendations gives the second label.
     */
    private fun packageGameStatus(myGameAdapter: MyGameAdapter): String {
        return if (myGameAdapter.mainItems.isNotEmpty()) {
            if (myGameAdapter.subItems.isNotEmpty()) "有在玩有推荐" else "有在玩无推荐"
        } else {
            if (myGameAdapter.subItems.isNotEmpty()) "无在玩有推荐" else "无数据"
        }
    }

    /**
     * Same four-way choice as packageGameStatus, for joined circles as mainItems and recommended
     * circles as subItems.
     */
    private fun privateCircleStatus(myCircleAdapter: MyCircleAdapter): String {
        return if (myCircleAdapter.mainItems.isNotEmpty()) {
            if (myCircleAdapter.subItems.isNotEmpty()) "有加入有推荐" else "有加入无推荐"
        } else {
            if (myCircleAdapter.subItems.isNotEmpty()) "无加入有推荐" else "无数据"
        }
    }

    /**
     * Runs when the fragment is constructed, after the property initializers above it. The
     * listeners use requireActivity(), the adapter passed in and, in one case, viewModel only when
     * a click happens, which is after the view exists.
     */
    init {
        this.circleAdapter =
            MyCircleAdapter(object : MyCircleAdapter.OnCircleClickListener {
                private fun circleStatusTrack(
                    source: String,
                    item: MyInterestCircleBean,
                    adapter: MyCircleAdapter
                ) {
                    // Status is 1 when the circle's recent contact has unread messages and 2 when
                    // it has none; with no recent contact, status and count are both null. For
                    // example 3 unread gives status 1 and count 3.
                    val status = item.getRecentContact()?.let { if (it.getUnreadCount() > 0) 1 else 2 }
                    val count = item.getRecentContact()?.getUnreadCount()
                    // Maps the bubble's prompt type to a tracking code from 1 to 7; a missing
                    // bubble or an unlisted type gives null.
                    val tips = when (item.getBubble()?.getChatGroupPromptType()) {
                        ChatGroupPromptType.RED_PACKAGE -> 3
                        ChatGroupPromptType.REPLY -> 4
                        ChatGroupPromptType.ACTIVITY -> 5
                        ChatGroupPromptType.WIKI -> 6
                        ChatGroupPromptType.COMMUNITY -> 7
                        ChatGroupPromptType.AIT -> 2
                        ChatGroupPromptType.UNREAD -> 1
                        else -> null
                    }
                    GGSMD.reportMyImClick(
                        status,
                        count,
                        tips,
                        privateCircleStatus(adapter),
                        source,
                        item.getCircleTid(),
                        item.getCircleName()
                    )
                }

                // Reports the click with the current circle list status and then navigates through
                // HomeNavigator with an empty string and the value 2.
                override fun onMoreCircleClick(adapter: MyCircleAdapter) {
                    GGSMD.reportMyImClick(
                        null,
                        null,
                        null,
                        privateCircleStatus(adapter),
                        "推荐圈子",
                        null,
                        null
                    )
                    HomeNavigator.jump(requireActivity(), "", 2)
                }

                // The click is reported even for a circle with no tid, but opening the circle and
                // handling its bubble only happen when a tid is present.
                override fun onJoinedCircleClick(item: MyInterestCircleBean, adapter: MyCircleAdapter) {
                    circleStatusTrack("已加入圈子", item, adapter)
                    val tid = item.getCircleTid() ?: return
                    // The ViewModel handles the circle's bubble before the circle screen opens.
                    viewModel.handleAitBubble(item)
                    NimEnterHelper.openGamersCircle(
                        requireActivity(),
                        JumpEnterBean.createForTid(tid, -1, 2, NimEnterSourceType.MINE_CIRCLE, null)
                    )
                }

                // Matches the joined-circle path except that the bubble is not handled and the
                // enter bean gets 1 instead of 2.
                override fun onRecommendCircleClick(item: MyInterestCircleBean, adapter: MyCircleAdapter) {
                    circleStatusTrack("推荐圈子", item, adapter)
                    val tid = item.getCircleTid() ?: return
                    NimEnterHelper.openGamersCircle(
                        requireActivity(),
                        JumpEnterBean.createForTid(tid, -1, 1, NimEnterSourceType.MINE_CIRCLE, null)
                    )
                }
            })
        this.gameAdapter =
            MyGameAdapter(object : MyGameAdapter.GameActionListener {
                // H5 games and other games send different click events; in both cases the game
                // detail page opens only for a non-zero game id.
                override fun onMainItemClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter) {
                    if (item.isH5Game()) {
                        GGSMD.reportMyH5GameClick(item.getGameId(), item.getGameName())
                    } else {
                        GGSMD.reportMyGameClick(
                            packageGameStatus(adapter),
                            "在玩游戏",
                            item.getGameId().toString(),
                            item.getGameName()
                        )
                    }
                    // A game id of 0 still produces the click event above but opens nothing.
                    item.getGameId().takeIf { it != 0 }?.let { gameId ->
                        GameInfoActivity.jump(
                            requireActivity(),
                            gameId,
                            TrackData.myPage().playingGame()
                        )
                    }
                }

                // The recommended path always sends the same game click event, H5 or not, and
                // opens details with the recommended-game tracking source.
                override fun onRecommendItemClick(item: GameInfoResult.DataBean, adapter: MyGameAdapter) {
                    GGSMD.reportMyGameClick(
                        packageGameStatus(adapter),
                        "推荐游戏",
                        item.getGameId().toString(),
                        item.getGameName()
                    )
                    item.getGameId().takeIf { it != 0 }?.let {
                        GameInfoActivity.jump(
                            requireActivity(),
                            it,
                            TrackData.myPage().recommendGame()
                        )
                    }
                }

                // Rather than navigating, this posts a MyGameRefreshEvent on the default EventBus
                // for whichever subscribers are registered.
                override fun onMoreClick(adapter: MyGameAdapter) {
                    GGSMD.reportMyGameClick(
                        packageGameStatus(adapter),
                        "更多推荐游戏",
                        null,
                        null
                    )
                    EventBus.getDefault().post(MyGameRefreshEvent())
                }
            })
        // Each module entry click reports the tab with a tip label, where the text tag flag wins
        // over the red point flag and the label falls back to a third value, and then routes by
        // the entry's numeric type.
        this.moduleAdapter =
            ModuleAdapter { moduleItem: ModuleBean, contentItem: ModuleBean.ContentListBean ->
                val tipType = if (contentItem.isShowTextBoolean()) "文字标签" else
                    if (contentItem.isShowRedPointNum) "红点" else "无"
                AnalyticsEvents.reportPersonalTabClick(contentItem.name, moduleItem.moduleName, tipType)
                // Types 1 to 5 and 9 open the entry's URL in WebActivity, skipped when it is null;
                // types 6 to 8 and 10 to 14 each open one fixed screen; any other type only sends
                // the analytics event.
                when (contentItem.type) {
                    1, 2, 3, 4, 5, 9 -> {
                        val jumpUrl = contentItem.jumpUrl
                        if (jumpUrl != null) {
                            WebActivity.jump(this@MyFragment2.getContext(), jumpUrl)
                        }
                    }

                    6 -> MyGiftListActivity.jump(requireActivity())
                    7 -> ApplyWelfareListActivity.jump(requireActivity())
                    // Reports the click, starts the cloud on-hook activity and then calls the
                    // cloud game manager's default getter.
                    8 -> {
                        GGSMD.reportPersonalCloudIdleClick()
                        CloudOnHookActivity.start(requireActivity())
                        CloudGameManager.getInstance().getShowCloudOnHookDefault()
                    }

                    10 -> XiaoHaoActivity.start(requireActivity())
                    11 -> {
                        ConsultHelper.openConsult(requireActivity(), "个人中心-右上角-我的客服-点击数", 0)
                        AnalyticsEvents.trackRawEvent(
                            "personal_right_service_click_count",
                            "个人中心-右上角-我的客服-点击数"
                        )
                    }

                    12 -> {
                        AnalyticsEvents.trackRawEvent(
                            "personal_feedback_button_click_count",
                            "个人中心-建议反馈-点击数"
                        )
                        // The feedback event is sent first, so it is counted even when the
                        // permission check stops the web page from opening.
                        if (AppSessionHelper.hasPhoneStatePermission(requireActivity())) {
                            WebActivity.jump(
                                requireActivity(),
                                "https://share.appsite.example/suggested/feedback"
                            )
                        }
                    }

                    13 -> SettingActivity.start(requireActivity())
                    14 -> AboutActivity.start(requireActivity())
                    else -> {}
                }
            }
    }
}
