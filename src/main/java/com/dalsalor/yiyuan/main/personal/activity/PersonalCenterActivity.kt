/*
 * Shows a user's profile page for an open id passed in the launching intent: a header with
 * counters, signature, title badges and banner, a collapsing app bar whose scroll fades the header
 * and top bar, and five tabbed fragment pages. onCreate inflates the binding, initView wires views
 * and listeners, and observeViewModels then subscribes to PersonalDetailVM's LiveData and starts
 * the first fetch. Detail results land in the binding variable personalDetail and in URL fields
 * that later click handlers read. onPause marks the page stale so onResume fetches again, and
 * follow and signature edits go through the view model and come back through its LiveData.
 */
package com.dalsalor.yiyuan.main.personal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backpress.BackPressHelper
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult
import com.dalsalor.yiyuan.bean.personal.PersonalLabelsBean
import com.dalsalor.yiyuan.bean.report.ReportBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBinding
import com.dalsalor.yiyuan.dialog.ReportDialog
import com.dalsalor.yiyuan.dialog.nim.SignatureSettingDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.TabAdapter
import com.dalsalor.yiyuan.main.home.view.PersonalLabelDecoration
import com.dalsalor.yiyuan.main.personal.adapter.PersonalLabelAdapter
import com.dalsalor.yiyuan.main.personal.fragment.CommunityPostFragment
import com.dalsalor.yiyuan.main.personal.fragment.GameEvaluationFragment
import com.dalsalor.yiyuan.main.personal.fragment.PersonalCollectFragment
import com.dalsalor.yiyuan.main.personal.fragment.PersonalFilesFragment
import com.dalsalor.yiyuan.main.personal.fragment.ReplyFragment
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalDetailVM
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalFilesVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.BarUtil
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.TabStyleUtils
import com.google.android.material.appbar.AppBarLayout
import com.norteria.kapaiougdt00.R
import imageloader.loadImageOrPlaceholder
import kotlin.math.abs
import app.util3.MessageUtil

class PersonalCenterActivity : BaseActivity() {

    /**
     * Tracks the last flag passed to setStatusBarLight from the scroll listener, so the call is
     * only made when the header crosses between fully expanded and scrolled. It starts true
     * although onCreate sets the bar to false, so the first zero-offset callback calls
     * setStatusBarLight(false) once more and brings the flag in line.
     */
    private var lightStatusBar = true
    /**
     * Set in onPause and cleared after a fetch. Because observeViewModels clears it, the first
     * onResume after onCreate does not fetch a second time.
     */
    private var needsRefresh = false
    private var userOpenId: String = ""
    /**
     * Tab titles, also sent to analytics by tab position. Their order must match the order the
     * fragments are put into fragmentMap in initView.
     */
    private val titleList = arrayListOf("主页", "帖子", "回复", "评价", "收藏")
    /**
     * Both URLs stay empty until the first detail result arrives. The dress-up button checks for
     * blank before using its URL.
     */
    private var dressUpUrl = ""
    private var communityCoinUrl = ""
    private var labelAdapter: PersonalLabelAdapter? = null
    private val labelList = arrayListOf<PersonalLabelsBean>()
    private var signatureDialog: SignatureSettingDialog? = null
    private var trackData = PersonalCenterActivity::class.java.simpleName.let {
        TrackData.create(it, it)
    }

    /**
     * Both view models are scoped to this activity, so the tab fragments can share them with it.
     */
    private val detailViewModel by viewModels<PersonalDetailVM>()
    private val filesViewModel by viewModels<PersonalFilesVM>()
    lateinit var binding: ActivityPersonalCenterBinding

    override fun initViewProperty() {}

    override fun initData() {}

    private fun initView() {
        // A missing or empty open id shows an error tip and finishes the activity. onCreate still
        // goes on to call observeViewModels afterwards.
        userOpenId = intent.getStringExtra(OPEN_ID) ?: ""
        if (TextUtils.isEmpty(userOpenId)) {
            MessageUtil.showMessageWithContext(this, getString(R.string.tip_get_user_error))
            finish()
            return
        }
        labelAdapter = PersonalLabelAdapter(labelList)
        binding.postList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.postList.adapter = labelAdapter
        binding.postList.addItemDecoration(PersonalLabelDecoration(DimensionUtils.dpToPx(this, 24)))
        TabStyleUtils.applyCustomTabTextStyles(binding.personalCenterTabsTitle, 15f, 14f)
        // 绑定点击事件
        labelAdapter?.setListener(object : PersonalLabelAdapter.OnLabelClickListener {
            override fun onLabelClick(bean: PersonalLabelsBean) {
                // Types match those given in buildLabels. Type 2 (likes) has no branch, so tapping
                // it does nothing.
                when (bean.type) {
                    0 -> {
                        WebActivity.jump(this@PersonalCenterActivity,
                            "https://share.example/personal/ta/concerns/$userOpenId".let {
                                if (detailViewModel.personalDetailResult.value?.oneself == 1) "https://share.example/personal/my/concerns/$userOpenId" else it
                            }, trackData)
                        // personalDetail is null until the first detail result, so the analytics
                        // call is skipped before then.
                        binding.personalDetail?.focusTotal?.let { AnalyticsEvents.trackFollowListClick(it) }
                    }

                    1 -> {
                        WebActivity.jump(this@PersonalCenterActivity,
                            "https://share.example/personal/fans/$userOpenId", trackData)
                        binding.personalDetail?.fansTotal?.let { AnalyticsEvents.trackProfileFansClick(it) }
                    }

                    3 -> {
                        WebActivity.jump(
                            this@PersonalCenterActivity,
                            AppUtils.appendOpenId(communityCoinUrl, userOpenId)
                        )
                        binding.personalDetail?.communityCoinTotal?.let { AnalyticsEvents.profileComCurrencyClick(it, selfString()) }
                    }
                }
            }

        })
        // A linked map keeps insertion order, so pager positions 0 to 4 line up with titleList
        // indices 0 to 4. onTabSelected relies on this alignment to look up the title.
        val fragmentMap = linkedMapOf<String, Fragment>()
        fragmentMap[titleList[0]] = PersonalFilesFragment.newInstance(userOpenId)
        fragmentMap[titleList[1]] = CommunityPostFragment.newInstance(userOpenId)
        fragmentMap[titleList[2]] = ReplyFragment.newInstance(userOpenId)
        fragmentMap[titleList[3]] = GameEvaluationFragment.newInstance(userOpenId)
        fragmentMap[titleList[4]] = PersonalCollectFragment.newInstance(userOpenId)

        val tabAdapter = TabAdapter(supportFragmentManager, fragmentMap)
        binding.viewPager.adapter = tabAdapter
        // 设置预加载的页数
        binding.viewPager.offscreenPageLimit = 5
        // ViewPager 滑动监听
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // 关联 TabLayout 和 ViewPager
        binding.personalCenterTabsTitle.setupWithViewPager(binding.viewPager)

        binding.personalCenterTabsTitle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    AnalyticsEvents.reportProfileTabClick(titleList[position], selfString())
                    AnalyticsEvents.reportProfileTabView(titleList[position], selfString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Posted so that it runs after the tab views have been laid out. The padding is given in
        // raw pixels, not dp.
        binding.personalCenterTabsTitle.post {
            for (i in 0..binding.personalCenterTabsTitle.tabCount) {
                val tab = binding.personalCenterTabsTitle.getTabAt(i)
                tab?.let { TabLayout.tabText(it) }?.setPadding(12, 0, 12, 0)
            }
            binding.personalCenterTabsTitle.postInvalidate()
        }
        val params: ViewGroup.LayoutParams = binding.statusBarTop.layoutParams
        // Sizes the placeholder view to the real status bar height. The placeholder's alpha is
        // then faded in with the title while scrolling.
        params.height = BTApp.getStatusBarHeight(this)
        binding.statusBarTop.layoutParams = params
        // 绑定点击事件
        binding.topBarBinding.backButton.setOnClickListener { finish() }
        // 更多按钮点击事件 打开举报页面
        binding.topBarBinding.reportButton.setOnClickListener {
            ReportDialog.openReportPage(
                this,
                ReportBean("0", 4, userOpenId)
            )
            AnalyticsEvents.reportProfileMoreClick()
        }
        binding.dressUpButton.setOnClickListener {
            if (AppUtils.isBlank(dressUpUrl)) {
                MessageUtil.showMessage("数据异常,请重新进入个人主页~")
                return@setOnClickListener
            }
            WebActivity.jump(
                this,
                AppUtils.appendOpenId(dressUpUrl, userOpenId)
            )
            AnalyticsEvents.reportProfileWindowClick()
        }
        // 更新 tool bar 高度,留出状态栏的间距
        setupHeaderSpacing()
    }

    private fun setupHeaderSpacing() {
        // The total of 50dp plus BarUtil's toolbar height is used both as the toolbar's height and
        // as the scroll distance over which the header fades.
        val height = DimensionUtils.dpToPx(this, 50)
        val status = BarUtil.getToolbarHeight(this)
        val total = height + status
        addOffsetListener(total.toFloat())
        postHeaderHeight(total)
    }

    private fun addOffsetListener(maxOffset: Float) {
        // Starts in the expanded look: the background and badge are fully opaque and the title and
        // status bar placeholder are hidden.
        updateHeaderAlpha(1f, 0f)

        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, offset ->
                val abs = abs(offset)
                // The offset from AppBarLayout is zero or negative while collapsing. For example,
                // with maxOffset 200 px and offset -50, ratio is 0.25, giving 0.75 alpha for the
                // bar side and 0.25 for the title side.
                val ratio = abs / maxOffset

                // Only an exact zero counts as expanded. Any scroll at all switches the status bar
                // flag to true.
                if (ratio == 0f) {
                    updateHeaderAlpha(1f, 0f)
                    if (lightStatusBar) {
                        setStatusBarLight(false)
                        lightStatusBar = false
                    }
                } else {
                    updateHeaderAlpha(1 - ratio, ratio)
                    if (!lightStatusBar) {
                        setStatusBarLight(true)
                        lightStatusBar = true
                    }
                }
                // Receives the absolute scroll distance, not the ratio, because its threshold is
                // measured in pixels.
                updateTitleBarVisibility(maxOffset, abs)
            }
        )
    }

    private fun updateHeaderAlpha(
        barAlpha: Float,
        titleAlpha: Float
    ) {
        // barAlpha drives the badge and the banner background, and titleAlpha drives the header
        // and the status bar placeholder. The two move in opposite directions as the header
        // scrolls.
        binding.topBarBinding.setBadgeAlpha(barAlpha)
        binding.topBarBinding.setHeaderAlpha(titleAlpha)
        binding.statusBarTop.alpha = titleAlpha
        binding.personalCenterBg.alpha = barAlpha
    }

    private fun updateTitleBarVisibility(
        maxOffset: Float,
        offset: Int
    ) {
        // The collapsed header (avatar row) appears only after the scroll passes maxOffset by
        // another 42dp. Below that threshold it is hidden.
        val threshold = maxOffset + DimensionUtils.dpToPx(this, 42)
        if (offset > threshold) {
            binding.topBarBinding.headerLayout.visibility = View.VISIBLE
            // Avatar alpha rises from 0 at the threshold and reaches 1 about 31dp further on. It
            // keeps growing past 1 if the scroll goes further.
            val percent = (offset - threshold) / DimensionUtils.dpToPx(this, 31)
            binding.topBarBinding.setAvatarAlpha(percent)
        } else {
            binding.topBarBinding.headerLayout.visibility = View.GONE
        }
    }

    private fun postHeaderHeight(height: Int) {
        // Deferred with post so the height is applied after the toolbar has its layout params from
        // the current layout pass.
        binding.toolbar.post {
            binding.toolbar.layoutParams =
                binding.toolbar.layoutParams.apply { this.height = height }
        }
    }

    private fun detailObserver(): Observer<PersonalDetailResult> {
        return Observer { detail ->
            dressUpUrl = detail.dressUpUrl
            communityCoinUrl = detail.communityCoinJumpUrl
            buildLabels(detail)
            // Only the owner sees the editable signature with the edit icon. Other viewers get
            // plain text limited to two lines.
            if (detail.oneself == 1) showEditableSignature(detail.membersDesc)
            else showSignatureText(detail.membersDesc)
            binding.personalCenterBg.loadImageOrPlaceholder(detail.banner)
            // 头衔
            if (detail.memberIdentityList != null && detail.memberIdentityList.isNotEmpty()) {
                binding.titleRecycler.visibility = View.VISIBLE
                binding.titleRecycler.setData(detail.memberIdentityList)
                binding.titleRecycler.setupListener(
                    (this),
                    0,
                    8,
                    createDownloadTrack(),
                    UserTitleRecycleView.MemberTitleDetailParams(AppSessionHelper.getUserId())
                )
            } else {
                binding.titleRecycler.visibility = View.GONE
            }
            // Set after the other views are updated. toggleFollow, focusStatusObserver and the
            // label click analytics all read this variable, so they do nothing until it is set.
            binding.personalDetail = detail
            // 埋点
            AnalyticsEvents.reportProfilePageView(detail.getReportLevel(),detail.getCommunityLevel(),detail.getReportPeopleEnter())
        }
    }

    private fun createDownloadTrack(): TrackData = PersonalCenterActivity::class.java.simpleName.let {
        TrackData.create(it, it)
    }

    /**
     * Fires when a signature update succeeds. It redraws the editable signature with the new text
     * and closes the edit dialog.
     */
    private fun signatureObserver(): Observer<String> {
        return Observer {
            showToast(getString(R.string.modify_success))
            showEditableSignature(it)

            signatureDialog?.dismiss()
            AnalyticsEvents.reportSignatureSaveClick(true)
        }
    }

    private fun buildLabels(result: PersonalDetailResult) {
        // Rebuilt from scratch on each detail result. The type numbers 0 to 3 are what the label
        // click handler in initView switches on.
        labelList.clear()
        val item1 = PersonalLabelsBean("关注", result.focusTotal, 0)
        val item2 = PersonalLabelsBean("粉丝", result.fansTotal, 1)
        val item3 = PersonalLabelsBean("获赞", result.praiseTotal, 2)
        val item4 = PersonalLabelsBean("源币", result.communityCoinTotal, 3)
        labelList.add(item1)
        labelList.add(item2)
        labelList.add(item3)
        labelList.add(item4)
        labelAdapter?.notifyDataSetChanged()
    }

    private fun showSignatureText(signature: String?) {
        // Null or empty signatures fall back to the default signature string.
        val text = if (TextUtils.isEmpty(signature)) getString(R.string.default_signature) else signature
        binding.levelText.maxLines = 2
        binding.levelText.ellipsize = TextUtils.TruncateAt.END
        binding.levelText.text = text
    }

    private fun showEditableSignature(text: String) {
        // The last four characters "icon" are a slot that the spans below turn into a clickable
        // edit image. Both the truncation and the span ranges depend on this suffix.
        val extraMark = " icon"
        val style2: String = if (TextUtils.isEmpty(text)) {
            "${getString(R.string.default_signature)}$extraMark"
        } else {
            val textM = binding.levelText.paint.measureText(text)
            val max = DimensionUtils.getScreenWidth(this) - DimensionUtils.dpToPx(this,34)
            // Text wider than two lines is cut by width ratio. For example, text 90 chars long
            // measuring 3 × max gives cut = 60. The 6-char suffix "… icon" replaces its last 6
            // chars, leaving 54 chars of text plus the suffix.
            if(textM > 2*max){
                // The cut assumes characters of roughly equal width, so the result only
                // approximates two lines.
                val cut = ((2*max / textM) * text.length).toInt()
                val tmp = text.subSequence(0, cut).toString()
                val removePart = "…$extraMark"
                val trimmed = tmp.subSequence(0, tmp.length - removePart.length).toString()
                "$trimmed${removePart}"
            }else{
                text + extraMark
            }
        }

        val spannable = SpannableString(style2)
        val mark = "icon"
        // The clickable span covers only the trailing "icon" characters. Any dialog already open
        // is closed first, and the new one is seeded with the full untruncated text.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                dismissSignatureDialog()
                val activity = this@PersonalCenterActivity
                signatureDialog = SignatureSettingDialog(activity, text) { richText ->
                    detailViewModel.updateSignature(richText, activity)
                }
                signatureDialog?.show()
                AnalyticsEvents.reportModifySignatureClick()
            }
        }, style2.length - mark.length, style2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val image = ContextCompat.getDrawable(this, R.drawable.icon_personal_edit_signature)
        // If the drawable cannot be loaded, the literal "icon" text stays visible but is still
        // clickable.
        if (image != null) {
            val size = DimensionUtils.intDpToPxWithContext(14, this)
            image.setBounds(0, 0, size, size)
            spannable.setSpan(
                ImageSpan(image, DynamicDrawableSpan.ALIGN_BOTTOM),
                style2.length - mark.length,
                style2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.levelText.text = spannable
        // Without LinkMovementMethod, the TextView would not send taps to the ClickableSpan.
        binding.levelText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun dismissSignatureDialog() {
        // The reference is cleared even when the dialog is not showing, so each edit click builds
        // a fresh dialog.
        if (signatureDialog?.isShowing == true) signatureDialog?.dismiss()
        signatureDialog = null
    }

    private fun focusStatusObserver(): Observer<Int> {
        // Results that arrive before any detail exists are dropped. Setting the same object again
        // makes the binding re-evaluate its expressions with the new focusStatus.
        return Observer { status ->
            val detail = binding.personalDetail
            if (detail != null) {
                detail.focusStatus = status
                binding.personalDetail = detail
            }
        }
    }

    override fun onBackPressed() {
        // The helper is given the pager and can consume the back press itself. The activity only
        // finishes when the helper returns false.
        if (BackPressHelper.handleBackPress(binding.viewPager)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Labels analytics events with whether the profile is the viewer's own. Before the detail
     * loads, it always reports the other-user label.
     */
    fun selfString(): String = if (detailViewModel.personalDetailResult.value?.oneself == 1) "自己" else "他人"

    private fun setStatusBarLight(flag: Boolean) {
        StatusBarUtils.setLightStatusBar(this, flag)
    }

    /**
     * Must run after initView, because the fetches below use userOpenId, which initView sets.
     */
    private fun observeViewModels() {
        detailViewModel.personalDetailResult.observe(this, detailObserver())
        detailViewModel.updateSignatureResult.observe(this, signatureObserver())
        detailViewModel.followMemberResult.observe(this, focusStatusObserver())

        // Both the info area and the top bar follow button toggle the follow state.
        binding.infoLayout.setOnClickListener { toggleFollow() }
        binding.topBarBinding.followButton.setOnClickListener { toggleFollow() }
        // 请求个人详情
        loadDetail()
        // 个人相关文件
        filesViewModel.fetchPersonalFiles(userOpenId)
        filesViewModel.fetchPersonalMedals(userOpenId)
        // 清除刷新标记
        needsRefresh = false
    }

    private fun toggleFollow() {
        // Users who are not logged in are sent to login by the helper, and nothing else happens.
        if (!AppSessionHelper.checkLoginOrJump(this)) return
        binding.personalDetail?.let { detail ->
            val newFocus = if (detail.focusStatus == 0) 1 else 0
            detailViewModel.followMember(userOpenId, newFocus, this)
            if (detail.focusStatus == 0) {
                // Analytics are chosen by the status before the toggle: a follow event when it was
                // 0, and an unfollow event otherwise.
                AnalyticsEvents.trackProfileFollowClick(detail.getReportLevel(), detail.getCommunityLevel(), detail.getReportPeopleEnter())
            } else {
                AnalyticsEvents.reportProfileUnfollowClick()
            }
        }
    }

    private fun loadDetail() {
        detailViewModel.getPersonalDetail(0, userOpenId, 0, this)
    }

    override fun onPause() {
        super.onPause()
        // Marks the data as possibly stale, so returning from a web page or dialog triggers a
        // fresh detail fetch in onResume.
        needsRefresh = true
    }

    override fun onResume() {
        super.onResume()
        // 请求个人详情
        if (needsRefresh) {
            loadDetail()
            needsRefresh = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the status bar before any content is shown. This matches the expanded-header state
        // that addOffsetListener starts with.
        setStatusBarLight(false)
        // binding is lateinit and must be assigned here, before initView and observeViewModels
        // read it.
        binding = ActivityPersonalCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observeViewModels()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open signature dialog when the activity is destroyed and drops the reference
        // to it.
        dismissSignatureDialog()
    }

    companion object {
        const val OPEN_ID = "open_id"

        /**
         * Entry point for callers. The open id is passed under OPEN_ID, which initView reads back
         * from the intent.
         */
        fun start(context: Context, openId: String) {
            context.startActivity(Intent(context, PersonalCenterActivity::class.java).putExtra(OPEN_ID, openId))
        }
    }
}
