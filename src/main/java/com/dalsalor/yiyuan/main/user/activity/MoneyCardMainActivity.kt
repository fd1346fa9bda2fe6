/*
 * Runs the money-card screen: it fetches member info and limited-time activity data through the
 * view models, then builds a purchase or sign-in page, a lottery dialog or a floating countdown
 * header from them. A purchase starts in startPay, which calls payCard on the view model. Pay data
 * that comes back records an order id and goes to PayUtils. An order left pending is checked again
 * on resume. A success reloads everything through paySucc and loadData. The countdown comes from
 * ContextProvider's shared timeLiveData. The lifecycle methods zero that countdown on pause and
 * restart it on resume with the time spent stopped taken off.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.bean.recharge.PayResult
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import com.dalsalor.yiyuan.bean.web.DataOfTime
import com.dalsalor.yiyuan.databinding.MoneyCardMainActivityBinding
import com.dalsalor.yiyuan.dialog.MoneyCardLotteryDialog
import com.dalsalor.yiyuan.dialog.UnSupportGameDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.main.user.fragment.MoneyCardPurchaseFragment
import com.dalsalor.yiyuan.main.user.fragment.MoneyCardSignInFragment
import com.dalsalor.yiyuan.main.user.viewmodel.AdvertViewModel
import com.dalsalor.yiyuan.main.user.viewmodel.MoneyCardMainViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppPackageUtils
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.ContextProvider
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.PayUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.norteria.kapaiougdt00.R
import app.download.DialogCallback
import common.AppConfigKeys
import app.util3.DeepLinkRouter
import popup.MoneyCardPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class MoneyCardMainActivity : BaseActivity() {

    companion object {
        /**
         * 启动页面
         */
        fun launch(act: Context) {
            // Nothing is started when the login check returns false, so callers cannot assume the
            // screen opened.
            if (!AppSessionHelper.checkLoginOrJump(act)) {
                return
            }
            act.startActivity(Intent(act, MoneyCardMainActivity::class.java))
        }
    }

    /**
     * Wall-clock millis from the last onStop; zero means no stop is pending, and onResume resets
     * it after use.
     */
    private var lastStopTime: Long = 0
    private var purchaseBeans: ArrayList<MoneyCardPurchaseBean>? = null
    /**
     * Makes the back-press lottery interception happen at most once per activity instance, since
     * only onCreate clears it.
     */
    private var lotteryShown: Boolean = false
    private var limitActivity: MoneyCardLimitActivitiesBean? = null
    /**
     * Set by every startPay and read later in paySucc, so it reflects the most recent payment
     * started, not necessarily the one that succeeded.
     */
    private var pendingRenewIsRenew: Boolean = false

    /**
     * advert
     */
    private var advertData: AdvertDataBean? = null

    var mApi: IWXAPI? = null

    private lateinit var viewBinding: MoneyCardMainActivityBinding
    // 倒计时
    private var activityTime: Long = 0

    private val moneyCardViewModel: MoneyCardMainViewModel by viewModels()
    private val advertViewModel: AdvertViewModel by viewModels()

    /**
     * Caches the last state applied to the status bar so the offset listener changes it only when
     * it flips. It starts true even though initWidget has already applied false, so the first
     * zero-offset callback applies false again.
     */
    private var lightStatusBar = true

    @SuppressLint("SetTextI18n")
    private fun getMemberInfoObserver(): Observer<MoneyCardMemberInfoBean> = Observer {

        // Status 0 is the only value that gets the sign-in page. Status 1 and any other value get
        // the purchase page, and only status 1 gets the open-card wording; every other status
        // reads as renew.
        val canPurchase: Boolean = it.userStatus != 0
        val buttonText: String = if (it.userStatus == 1) {
            "立即开通"
        } else {
            "立即续费"
        }
        viewBinding.tipText.text = buttonText

        // Each member-info emission replaces the list, and showPurchasePopup does nothing while
        // this is still null.
        purchaseBeans  = it.investCardVos
        // The listener captures this emission's bean, so re-observing replaces it with the newest
        // status used for tracking.
        viewBinding.tipText.setOnClickListener { _ ->
            if (it.userStatus == 1) {
                GGSMD.trackRawEvent("newcard_Pay_click_count", "新省钱卡-立即开通-点击量")
            } else {
                GGSMD.trackRawEvent("newcard_renew_click_count", "新省钱卡-立即续费-点击量")
            }
            showPurchasePopup(null,true, needJump = true, fromLimit = false)
        }

        // 卡状态
        if (it.userStatus == 1) {
            viewBinding.subtitleView.text = "未开通"
            viewBinding.ruleText.text = "开通即回本，每日再领50平台币"
        } else {
            if (it.userStatus == 0) {
                viewBinding.subtitleView.text = "有效期至${DateUtils.formatDate(it.vaildTime * 1000, DateUtils.DEFAULT_FORMAT)}"
            } else {
                viewBinding.subtitleView.text = "未开通"
            }
            // Integer division drops the remainder, e.g. receivedPtbNum 125 gives "累计领取¥12".
            val ptb = StringBuilder("累计领取").append("¥").append(it.receivedPtbNum / 10)
            val spannableString = SpannableString(ptb)
            // Index 5 is just past the four leading characters and the currency sign, so only the
            // amount digits (e.g. "12") get the 18dp size.
            spannableString.setSpan(AbsoluteSizeSpan(18, true), 5, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.ruleText.text = spannableString
        }

        // The purchase branch dereferences investCardVos with !!, so any nonzero status must come
        // with that list.
        val fragmentList: ArrayList<BTBaseFragment> = if (canPurchase) {
            // 未购买
            val purchaseFragment = MoneyCardPurchaseFragment.newInstance(purchaseBeans!!, it.monthlyTotal, this)
            purchaseFragment.setPurchaseOnClickListener(object : MoneyCardPurchaseFragment.PurchaseListener {
                override fun onPurchase() {
                    showUnsupportGames()
                }

                override fun onAdvertClick(advertBean: AdvertBean) {
                    this@MoneyCardMainActivity.onAdvertClick(advertBean)
                }

                override fun onCardItemClick(position: Int, bean: MoneyCardPurchaseBean) {
                    startPay(type = position, activityId = "", isRenew = false, purchaseBean = bean)
                }
            })
            arrayListOf(purchaseFragment)
        } else {
            val signInFragment = MoneyCardSignInFragment.newInstance(it)
            signInFragment.setOnSignInClickListener(object : MoneyCardSignInFragment.OnSignInClickListener {
                override fun onSignInClick() {
                    showUnsupportGames()
                }

                override fun onAdvertItemClicked(advert: AdvertBean) {
                    this@MoneyCardMainActivity.onAdvertClick(advert)
                }

                override fun onSignInSuccess() {
                    loadData()
                }

                override fun onExchangeSuccess() {
                    loadData()
                }
            })
            arrayListOf(signInFragment)
        }
        // Every emission builds a fresh fragment list and adapter, and updateFragmentAdvert then
        // pushes any cached advert into the new first fragment.
        fragments = fragmentList
        viewBinding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        viewBinding.viewPager.offscreenPageLimit = 0
        updateFragmentAdvert()
    }

    private fun getAdvertObserver(): Observer<AdvertDataBean> = Observer {
        // Only the first advert emission is kept; later ones still trigger a refresh but reuse the
        // cached data.
        advertData = advertData ?: it
        updateFragmentAdvert()
    }

    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1001 -> {
                    // The cast relies on goZFBPay, the only sender shown with tag 1001, putting
                    // the PayTask.payV2 result map in obj.
                    val payResult = PayResult((msg.obj as Map<String, String>))
                    when (payResult.resultStatus) {
                        "9000" -> {
                            showToast("支付宝充值成功")
                            paySucc()
                        }
                        "6001" -> showToast("充值取消")
                        else -> showToast("充值失败")
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Holds at most one fragment, the one built by the latest member-info emission;
     * updateFragmentAdvert looks only at its first entry.
     */
    private var fragments = arrayListOf<BTBaseFragment>()

    private var popupWindow: MoneyCardPopup? = MoneyCardPopup()

    /**
     * Non-empty means an order is waiting to be confirmed. The recharge observer sets it, onResume
     * queries it, and the payStatus observer clears it whatever the result code.
     */
    var wxPayOrderId: String = ""

    private fun getTimeObserver(): Observer<DataOfTime> = Observer {
        activityTime = it.time
        // A timed-out or non-positive time clears the shared countdown and hides the header; any
        // positive value is formatted into the title. activityTime is stored in both cases for
        // onResume.
        if (it.outTime || it.time <= 0) {
            ContextProvider.instance.setCountDown(0, isShow = false, isBack = true)
            viewBinding.headerLayout.isVisible = false
        } else {
            viewBinding.titleText.text = DateUtils.formatDuration(it.time, true)
        }
    }

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = MoneyCardMainActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Cleared on each creation so the forced lottery branch in the limit observer fires only
        // after paySucc sets it within this screen's lifetime.
        AppConfigKeys.forceUpdate = false
        lotteryShown = false
        activityTime = 0
        lastStopTime = 0
        initWidget()
        observeViewModels()
        loadData()
        val userData = UserManager.instance.getUserData()
        userData?.let {
            GGSMD.reportNewcardPageview(it.investCardUserStatus.status  == 1)
        }
    }

    private fun setStatusBarLight(isLight: Boolean) {
        StatusBarUtils.setLightStatusBar(this, isLight)
    }

    private fun initWidget() {
        setStatusBarLight(false)
        adjustStatusBarHeight()
        viewBinding.shareImage.setOnClickListener {
            val act = limitActivity
            // Same interception as onBackPressed: the first tap shows the lottery dialog instead
            // of closing when the activity has isShow, showType and activityType all equal to 1.
            if (act != null && !lotteryShown) {
                if (act.isShow == 1 && act.showType == 1 && act.activityType == 1) {
                    lotteryShown = true
                    showLotteryDialog(act)
                    return@setOnClickListener
                }
            }
            finish()
        }
        viewBinding.titleView.setOnClickListener {
            GGSMD.trackRawEvent("newcard_rule_click_count", "新省钱卡-规则说明-点击量")
            MoneyCardRuleActivity.start(this)
        }
        // Only code 0 counts as success, but the pending order id is dropped on every status so
        // onResume does not query it again.
        moneyCardViewModel.payStatus.observe(this) {
            if (it.code == 0) {
                showToast("购买成功")
                paySucc()
            }
            wxPayOrderId = ""
        }
        viewBinding.headerLayout.setOnClickListener {
            val act = limitActivity
            if (act != null) {
                GGSMD.trackCardLuckDrawFloatClick(act.activityId)
                showLotteryDialog(act)
            }
        }
    }

    override fun initViewProperty() { }

    private fun getLimitActivityObserver(): Observer<MoneyCardLimitActivitiesBean> = Observer {
        try {
            limitActivity = it
            // Branches are checked in order. A forced show after a renew payment wins, then an
            // immediate dialog for activityType 0, then a header with countdown, then a header
            // without it. Otherwise the header is hidden.
            if (it.isShow == 1 && it.status == 1 && AppConfigKeys.forceUpdate) {
                showLotteryDialog(it)
            } else if (it.isShow == 1 && it.activityType == 0 && it.showType == 1) {
                showLotteryDialog(it)
            } else if (it.isShow == 1 && it.showType == 0 && it.isCountDown == 1 && it.countDown.toLong() > 0) {
                viewBinding.headerLayout.isVisible = true
                viewBinding.titleText.isVisible = true
                startCountDown(it)
                GGSMD.trackCardLuckDrawFloatView(it.activityId)
            } else if (it.isShow == 1 && it.showType == 0 && it.isCountDown == 0  || it.status == 1) {
                viewBinding.headerLayout.isVisible = true
                viewBinding.titleText.isVisible = false
                GGSMD.trackCardLuckDrawFloatView(it.activityId)
            } else {
                viewBinding.headerLayout.isVisible = false
            }

            // The float icon is chosen independently of the branch above, so it is set even when
            // the header has just been hidden.
            if (it.isCountDown == 1 && it.countDown.toLong() > 0) {
                Glide.with(this).load(R.drawable.money_card_float_icon).into(viewBinding.backImage)
            } else {
                Glide.with(this).load(R.drawable.money_card_activities_float_no_time).into(viewBinding.backImage)
            }
        } catch (e: Exception) {
            // Any exception from the countdown conversion or the view updates is only logged,
            // which leaves limitActivity set but the header possibly half-updated.
            AppLogUtil.log("---MoneyCardMainActivity---","错误信息=$e")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModels() {
        moneyCardViewModel.userData.observe(this, getMemberInfoObserver())
        moneyCardViewModel.payData.observe(this, getRechargeObserver())
        advertViewModel.advertData.observe(this, getAdvertObserver())
        moneyCardViewModel.limitActivitiesLiveData.observe(this, getLimitActivityObserver())
        ContextProvider.instance.timeLiveData.observe(this, getTimeObserver())
    }

    private fun setTitleAlpha(alpha: Float) {
        viewBinding.setToolbarAlpha(alpha)
        viewBinding.middleDivider.alpha = alpha
    }

    private fun onAdvertClick(data: AdvertBean) {
        GGSMD.trackNewCardAdClick(data.id)
        val trackData = buildTrackData(bean = data)
        DeepLinkRouter.jumpByLinkType(this, data.linkType, data.linkUrl, 0, trackData)
    }

    private fun getRechargeObserver(): Observer<RechargeWrapData> = Observer {
        // An order id is recorded only when the response carries data, so onResume has something
        // to confirm when the user returns from an external payment app.
        it.data.data?.let { bean ->
            wxPayOrderId = bean.orderId
            PayUtils.instance.handlePayData(this@MoneyCardMainActivity, it)
        }
    }

    fun goZFBPay(url: String?) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on the IO dispatcher, and
        // the result map returns through payHandler as message 1001.
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            val result = alipay.payV2(url, true)
            val msg = Message()
            msg.what = 1001
            msg.obj = result
            payHandler.sendMessage(msg)
        }
        GlobalScope.launch(Dispatchers.IO){
            payRunnable.run()
        }
    }

    override fun onBackPressed() {
        val act = limitActivity
        // With a qualifying activity, the first back press opens the lottery dialog and the next
        // one leaves normally.
        if (act != null && !lotteryShown) {
            if (act.isShow == 1 && act.showType == 1 && act.activityType == 1) {
                lotteryShown = true
                showLotteryDialog(act)
                return
            }
        }
        super.onBackPressed()
    }

    private fun showPurchasePopup(bean: MoneyCardLimitActivitiesBean?, showHistory: Boolean, needJump: Boolean, fromLimit: Boolean) {
        // A new popup is created on each call and assigned to popupWindow, so onDestroy dismisses
        // only the latest one.
        purchaseBeans?.let { list ->
            popupWindow = MoneyCardPopup()
            popupWindow?.showWithoutIndex(this, viewBinding.root, list, showHistory, needJump)
            popupWindow?.setPopupOnClickListener(object : MoneyCardPopup.PopupItemListener {
                override fun onPopupConfirm(type: Int, purchaseBean: MoneyCardPurchaseBean) {
                    // From the lottery path, the payment ignores the card picked in the popup and
                    // renews the activity's cardId under its activityId. With a null bean nothing
                    // is paid, but the pick is still tracked with an empty id.
                    if (fromLimit) {
                        if (bean != null) {
                            startPay(type, bean.activityId, isRenew = true, MoneyCardPurchaseBean(bean.cardId))
                        }
                        GGSMD.trackNewCardPaymentPickClick(type, bean?.activityId ?: "")
                    } else {
                        startPay(type, "", isRenew = false, purchaseBean)
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed after super.onDestroy and then released so the popup reference does not
        // outlive the activity.
        popupWindow?.dismissPopup()
        popupWindow = null
    }

    override fun onPause() {
        super.onPause()
        //离开当前页  倒计时都为0
        ContextProvider.instance.setCountDown(0, isShow = false, isBack = true)
    }

    override fun onResume() {
        super.onResume()
        // Returning from an external payment app lands here. The 800 ms delay runs inside
        // lifecycleScope, so the query is dropped if the activity is destroyed first.
        if (wxPayOrderId.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(800)
                moneyCardViewModel.queryCardOrderStatus(wxPayOrderId, this@MoneyCardMainActivity)
            }
        }
        // Runs only after a real stop with a countdown running. For example, activityTime 600 and
        // a stop of 45,300 ms give tempTime 45, so the countdown restarts at 555.
        if (lastStopTime > 0 && activityTime > 0) {
            val nowStopTime = System.currentTimeMillis() - lastStopTime
            var tempTime = 0L
            lastStopTime = 0
            // The elapsed time counts only when positive, in seconds like activityTime; a negative
            // elapsed time (clock moved back) is ignored.
            if (nowStopTime > 0) {
                tempTime = nowStopTime / 1000
            }
            // 当前倒计时
            AppLogUtil.log("获取当前的时间","subTime=$tempTime,tempTime=$tempTime,activityTime=$activityTime, countTime= ${(activityTime - tempTime)}")
            ContextProvider.instance.setCountDown(activityTime - tempTime, true, false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Recorded on every stop and consumed by the next onResume, which is the only place it is
        // reset.
        lastStopTime = System.currentTimeMillis()
    }

    private fun startCountDown(act: MoneyCardLimitActivitiesBean) {
        try {
            // Starts the shared countdown hidden; the time observer then fills titleText as values
            // arrive.
            ContextProvider.instance.setCountDown(act.countDown.toLong(), isShow = false, isBack = false)
        } catch (e: Exception) {
            AppLogUtil.log("MoneyCardMainActivity","时间类型装换错误 e=$e")
        }
    }

    private fun adjustStatusBarHeight() {
        val layoutParams = viewBinding.vStatusBarTop.layoutParams
        // The status-bar spacer height also becomes the divisor that initAppBar uses for the title
        // alpha.
        layoutParams.height = BTApp.getStatusBarHeight(this)
        initAppBar(layoutParams.height.toFloat())
        viewBinding.vStatusBarTop.setLayoutParams(layoutParams)
    }

    fun paySucc() {
        // Carries whether the last payment started was a renew into the limit observer, which then
        // forces the lottery dialog once the reload below returns with status 1.
        AppConfigKeys.forceUpdate = pendingRenewIsRenew
        loadData()
    }

    private fun loadAdvert() {
        advertViewModel.getAdvertByPos("invest_card_activity", 0, this)
    }

    private fun loadData() {
        // Both requests answer through LiveData observers registered in observeViewModels, which
        // must therefore run before this on creation.
        moneyCardViewModel.fetchMemberInfo(this)
        moneyCardViewModel.fetchLimitActivities(this)
    }

    private fun startPay(type: Int, activityId: String, isRenew: Boolean, purchaseBean: MoneyCardPurchaseBean) {
        // Type 0 maps to tracking value 1 and payCard channel 1. Type 1 maps to value 2 and
        // channel 2, but only when WeChat is installed. Any other type is tracked but starts no
        // payment.
        val payType = if (type == 0) 1 else 2
        pendingRenewIsRenew = isRenew
        GGSMD.trackNewCardPayClick(payType, purchaseBean.cardName)
        when (type) {
            0 -> moneyCardViewModel.payCard(purchaseBean.cardId, 1 , activityId, isRenew, this)
            1 -> if (AppPackageUtils.isWeChatInstalled(BTApp.getContext())) {
                moneyCardViewModel.payCard(purchaseBean.cardId, 2 , activityId, isRenew, this)
            } else {
                showToast("未安装微信！")
            }
        }
    }

    private fun updateFragmentAdvert() {
        // With no cached advert this requests one instead, and the advert observer calls back here
        // once it arrives. If no fragment exists yet, the member-info observer pushes the advert
        // later.
        advertData?.let {
            if (fragments.isNotEmpty()) {
                val fragment = fragments.first()
                if (fragment is MoneyCardPurchaseFragment && advertData != null) {
                    fragment.setAdvertData(advertData!!)
                } else if (fragment is MoneyCardSignInFragment && advertData != null) {
                    fragment.updateAdverts(advertData!!)
                }
            }
        } ?: run {
            loadAdvert()
        }
    }

    private fun showUnsupportGames() {
        UnSupportGameDialog.show(this, type = 0)
        GGSMD.trackRawEvent("newcard_Gamelist_click_count", "新省钱卡-不可用名单-点击量")

    }

    private fun initAppBar(height:Float) {
        setTitleAlpha(0f)
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val alpha = abs(verticalOffset) / height
            // Only an exact zero offset counts as fully expanded; any scroll at all switches the
            // title and the status bar.
            if (alpha == 0f) {
                setTitleAlpha(0f)
                // 切换状态栏为白色
                if (lightStatusBar) {
                    setStatusBarLight(false)
                    lightStatusBar = false
                }
            } else {
                setTitleAlpha(alpha)
                // 切换状态栏为黑色
                if (!lightStatusBar) {
                    setStatusBarLight(true)
                    lightStatusBar = true
                }
            }
        })
    }

    private fun buildTrackData(bean: AdvertBean): TrackData {
        // Tracking data carries the advert's title and its id as a string alongside the defaults.
        return TrackData.create()
            .withDefaults()
            .withName(bean.advertTitle)
            .withId(bean.id.toString())
    }

    private fun showLotteryDialog(lotteryData: MoneyCardLimitActivitiesBean) {
        MoneyCardLotteryDialog(this, lotteryData, object : DialogCallback {

            override fun close() {
                try {
                    // When the dialog closes, the header is restored much as in the limit
                    // observer's countdown branches, but without checking isShow or showType.
                    if (lotteryData.isCountDown == 1 && lotteryData.countDown.toLong() > 0) {
                        viewBinding.headerLayout.isVisible = true
                        viewBinding.titleText.isVisible = true
                        startCountDown(lotteryData)
                        GGSMD.trackCardLuckDrawFloatView(lotteryData.activityId)
                    } else if (lotteryData.isCountDown == 0 || lotteryData.status == 1) {
                        viewBinding.headerLayout.isVisible = true
                        viewBinding.titleText.isVisible = false
                        GGSMD.trackCardLuckDrawFloatView(lotteryData.activityId)
                    }
                } catch (e: Exception) {
                    AppLogUtil.log("---MoneyCardMainActivity---", "关闭弹窗时错误信息=$e")
                }
            }

            override fun onBuyClick() {
                // Buying straight from the dialog always uses type 0 and pays as a renew of the
                // activity's cardId.
                startPay(0, lotteryData.activityId, isRenew = true, MoneyCardPurchaseBean(lotteryData.cardId))
            }

            override fun onClick() {
                // Opens the popup without history or jump in limit mode, so the confirm path
                // renews the activity card.
                showPurchasePopup(lotteryData, false, needJump = false, fromLimit = true)
            }

            override fun onRefreshMemberInfo() {
                // Refreshes only member info; limit activities are not re-fetched here.
                moneyCardViewModel.fetchMemberInfo(this@MoneyCardMainActivity)
            }
        }).show()
    }
}
