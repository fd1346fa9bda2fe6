/*
 * Runs the post editor screen. It passes the launch extras to EditPostVM.init, then draws whatever
 * the view model publishes through LiveData observers: category chips, a two-page ViewPager2 (page
 * 0 Daily, page 1 Strategy) rebuilt from a draft or a community detail, a loading dialog, a sync
 * checkbox and the selected-community header. User actions go back into the view model: commit
 * emits a reset event, a type switch may ask for confirmation and then deletes the old draft, and
 * a picked community returns from SearchCommunityActivity through an activity result launcher. The
 * window is drawn edge to edge, so spacer views track the status bar, navigation bar and keyboard
 * heights, and the community/category area hides while the keyboard is up. onStop saves the
 * current page, and the draft observer reuses it when the draft has no type.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.request.ImageRequest
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.databinding.ActEditPostBinding
import com.dalsalor.yiyuan.databinding.DialogLoadingBinding
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.dialog.LoadingDialog
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.PostCategoryAdapter
import com.dalsalor.yiyuan.main.community.adapter.vp.EditPostPagerAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.EditPostVM
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StatusBarUtils
import app.util3.MessageUtil
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class EditPostActivity : BaseActivity() {

    companion object {
        /**
         * 启动编辑帖子页面，传入[reqCode]时以[startActivityForResult]方式启动。
         *
         * [canChooseCommunity] 是否可以选择社区
         */
        fun start(
            activity: Activity,
            canChooseCommunity: Boolean,
            objId: String? = null,
            circleId: String? = null,
            communityId: String? = null,
            articleId: String? = null,
            reqCode: Int? = null,
            communityModules: List<CommunityModule>? = null
        ) {
            // The extra keys must match those read in initData and canChooseCommunity. The modules
            // list is copied into an ArrayList because putParcelableArrayListExtra takes that
            // type. A null list stays null.
            val intent = Intent(activity, EditPostActivity::class.java)
                .putExtra("obj_id", objId)
                .putExtra("circleId", circleId)
                .putExtra("communityId", communityId)
                .putExtra("article_id", articleId)
                .putParcelableArrayListExtra("community_modules", communityModules?.let { ArrayList(it) })
                .putExtra("can_choose_community", canChooseCommunity)
            // With a request code, the caller gets RESULT_OK from the commentResult observer once
            // a publish succeeds.
            if (reqCode != null) {
                activity.startActivityForResult(intent, reqCode)
                return
            }

            activity.startActivity(intent)
        }
    }

    /**
     * Lazy, so setContentView in onCreate and every later reference share one inflated binding.
     */
    private val binding by lazy { ActEditPostBinding.inflate(layoutInflater, null, false) }
    private val viewModel: EditPostVM by viewModels()

    private val loadingDialog by lazy { LoadingDialog(this, DialogLoadingBinding.inflate(layoutInflater)) }

    /**
     * 返回时启动的job，再次返回时先取消，防止多次调用时出现多次回调的情况。
     */
    private var backJob: Job? = null

    override fun initData() {
        // The pair's first value is passed as the title to buildTrackData. The second is the
        // publish result, whose message is shown whether it failed or not.
        viewModel.commentResult.observe(this) {
            val commentResult = it.second
            MessageUtil.showMessage(commentResult.message)

            // On failure the screen stays open and no result is set, so the user can edit and
            // retry.
            if (commentResult.isFail) {
                return@observe
            }

            // 不存在articleId时才跳转
            if (!viewModel.hasArticleId()) {
                // A null articleUrl skips navigation, but the result is still set and the screen
                // still finishes.
                commentResult.data.articleUrl?.let { url ->
                    if (url.startsWith("https://share.community.example/game/community/post/detail/")) {
                        // Post-detail links with this prefix open in the native detail page and
                        // get track data. Any other URL opens in WebActivity.
                        CommunityDetailActivity.openFromUrl(this, url, buildTrackData(it.first, url))
                    } else {
                        WebActivity.jump(this, url)
                    }
                }
            }

            setResult(RESULT_OK)
            finish()
        }

        // Each emission installs a new adapter over the emitted list. The click handler below
        // mutates that same list in place.
        viewModel.modules.observe(this) { modules ->
            val showTitle = !canChooseCommunity

            binding.rvCategory.adapter = PostCategoryAdapter(showTitle, modules) {
                GGSMD.trackPostPlateClick(
                    viewModel.communityId,
                    viewModel.objId,
                    viewModel.circleId,
                    EditPostType.Daily.publishTopicType,
                    it.moduleName,
                )

                // The refresh is triggered before the selection flags change below.
                viewModel.triggerRefresh()

                // Selection is by equality with the clicked module, so only that one stays
                // selected. For example, clicking the second of three modules gives false, true,
                // false.
                for (module in modules) {
                    module.isSelected = module == it
                }

                binding.rvCategory.adapter?.notifyDataSetChanged()
            }
            // Shows the bar only if the list is non-empty (see updateCategoryVisibility).
            updateCategoryVisibility(show = true)
        }

        viewModel.draft.observe(this) {
            // Both this observer and communityDetail replace the pager adapter, so whichever emits
            // last sets the pages.
            binding.vp2.adapter = EditPostPagerAdapter(this, it)

            // A draft postType of 1 opens page 0 (Daily) and 2 opens page 1 (Strategy). Any other
            // value, including a null draft, falls back to the page index saved in onStop, or 0 if
            // none was saved.
            val i = when (it?.postDraft?.postType) {
                1 -> 0
                2 -> 1
                else -> MmkvPrefs.getIntWithDefault("key_main_cloud_hook_tip", 0) // 只记上一次用户選擇
            }

            binding.vp2.setCurrentItem(
                i,
                false
            )
        }

        viewModel.communityDetail.observe(this) {
            // The fallback here is always page 0, not the saved page.
            binding.vp2.adapter = EditPostPagerAdapter(this, it)

            val i = when (it?.publishType) {
                1 -> 0 // 这里相对上面时反过来的，因为接口time约定是1—日常，0—攻略
                0 -> 1
                else -> 0
            }

            binding.vp2.setCurrentItem(
                i,
                false
            )
        }

        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // The value is discarded; the observer only keeps the LiveData observed.
        viewModel.refreshTrigger.observe(this) {
            ignore(it)
        }

        viewModel.syncEnabled.observe(this) {
            binding.vgSync.isVisible = it
        }

        // Each emission sets the box, then installs a listener that writes the new state to the
        // view model. It then reads syncChecked back to report 1 for checked or 2 for unchecked.
        viewModel.syncChecked.observe(this) {
            binding.syncCb.setChecked(it)
            binding.syncCb.setOnCheckedChangeListener { isChecked ->
                viewModel.setSyncChecked(isChecked)
                GGSMD.reportPostSyncChatClick(
                    viewModel.communityId,
                    viewModel.objId,
                    viewModel.circleId,
                    currentType?.publishTopicType,
                    if (viewModel.syncChecked.value!!) 1 else 2
                )
            }
        }

        // A null config shows the "select community" hint and hides the selected-community row.
        // The logo request and the name are still set, with null values.
        viewModel.topConfig.observe(this) {
            val show = it != null

            binding.vgSelectCommunityHint.isVisible = !show
            binding.vgSelectedCommunity.isVisible = show

            val communityLogo = it?.communityLogo
            val context = binding.ivCommunityLogo.context
            val request = ImageRequest.Builder(context).data(communityLogo).target(binding.ivCommunityLogo).build()
            Coil.imageLoader(context).enqueue(request)

            binding.tvCommunityName.text = it?.androidCommunityName
        }

        // Called after every observer above is registered, so the first values emitted from init
        // reach the UI.
        viewModel.init(
            intent.getStringExtra("obj_id"),
            intent.getStringExtra("circleId"),
            intent.getStringExtra("communityId"),
            intent.getStringExtra("article_id"),
            intent.getParcelableArrayListExtra("community_modules"),
            canChooseCommunity
        )
    }

    override fun initViewProperty() {
        setupWindowInsets()

        // Swiping is disabled, so pages change only through setCurrentItem in the observers and in
        // switchPage.
        binding.vp2.isUserInputEnabled = false
        binding.rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // 根据当前页面改变类型文案
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The title shows the current type and the switch button shows the other one.
            // Positions other than 0 and 1 leave both texts unchanged.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        binding.tvTitle.text = EditPostType.Daily.title
                        binding.tvSwitch.text = EditPostType.Strategy.title
                    }
                    1 -> {
                        binding.tvTitle.text = EditPostType.Strategy.title
                        binding.tvSwitch.text = EditPostType.Daily.title
                    }
                }
            }
        })

        // Read from the launch extra; false when the extra is absent.
        binding.vgPublishToCommunity.isVisible = canChooseCommunity

        binding.btnBack.setOnClickListener { onBackPressed() }
        // Commit doesn't publish here; it emits an event on the view model, and the outcome comes
        // back through commentResult.
        binding.btnCommit.setOnClickListener { viewModel.emitResetEvent() }
        binding.vgSwitch.setOnClickListener { handleTypeSwitchClick() }
        binding.vgSelectCommunityHint.setOnClickListener { onSearchCommunityClick() }
        binding.btnClearCommunity.setOnClickListener { handleClearCommunityClick() }
    }

    /**
     * The parameter is shadowed: the bar shows only when requested and modules exist and are
     * non-empty. With the keyboard up it is hidden whatever the modules are.
     */
    private fun updateCategoryVisibility(show: Boolean) {
        val modules = viewModel.modules.value
        val show = show && modules != null && modules.isNotEmpty()
        binding.vgCategory.isVisible = show
    }

    override fun onStop() {
        super.onStop()
        // Saves the page index that the draft observer uses as its fallback when the draft has no
        // known post type.
        MmkvPrefs.putInt("key_main_cloud_hook_tip", binding.vp2.currentItem)
    }

    /**
     * super isn't called, so back only finishes after viewModel.waitReply() returns.
     * lifecycleScope cancels the job if the activity is destroyed first.
     */
    override fun onBackPressed() {
        backJob?.cancel()
        backJob = lifecycleScope.launch {
            viewModel.waitReply()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        StatusBarUtils.setLightStatusBar(this, true)
        // With decor not fitting system windows, content draws under the bars, hence the spacer
        // views sized in setupWindowInsets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

    /**
     * Maps the pager index to a type. Any other index gives null, which makes
     * handleTypeSwitchClick do nothing.
     */
    private val currentType: EditPostType?
        get() = when (binding.vp2.currentItem) {
            0 -> EditPostType.Daily
            1 -> EditPostType.Strategy
            else -> null
        }

    /**
     * 处理状态栏、导航栏和键盘的占位。
     */
    private fun setupWindowInsets() {

        /**
         * 页面不适配系统窗口，需要为状态栏占位。
         */
        binding.viewSystemBar.apply {
            val params = layoutParams
            params.height = StatusBarUtils.getStatusBarHeight()
            layoutParams = params
        }

        // The nav-bar spacer takes the bottom navigation inset. The insets are returned unconsumed
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
            // 为导航栏占位
            val navigationBarBottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            binding.viewNavigatorBar.apply {
                val params = layoutParams
                params.height = navigationBarBottom
                layoutParams = params
            }
            windowInsets
        }

        // The IME bottom inset also covers the navigation bar area, so the nav spacer height is
        // subtracted and the result floored at 0. With an IME bottom of 900 and a nav spacer of
        // 120, the gap is 780; an IME bottom of 80 gives 0.
        val getGap = { i: Int ->
            // 根据键盘高度调整占位
            val params = binding.viewKeyboardGap.layoutParams
            params.height = max(i - binding.viewNavigatorBar.height, 0)
            Log.d(TAG, "onProgress: ${params.height}")
            binding.viewKeyboardGap.layoutParams = params
        }

        // Keyboard up: setEnabled(true), and both the category bar and the community/module block
        // hide. Keyboard down reverses all three.
        val updateVisible = { isKeyboardShowing: Boolean ->
            // 管理社区/分类界面显示与隐藏
            viewModel.setEnabled(isKeyboardShowing)
            updateCategoryVisibility(!isKeyboardShowing)
            binding.vgCommunityAndModule.isVisible = !isKeyboardShowing
        }

        ViewCompat.setWindowInsetsAnimationCallback(
            window.decorView,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat.BoundsCompat
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    // Keyboard state is read from the root insets when any insets animation
                    // starts. The state is true only when the IME bottom inset is above 0, or 0
                    // when insets are unavailable.
                    if (animation.typeMask != WindowInsetsCompat.Type.ime()) {
                        super.onStart(animation, bounds)
                    }
                    val windowInsets = ViewCompat.getRootWindowInsets(window.decorView)

                    // 键盘高度
                    val imeKeyboardBottom = windowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                    val isKeyboardShowing = imeKeyboardBottom > 0
                    updateVisible.invoke(isKeyboardShowing)

                    return super.onStart(animation, bounds)
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // Only frames with a running IME animation resize the gap. Other animations
                    // pass the insets through untouched.
                    val animation =
                        runningAnimations.firstOrNull { it.typeMask == WindowInsetsCompat.Type.ime() } ?: return insets
                    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    systemBarsInsets?.let {
                        getGap.invoke(it.bottom)
                    }
                    return insets
                }

                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    super.onPrepare(animation)
                    if (animation.typeMask != WindowInsetsCompat.Type.ime()) {
                        return
                    }
                    val windowInsets = ViewCompat.getRootWindowInsets(window.decorView)
                    windowInsets?.getInsets(WindowInsetsCompat.Type.ime())
                }

                // Sets the gap from the final root insets (0 if unavailable), so the spacer
                // settles on the end state whatever frames came before.
                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)
                    val windowInsets = ViewCompat.getRootWindowInsets(window.decorView)
                    val systemBarsInsets = windowInsets?.getInsets(WindowInsetsCompat.Type.ime())
                    val newBottom = systemBarsInsets?.bottom ?: 0
                    getGap.invoke(newBottom)
                }
            }
        )
    }

    /**
     * 切换页面，其实本质上是切换viewPager
     */
    private fun switchPage(from: EditPostType, to: EditPostType) {

        // Moves the pager without animation. Only the destination type is reported.
        when (to) {
            EditPostType.Daily -> {
                GGSMD.trackCommunityPostSwitchTypeClick(
                    viewModel.communityId,
                    viewModel.objId,
                    viewModel.circleId,
                    EditPostType.Daily.publishTopicType
                )
                binding.vp2.setCurrentItem(0, false)
            }

            EditPostType.Strategy -> {
                GGSMD.trackCommunityPostSwitchTypeClick(
                    viewModel.communityId,
                    viewModel.objId,
                    viewModel.circleId,
                    EditPostType.Strategy.publishTopicType
                )
                binding.vp2.setCurrentItem(1, false)
            }

            else -> {}
        }

        // After the move, the previous type's listener is told onPublished and its draft is
        // removed. runBlocking makes removeDraft finish before switchPage returns.
        viewModel.listeners[from]?.onPublished()
        runBlocking {
            viewModel.removeDraft(from.postDraftType)
        }
    }

    private val canChooseCommunity: Boolean by lazy {
        intent.getBooleanExtra(
            "can_choose_community",
            false
        )
    }

    /**
     * The track id is the URL's last path segment; for example, a link ending in "/detail/123"
     * gives "123".
     */
    private fun buildTrackData(title: String, url: String): TrackData {
        return TrackData.create().withDefaults()
            .withName(title)
            .withId(Uri.parse(url).lastPathSegment)
    }

    private fun ignore(a: Any?) {}

    /**
     * Does nothing when the current page index maps to no type.
     */
    private fun handleTypeSwitchClick() {
        val type = currentType ?: return

        // The target is always the other page: 0 goes to Strategy and 1 goes to Daily.
        val page = when (binding.vp2.currentItem) {
            0 -> EditPostType.Strategy
            1 -> EditPostType.Daily
            else -> null
        } ?: return

        // Confirmation is asked only when the current page's listener reports canPublish() ==
        // true. Otherwise the switch happens at once.
        if (viewModel.listeners[type]?.canPublish() == true) {
            GGSMD.reportChangeTypeTipsView()
            CommonAlertDialog(
                title = "切换提示",
                content = "切换至【${page.title}】类型，不会保存已编辑内容哦，是否确认切换？",
                positiveText = "确定",
                negativeText = "取消",
                onPositive = {
                    GGSMD.reportChangeTypeTipsSureClick()
                    when (page) {
                        EditPostType.Daily -> {
                            GGSMD.trackCommunityPostSwitchTypeClick(
                                viewModel.communityId,
                                viewModel.objId,
                                viewModel.circleId,
                                EditPostType.Daily.publishTopicType
                            )
                        }
                        EditPostType.Strategy -> {
                            GGSMD.trackCommunityPostSwitchTypeClick(
                                viewModel.communityId,
                                viewModel.objId,
                                viewModel.circleId,
                                EditPostType.Strategy.publishTopicType
                            )
                        }
                        else -> {}
                    }

                    switchPage(type, page)

                    MessageUtil.showMessage("切换成功")
                },
                onNegative = {
                    GGSMD.reportCommunityChangeTypeCancelView()
                }
            ).showWhenResume(this)
        } else {
            switchPage(type, page)
        }
    }

    /**
     * Reports the current type's publishTopicType, null if the page is unknown, then opens the
     * search screen through the registered launcher.
     */
    private fun onSearchCommunityClick() {
        GGSMD.trackPostChooseCommunityClick(currentType?.publishTopicType)
        communityPicker.launch(Intent(this, SearchCommunityActivity::class.java))
    }

    /**
     * Registered as a field initializer, during construction, before the activity starts.
     */
    private val communityPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleCommunityResult)

    /**
     * Results other than RESULT_OK, or without the "key_data" parcelable, change nothing. The game
     * and community ids are passed as strings.
     */
    private fun handleCommunityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableExtra<SearchCommunityBean?>("key_data")?.let {
                viewModel.bindCommunity(
                    it.gameId.toString(),
                    it.circleId,
                    it.communityId.toString()
                )
            }
        }
    }

    /**
     * Reports objId first, then communityId, an order that differs from the other GGSMD calls in
     * this class.
     */
    private fun handleClearCommunityClick() {
        GGSMD.communityPostDeleteCommunityClick(
            viewModel.objId,
            viewModel.communityId,
            viewModel.circleId,
            currentType?.publishTopicType
        )
        // Besides reporting the click, this only clears the chosen community.
        viewModel.resetCommunity()
    }
}
