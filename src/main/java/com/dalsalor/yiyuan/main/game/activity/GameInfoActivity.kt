/*
 * Shows one game's detail screen. It reads the launch extras, builds a ViewPager2 with a details
 * page and a comments page, and requests the game detail, toolbox data and download tips through
 * two view models. The detail result drives the rest: it fills dataBean and gameName, configures
 * the comment page and the download/reserve button, and may start an automatic download. Toolbox
 * data appends a third page and can pop a hint bubble, while event-bus subscribers let other
 * screens switch tabs, play videos or start downloads. Every companion jump method builds its
 * intent through the one private open function.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.view.download.DownloadProgressButton
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.getLastClickTime
import com.dalsalor.yiyuan.base.setLastClickTime
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.VideoData
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ActivityGameInfo2Binding
import com.dalsalor.yiyuan.dialog.CompleteNewUserTaskDialog
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.cloudGame.CloudGameHelper
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.dalsalor.yiyuan.main.download.DownloadEntityManager
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.dialog.SpreadGameDialog
import com.dalsalor.yiyuan.main.game.fragment.CommentFragment
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import com.dalsalor.yiyuan.main.game.fragment.ToolboxFragment
import com.dalsalor.yiyuan.main.game.help.DrainageHelper
import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.home.helper.GameReserveHelper
import com.dalsalor.yiyuan.manager.NewUserGiftManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.extension.setReverse
import com.google.android.material.tabs.TabLayoutMediator
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import t0.BackPressHelper

/**
 * 游戏详情页的防重复点击监听
 */
private class ThrottledClickListener(private val _view: View, private val intervalMillis: Long, private val _this: GameInfoActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // With a 1000 ms interval, a click at 4500 followed by one at 5000 is dropped (500 <=
        // 1000), while one at 5600 passes (1100 > 1000). Only accepted clicks move the stored
        // timestamp, so repeated tapping cannot keep extending the block.
        val now = System.currentTimeMillis()
        // Checkable 的控件不做间隔限制
        if (_view !is Checkable && now - _view.getLastClickTime() <= intervalMillis) {
            return
        }
        _view.setLastClickTime(now)

        // The room entry, tip hiding and analytics run only after bindGameDetail has stored
        // dataBean. Taps before that still count for the throttle but do nothing.
        _this.apply {
            if (dataBean != null) {
                clickEnterRoom()

                updateEnterGroupTips(false)


                AnalyticsEvents.detailsGroupEntranceClick(_this.gameId, _this.gameName, _this.isDownloadIdle())
            }
        }
    }

}

/**
 * 游戏详情页：顶部 Tab（详情 / 评价 / 工具箱）、底部下载与进群入口、引流悬浮图标、新人红包与推广弹窗。
 *
 * Intent extras: gameId (Int), growingData, trackData, autoDownload (Boolean, start the download
 * once the detail is bound), actionType (Int, from H5 pages), gameTab (Int, tab to open).
 */
class GameInfoActivity : BaseActivity() {

    /**
     * Inflated in onCreate before tabs, clicks, observers or the DrainageHelper touch it. Reading
     * it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityGameInfo2Binding

    /**
     * Set from the intent extra, and 0 when the extra is absent.
     */
    var gameId = 0
    /**
     * Stays empty until the detail result is bound. Anything built before that, such as the
     * DrainageHelper created in onCreate, receives an empty name.
     */
    var gameName: String = ""
    /**
     * Null until a response with code 0 and data arrives. The chat click and startCloudGame do
     * nothing while it is null.
     */
    var dataBean: GameInfoResult.DataBean? = null

    /** 打开时要选中的 Tab */
    var lastTab = 0

    /** 在玩人数，轮播时随机递增 */
    var downloadTotal = 0

    var spreadGameDialog: SpreadGameDialog? = null
    var newUserTaskDialog: CompleteNewUserTaskDialog? = null

    /** 当前工具箱气泡文案，工具箱页显示后记为已读 */
    var currPopText = ""
    /**
     * At most one hint popup is held. showPopView dismisses the previous one before creating
     * another.
     */
    private var popWindow: PopupWindow? = null

    var drainageHelper: DrainageHelper? = null

    private val gameDetailInfoVM: GameDetailInfoVM by ViewModelLazy(
        GameDetailInfoVM::class,
        ViewModelStoreProducer(this),
        DefaultViewModelFactoryProducer(this),
        CreationExtrasProducer(null, this)
    )
    private val gameInfoVM: GameInfoVM by ViewModelLazy(
        GameInfoVM::class,
        ViewModelStoreProducer(this),
        DefaultViewModelFactoryProducer(this),
        CreationExtrasProducer(null, this)
    )

    /**
     * Read in readIntent. trackData is handed to the download button in bindGameDetail.
     */
    private var trackData: TrackData? = null
    private var growingData: GrowingData? = null
    private var autoDownload = false
    private var actionType = 0
    /**
     * When true, each bound detail also requests the spread-game dialog data.
     */
    private var isToufang = false
    /**
     * Looked up by game id when the detail is bound, then replaced through the button's setSource
     * callback. It is the fallback whenever the button itself holds no entity.
     */
    private var downloadEntity: DownloadEntity? = null
    /**
     * pages and titles are parallel lists: index 0 is details, 1 is comments, and 2 is the toolbox
     * if it is added. The casts in the observers and TAB_COMMENT rely on this order.
     */
    private val pages = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    override fun setStatusBarWite(): Boolean = false

    /**
     * Extras are read first because tabs and requests use gameId. The binding exists before tabs,
     * clicks and the DrainageHelper use it, and observers are registered before the requests are
     * fired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntent()
        binding = ActivityGameInfo2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initTabs()
        initClicks()
        observeData()
        drainageHelper = DrainageHelper(this, binding, gameDetailInfoVM, gameInfoVM, gameId, gameName).apply { init() }
        // lifecycleScope cancels this coroutine when the activity is destroyed. The collector is
        // given the STARTED state and the view model's spread-game dialog source.
        lifecycleScope.launch {
            SpreadGameDialogCollector(this@GameInfoActivity, Lifecycle.State.STARTED, gameDetailInfoVM.spreadGameDialog, this@GameInfoActivity).run()
        }
        // Shown here and hidden by the first emission of the detail data, whether or not it
        // succeeded.
        binding.loading.visibility = View.VISIBLE
        gameDetailInfoVM.requestGameDetail(this, gameId)
        gameDetailInfoVM.requestToolBoxDetails(gameId)
        gameDetailInfoVM.requestToolBoxPointList(gameId)
        gameInfoVM.getDownLoadTipsData(gameId)
        drainageHelper?.refreshDrainage()
    }

    private fun readIntent() {
        gameId = intent.getIntExtra(EXTRA_GAME_ID, 0)
        growingData = intent.getParcelableExtra(EXTRA_GROWING)
        trackData = intent.getParcelableExtra(EXTRA_TRACK)
        autoDownload = intent.getBooleanExtra(EXTRA_AUTO_DOWNLOAD, false)
        actionType = intent.getIntExtra(EXTRA_ACTION_TYPE, 0)
        lastTab = intent.getIntExtra(EXTRA_TAB, 0)
        isToufang = intent.getBooleanExtra(EXTRA_TOUFANG, false)
    }

    /**
     * Only the details and comments pages are created here. The toolbox page is appended later by
     * the toolbox observer.
     */
    private fun initTabs() {
        pages.add(GameInfoFragment.newInstance(gameId))
        titles.add("详情")
        pages.add(CommentFragment.newInstance(gameId))
        titles.add("评价")
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position]
            // Item ids come from each fragment's hashCode, and containsItem checks against the
            // same ids. Appending a page therefore keeps the existing fragments tied to their
            // positions.
            override fun getItemId(position: Int): Long = pages[position].hashCode().toLong()
            override fun containsItem(itemId: Long): Boolean = pages.any { it.hashCode().toLong() == itemId }
        }
        TabLayoutMediator(binding.tabCommentTitle, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Only indices 0 and 1 exist at this point, so a requested tab of 2 or any other value is
        // ignored and the first tab stays selected.
        if (lastTab in pages.indices) {
            // The selection runs later from the pager's message queue, after this setup and the
            // mediator attachment have finished.
            binding.viewPager.post(TabSelectAction(this).let { action -> Runnable { action() } })
        }
    }

    private fun initClicks() {
        binding.btnBack.setOnClickListener { finish() }
        // The chat entry accepts at most one tap per 1000 ms.
        binding.llChat.setOnClickListener(ThrottledClickListener(binding.llChat, 1000L, this))
        // The player is released before its container is hidden, so a closed video does not keep
        // playing.
        binding.ivCloseVideo.setOnClickListener {
            binding.playerToolBox.releasePlayer()
            binding.flPlayer.visibility = View.GONE
        }
    }

    private fun observeData() {
        gameDetailInfoVM.data.observe(this) { result ->
            binding.loading.visibility = View.GONE
            // A null result, missing data or a nonzero code leaves the page unbound, although the
            // loading view was already hidden.
            val data = result?.data ?: return@observe
            if (result.code != 0) return@observe
            bindGameDetail(data)
        }
        // true selects the combined download and cloud-game style; false selects download only.
        gameDetailInfoVM.tryPlayStatus.observe(this) { open ->
            binding.download.setButtonStyle(if (open) DownloadProgressButton.ButtonStyle.DOWNLOAD_AND_CLOUD_GAME else DownloadProgressButton.ButtonStyle.DOWNLOAD_ONLY)
        }
        // The comment preview is shown only on code 0, and goes to the details page at index 0.
        gameInfoVM.getGameCommentLiveData().observe(this) { bean ->
            if (bean.code == 0) (pages[0] as GameInfoFragment).showComments(bean, gameId, gameName)
        }
        gameDetailInfoVM.gameToolBoxData.observe(this) { list ->
            // The toolbox tab is added once, and only for a game that has tools.
            if (!list.isNullOrEmpty() && pages.none { it is ToolboxFragment }) {
                pages.add(ToolboxFragment.newInstance(gameName, gameId))
                titles.add("工具箱")
                // The title is added before the insert is notified because the attached
                // TabLayoutMediator reacts to the adapter change and reads titles for the new tab.
                binding.viewPager.adapter?.notifyItemInserted(pages.size - 1)
            }
        }
        gameDetailInfoVM.gameToolBoxPointListData.observe(this) { list ->
            val point = list?.firstOrNull { !MmkvPrefs.getBooleanWithDefault(it.text, false) } ?: return@observe
            showPopView(point.text)
        }
        gameInfoVM.getGameInfoDownTipsLiveData().observe(this) { model ->
            val tips = model?.data
            // The tips row is hidden when the model is null, failed or has no data, or when it
            // reports zero or fewer downloads.
            if (model == null || model.isFail || tips == null || tips.downloadTotal <= 0) {
                binding.looperDownTips.root.visibility = View.GONE
                return@observe
            }
            // Stored so the rotating-tips task can read it. A new task is launched for each
            // successful emission.
            downloadTotal = tips.downloadTotal
            binding.looperDownTips.root.visibility = View.VISIBLE
            lifecycleScope.launch { LooperPositionTask(this@GameInfoActivity).run() }
        }
        NewUserGiftManager.getInstance().observeGift().observe(this) { gift ->
            // The new-user red packet is offered while it is downloadable and not yet claimed.
            val canDraw = gift != null && gift.downStatus == 1 && !gift.isGet
            binding.tvNewUser.visibility = if (canDraw) View.VISIBLE else View.GONE
            if (canDraw) {
                // isBig 1 uses bigGiftTotal; any other value uses normalGiftTotal. The click
                // listener is replaced on each emission, so it always carries the latest amount.
                val money = if (gift!!.isBig == 1) gift.bigGiftTotal else gift.normalGiftTotal
                binding.tvNewUser.setOnClickListener { showNewUserTaskDialog(money) }
            }
        }
    }

    /**
     * Runs for every successful detail emission, so it may run more than once.
     */
    private fun bindGameDetail(data: GameInfoResult.DataBean) {
        dataBean = data
        gameName = data.gameName ?: ""
        if (isToufang) gameDetailInfoVM.getSpreadGameDialogData(data)
        (pages[1] as CommentFragment).apply {
            // Index 1 is expected to be the CommentFragment created in initTabs; the cast throws
            // if the page order changes.
            setGameId(data.gameId)
            setGameName(gameName)
            setGameInfo(data)
        }
        // Looked up before the button is configured, so isDownloadIdle and startCloudGame have a
        // record to fall back on.
        downloadEntity = DownloadEntityManager.getInstance(this).findByGameId(data.gameId)
        // A coming game is reserved from here; a downloadable one gets its download record.
        binding.download.setReverse(data.gameId, { _, _, _ -> }, trackData, data, reserveCallBack = { reserved ->
            if (reserved) GameReserveHelper.handleReserveSuccess(this, data.canEnterRoom() && !data.hasEnterRoom(), data.gameId, data.isH5Game, null)
        }, setSource = { downloadEntity = it })
        // Requested only now because it needs the bound game id. Its answer restyles the download
        // button through the tryPlayStatus observer.
        gameDetailInfoVM.requestTryPlayStatus(data.gameId)
        gameInfoVM.getGameComment(data.gameId, true)
        if (autoDownload) {
            // Cleared before the call, so a later re-emission of the detail does not start the
            // download again.
            autoDownload = false
            performDownGame("自动下载")
        }
    }

    /**
     * 下载按钮处于未下载状态时代为点击，开始下载
     */
    fun performDownGame(source: String) {
        AppLogUtil.log("GameInfoActivity", "performDownGame $source")
        // isDownloadIdle reads the entity attached to the button, falling back to downloadEntity,
        // and is true only for status 0. If neither exists the status is null, so no click is
        // made. Any other status also leaves the button untouched.
        if (isDownloadIdle()) {
            binding.download.performClick()
        }
    }

    /**
     * 是否还未开始下载
     */
    fun isDownloadIdle(): Boolean = (DownloadButton.getEntity(binding.download) ?: downloadEntity)?.status == 0

    /**
     * 进入本游戏的玩家圈
     */
    fun clickEnterRoom() {
        // Uses gameId from the intent with the GAME_INFO source, so it does not need gameName.
        NimEnterHelper.openGamersCircle(
            this,
            JumpEnterBean.createForGame(gameId, -1, 1, NimEnterSourceType.GAME_INFO)
        )
    }

    fun updateEnterGroupTips(show: Boolean) {
        // Called with false right after a chat tap.
        binding.enterTipBinding.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The try-play half of the download button, and the queue screen once its turn comes */
    @Subscriber(tag = "start_cloud_game", mode = ThreadMode.MAIN)
    fun startCloudGame(from: Int) {
        // Ignored until the detail is bound. The status passed is the button entity's, else the
        // local record's, else 0.
        val data = dataBean ?: return
        CloudGameHelper.getInstance(this).startTryPlay(data, (DownloadButton.getEntity(binding.download) ?: downloadEntity)?.status ?: 0)
    }

    @Subscriber(tag = "start_download_form_cloud", mode = ThreadMode.MAIN)
    fun startDownloadFromCloud(from: Int) {
        // Takes the same path as the auto download: the button is clicked only while the download
        // is idle.
        performDownGame("云游戏")
    }

    @Subscriber(tag = "exit_cloud_game", mode = ThreadMode.MAIN)
    fun exitCloudGame(from: Int) {
        CloudGameHelper.getInstance(this).exitTryPlay()
    }

    /** 评论预览的"查看更多" */
    @Subscriber(tag = "to_game_comment", mode = ThreadMode.MAIN)
    fun toGameComment(from: String) {
        // Switches the pager to index 1, the comments page.
        binding.viewPager.currentItem = TAB_COMMENT
    }

    @Subscriber(tag = "game_comment_delete", mode = ThreadMode.MAIN)
    fun onGameCommentDelete(from: String) {
        // Refetches the comment preview for the current game with the same arguments as the first
        // load.
        gameInfoVM.getGameComment(gameId, true)
    }

    @Subscriber(tag = "play_tool_box_video", mode = ThreadMode.MAIN)
    fun playToolBoxVideo(videoData: VideoData) {
        // The container is made visible before playback starts. ivCloseVideo later releases the
        // player and hides it again.
        binding.flPlayer.visibility = View.VISIBLE
        binding.playerToolBox.playVideo(videoData.video, false)
    }

    @Subscriber(tag = "show_drainage_float_view", mode = ThreadMode.MAIN)
    fun showDrainageFloatView(status: Int) {
        drainageHelper?.dispatchDismissDrainageEvent(status)
    }

    private fun showNewUserTaskDialog(money: Long) {
        // No second dialog opens while one is showing. The field keeps the last dialog created.
        if (newUserTaskDialog?.isShowing == true) return
        newUserTaskDialog = CompleteNewUserTaskDialog(this, money, NewUserGiftClickAction(this, money)).apply {
            show()
        }
    }

    /**
     * 领取新人红包
     */
    fun drawNewUserGift(money: Long) {
        val data = NewUserGiftManager.getInstance().postDrawGift()
        // A fresh LiveData is observed on each call. It is tied to this activity's lifecycle, so
        // it stops delivering once the activity is destroyed.
        data.observe(this, NewUserGiftObserver(data, this, money))
    }

    /**
     * 未登录时等待登录完成
     */
    fun observeLoginStatus(money: Long) {
        val liveData = UserManager.getInstance().getUserDataLiveData()
        // The user-data LiveData is observed with this activity's lifecycle and the amount to
        // draw.
        liveData.observe(this, LoginStatusObserver(liveData, this, money))
    }

    private fun showPopView(text: String) {
        // Recorded before the popup is built, so currPopText names the hint even if the popup
        // never appears.
        currPopText = text
        val textView = TextView(this).apply {
            this.text = text
            // setPadding takes raw pixels, so these sizes do not scale with screen density.
            setPadding(24, 12, 24, 12)
            setBackgroundColor(0xCC000000.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        }
        // Dismisses any existing popup first, so only one stays attached.
        hidePopView()
        popWindow = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Posting waits until the tab layout can serve as an anchor. The check skips showing
            // when the activity is already finishing.
            binding.tabCommentTitle.post {
                if (!isFinishing) showAsDropDown(binding.tabCommentTitle)
            }
        }
    }

    fun hidePopView() {
        // Does nothing when no popup exists. Clearing the field lets the next showPopView start
        // from nothing.
        popWindow?.dismiss()
        popWindow = null
    }

    override fun onBackPressed() {
        // A page such as the comment tab may first close its own panel.
        if (BackPressHelper.dispatch(supportFragmentManager)) return
        // The activity handles the press only when no fragment has consumed it.
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The popup and the drainage web dialog are dismissed before super.onDestroy, so no window
        // outlives the activity.
        hidePopView()
        drainageHelper?.dismissWebDialog()
        super.onDestroy()
    }

    /**
     * These keys are shared by open and readIntent. A mismatch leaves the activity reading
     * defaults.
     */
    companion object {
        const val EXTRA_GAME_ID = "gameId"
        const val EXTRA_GROWING = "growingData"
        const val EXTRA_TRACK = "trackData"
        const val EXTRA_AUTO_DOWNLOAD = "autoDownload"
        const val EXTRA_ACTION_TYPE = "actionType"
        const val EXTRA_TAB = "gameTab"
        const val EXTRA_TOUFANG = "isToufang"

        /** 评价页所在的 Tab */
        const val TAB_COMMENT = 1

        /**
         * Every jump overload ends here. A null growingData or trackData is not put, so readIntent
         * gets null, and unspecified flags keep their defaults (false, 0).
         */
        private fun open(
            context: Context,
            gameId: Int,
            growingData: GrowingData? = null,
            trackData: TrackData? = null,
            autoDownload: Boolean = false,
            actionType: Int = 0,
            tab: Int = 0,
            isToufang: Boolean = false
        ) {
            val intent = Intent(context, GameInfoActivity::class.java)
            intent.putExtra(EXTRA_GAME_ID, gameId)
            growingData?.let { intent.putExtra(EXTRA_GROWING, it) }
            trackData?.let { intent.putExtra(EXTRA_TRACK, it) }
            intent.putExtra(EXTRA_AUTO_DOWNLOAD, autoDownload)
            intent.putExtra(EXTRA_ACTION_TYPE, actionType)
            intent.putExtra(EXTRA_TAB, tab)
            intent.putExtra(EXTRA_TOUFANG, isToufang)
            // A non-Activity context, such as the application context, has no task of its own, so
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Forwards only the track data, the same as jumpSimple.
         */
        @JvmStatic
        fun jump(context: Context, gameId: Int, trackData: TrackData?) = open(context, gameId, trackData = trackData)

        @JvmStatic
        fun jump(context: Context, gameId: Int, growingData: GrowingData?, trackData: TrackData?) =
            open(context, gameId, growingData, trackData)

        /** H5 页与推送打开，actionType 由页面给出 */
        @JvmStatic
        fun jump(context: Context, gameId: Int, actionType: Int, growingData: GrowingData?, trackData: TrackData?) =
            open(context, gameId, growingData, trackData, actionType = actionType)

        /** 投放（渠道）游戏：打开即自动下载 */
        @JvmStatic
        fun jump(context: Context, gameId: Int, autoDownload: Boolean, trackData: TrackData?, isToufang: Boolean) =
            open(context, gameId, trackData = trackData, autoDownload = autoDownload, isToufang = isToufang)

        /** 推送/链接带 gametab 时打开指定 Tab */
        @JvmStatic
        fun jump_push(context: Context, gameId: Int, gameTab: Int, growingData: GrowingData?, trackData: TrackData?) =
            open(context, gameId, growingData, trackData, tab = gameTab)

        @JvmStatic
        fun jumpSimple(context: Context, gameId: Int, trackData: TrackData?) = open(context, gameId, trackData = trackData)

        /**
         * Forwards growing data and autoDownload, but leaves isToufang false.
         */
        @JvmStatic
        fun jumpToGameDetail(context: Context, gameId: Int, growingData: GrowingData?, autoDownload: Boolean, trackData: TrackData?) =
            open(context, gameId, growingData, trackData, autoDownload = autoDownload)

        /**
         * Like the autoDownload overload with isToufang, but no spread-game dialog is requested
         * because isToufang stays false.
         */
        @JvmStatic
        fun jumpAutoDownload(context: Context, gameId: Int, autoDownload: Boolean, trackData: TrackData?) =
            open(context, gameId, trackData = trackData, autoDownload = autoDownload)

        /** 打开评价 Tab */
        @JvmStatic
        fun jumpToGameEvaluation(context: Context, gameId: Int, toComment: Boolean, trackData: TrackData?) =
            open(context, gameId, trackData = trackData, tab = if (toComment) TAB_COMMENT else 0)
    }
}
