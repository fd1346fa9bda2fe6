/*
 * Runs a cloud trial-play session for one game and keeps its floating menu in sync. startTryPlay
 * checks login and real-name status through the view model and then requests a trial. The observed
 * tryPlayStartData either launches the SDK with a config built here or shows the queue dialog. The
 * float menu's first click wires its buttons, draws the download state, starts the remaining-time
 * countdown and stores the root view. updateDownloadStatus and onDownloadProgress later redraw
 * into that root view. SDK messages arrive through onSuccess, and the helper is a shared singleton
 * that release clears when the first owning activity is destroyed.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy

import telribex.ResultCallback
import telribex.DialogStyle
import telribex.LaunchState

import com.airbnb.lottie.LottieAnimationView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.view.RoundImageView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.main.cloud.CustomizeLoadingView
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.dalsalor.yiyuan.utils.CommunityPermissionUtil
import com.dalsalor.yiyuan.utils.UserInfoHelper
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.sq.sdk.cloudgame.CloudGameConfig
import com.sq.sdk.cloudgame.CloudSdkImpl
import com.sq.sdk.cloudgame.FloatUIConfig
import com.sq.sdk.cloudgame.ui.CloudPlayerActivity
import com.norteria.kapaiougdt00.R

import app.kefu.ConsultHelper
import logger.Logger
import app.util3.ToastUtil

import java.lang.ref.WeakReference

import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * The constructor is private, so instances come only from getInstance. The activity passed to the
 * first call supplies the lifecycle this helper observes and the view model store it uses.
 */
class CloudGameHelper private constructor(
    activity: AppCompatActivity
) : DefaultLifecycleObserver, ResultCallback {

    companion object {
        @JvmField
        var stopStatus = "5021012"
        /**
         * Volatile lets the first, unlocked check in getInstance see an instance that another
         * thread wrote inside the lock.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: CloudGameHelper? = null

        // 是否已经尝试过游玩
        private var tryPlayFinished = false
        //是否已经开始下载
        private var downloadStarted = false

        /**
         * 获取单例实例
         */
        fun getInstance(activity: AppCompatActivity): CloudGameHelper {
            // This is double-checked locking. Later calls pass a different activity, but they
            // still get the existing helper, which stays bound to the first activity until release
            // sets instance to null.
            return instance ?: synchronized(this) {
                instance ?: CloudGameHelper(activity).also {
                    instance = it
                }
            }
        }

        /**
         * This sets the same shared flag that startDownload sets when downloadStatus is 2.
         */
        fun setDownloadStarted(finished: Boolean) {
            this.downloadStarted = finished
        }

        fun isDownloadStarted(): Boolean {
            return downloadStarted
        }

        /**
         * onSuccess also sets this flag to true when the stop status arrives.
         */
        fun setTryPlayFinished(finished: Boolean) {
            this.tryPlayFinished = finished
        }
    }
    // 弱引用Activity，避免内存泄漏
    private val activityRef = WeakReference(activity)

    // 通过 ViewModelLazy 委托创建ViewModel实例
    private val viewModel by ViewModelLazy(
        CloudTryPlayViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { activity.defaultViewModelCreationExtras }
    )

    // Dialog助手类实例，用于处理与对话框相关的操作
    private var dialogHelper = CloudGameDialogHelper.instance

    // 存储游戏数据信息
    private var gameData: GameInfoResult.DataBean? = null
    /**
     * This is the download state code read by updateDownloadView to pick the text and icon.
     * startTryPlay and updateDownloadStatus set it, and a value of 2 lets startDownload mark
     * downloadStarted.
     */
    private var downloadStatus = 0

    // 用于管理倒计时器的实例
    private var countDownTimer: CountDownTimer? = null

    // 标记观察者是否已初始化，防止重复初始化
    private var observersInitialized = false

    // 下载时更新UI的控件的依赖根View，存储当前页面的根View
    private var rootView: View? = null

    // 标记倒计时器是否正在运行
    private var timerRunning = false

    // 悬浮窗所在页面的上下文，退出试玩时传给SDK
    private var viewContext: Context? = null

    /**
     * Observing the lifecycle lets onResume cancel the countdown and onDestroy call release.
     */
    init {
        // 注册生命周期观察者
        activityRef.get()?.lifecycle?.addObserver(this)

        // The matching unregister call is in release, so each helper registers and unregisters the
        // callbacks once.
        CloudGameLifecycleManager.getInstance().registerLifecycleCallbacks()
    }

    /**
     * 启动云游服务
     *
     * @param activity 用于启动云游服务的Activity上下文，用于某些操作需要Activity上下文的场景。
     * @param data     云游启动所需的数据，包含启动云游所需的配置参数。
     */
    fun startCloudGame(activity: Activity, data: TryPlayStartData) {
        // 构建云游启动配置，包括屏幕方向、用户信息以及回调监听等
        val config = CloudGameConfig.Builder(data.uToken, data.uKey, data.pkgName)
            .withLandscape(false)
            .withBitrate(data.orientation)
            .withToken(data.userId)
            .withServerUrl(data.userPhoneId)
            .withListener(createLoadingView(gameData?.gameIcon ?: ""))
            .withRetryCount(data.devicePosition)
            .withFloatConfig(buildFloatConfig(data.userLessTime)) // 悬浮窗口信息配置
            .withSession(buildDialogConfig()) // Dialog信息配置
            .withTheme(data.jsonConfig) // 服务端获取活动游戏主题信息配置
            .withMaxWidth(1860000)
            .withCloudInfo(this)
            .build()

        // The loading view's icon comes from gameData, which startTryPlay assigns before the
        // request is sent. When gameData is null the icon URL is "", and setupLoadingView skips
        // loading an image.
        CloudSdkImpl.getInstance().startGame(activity, config)
    }

    /**
     * 停止云游服务
     * 发送停止请求，并停止心跳
     */
    fun postStopTryPlay(callBack: () -> Unit = {}) {
        // The stop request and the callback run only when gameData exists, so callBack is never
        // invoked if no trial was started. The heartbeat is stopped in every case.
        gameData?.let { viewModel.stopTryPlay(it.gameId, callBack) }
        CloudHeartBeatManager.getInstance().stopHeartBeat()
    }

    /**
     * 更新下载状态
     * @param status 下载状态
     */
    fun updateDownloadStatus(status: Int) {
        // The status is stored even before any float menu exists, so updateDownloadView can draw
        // it later on the first menu click.
        downloadStatus = status
        // Redraws happen only after onViewClick has called setRootView; before that, only the
        // stored status changes.
        rootView?.let {
            // Listeners are rebound before redrawing, because postCollapseFloatPanel relies on
            // them to switch the panel state.
            bindClickListeners(it)
            updateDownloadView(it) // 更新UI显示
            postCollapseFloatPanel(it)
        }
    }

    /**
     * 构建状态UI配置信息
     *
     * @param time 剩余的可游玩时间，单位为秒，用于设置悬浮窗口的剩余试玩时间
     * @return 返回构造好的悬浮UI配置对象
     */
    private fun buildFloatConfig(time: Int): FloatUIConfig {
        // 创建一个空的FloatUIConfig实例，用于配置悬浮窗口
        val config = FloatUIConfig()

        // 设置悬浮窗口的图标资源ID
        config.iconResources = IntArray(3) { R.drawable.cloud_float_view_icon }

        // 设置悬浮窗口的偏移位置，即悬浮窗口初始时的放置位置
        config.offsets = intArrayOf(0, 150)

        // 悬浮窗口使用的布局
        config.menuLayout = R.layout.layout_try_play_cloud_game_float

        // 设置悬浮窗口上的标签信息
        config.labels = Array(3) { "#FF50B9C0" }

        // 开启悬浮窗口的拖动功能
        config.draggable = true

        // 设置悬浮窗口的显示与否
        config.showFloat = true

        // 设置悬浮窗口的事件监听器，用于响应视图的点击事件
        config.listener = object : FloatUIConfig.FloatListener {
            // 视图点击事件的处理方法
            override fun onViewClick(view: View) {
                // The order is: wire buttons, draw download state, start the countdown, remember
                // the root, then collapse. startCountDown returns early while a timer is running,
                // so repeated clicks keep the first countdown.
                bindClickListeners(view)
                updateDownloadView(view)
                startCountDown(time, view)
                // Storing the root here is what lets onDownloadProgress and updateDownloadStatus
                // reach this menu later.
                setRootView(view)
                // This runs last so the simulated clicks reach the listeners that
                // bindClickListeners just set.
                postCollapseFloatPanel(view)
            }

            override fun onPopupAction(popupWindow: PopupWindow, asView: View) {

            }

        }
        // 返回构造好的悬浮UI配置对象
        return config
    }

    // 释放资源
    fun release() {
        // Clearing instance makes the next getInstance build a new helper, which registers with
        // that caller's activity.
        instance = null
        countDownTimer?.cancel()
        countDownTimer = null
        viewContext = null

        CloudGameLifecycleManager.getInstance().unregisterLifecycleCallbacks()
    }

    /**
     * The returned LaunchState is passed to the config builder's withListener and carries the
     * custom loading view.
     */
    private fun createLoadingView(gameIcon: String): LaunchState {
        return LaunchState().also { state ->
            setupLoadingView(gameIcon, state)
        }
    }

    private fun setupLoadingView(
        gameIcon: String,
        state: LaunchState
    ) {
        // The loading view is built with the application context rather than an activity.
        state.loadingView = CustomizeLoadingView(BTApp.getContext()).apply {

            // An empty URL skips Glide, so the layout's own default image stays in place.
            gameIcon.takeIf { it.isNotEmpty() }?.let {
                val iconView = findViewById<RoundImageView>(R.id.loading_game_icon)
                Glide.with(iconView.context).load(it).into(iconView)
            }

            findViewById<LottieAnimationView>(R.id.lav_loading).apply {
                // The Lottie animation is loaded by its asset file name.
                setAnimation("cloud_splash_try_play_data.json")
            }
        }
    }

    /**
     * 请求试玩
     *
     * @param gameId 待试玩游戏的ID，用于标识要启动的游戏
     */
    private fun requestTryPlay(gameId: String) {
        // 由ViewModel发起试玩请求
        viewModel.apply {
            // The gameId string came from an Int in startTryPlay, so toInt turns it straight back
            // into the same number.
            startTryPlay(gameId.toInt(), 2)
            // The reply reaches the heartBeatInterval observer that initObservers registers.
            requestHeartBeatInterval()
        }
    }

    /**
     * 主动启动云游试玩功能。需要先准备好游戏数据和上下文。
     * 游戏信息数据为空时需要主动外部获取后调用。
     *
     * 启动流程包括检查用户是否实名认证，并在验证通过后启动游戏。
     *
     * @param gameData 游戏信息对象，包含游戏的基本信息，如游戏名称、图标等。
     */
    fun startTryPlay(gameData: GameInfoResult.DataBean, downloadStatus: Int) {
        // 确保用户已实名认证，才能继续启动游戏流程
        checkRealNameVerify(gameData.gameId) {
            // gameData and downloadStatus are assigned only after the user is found to be
            // verified, so an unverified user leaves the earlier values in place.
            this.gameData = gameData
            this.downloadStatus = downloadStatus
            requestTryPlay(gameData.gameId.toString())
        }
        // This is called outside the auth callback, so the observers exist before any reply can
        // arrive. The observersInitialized flag stops a second registration on later calls.
        initObservers()
    }

    /**
     * 检查用户是否已实名认证，已认证时回调，否则跳转实名认证页面
     */
    fun checkRealNameVerify(gameId: Int, isAuth: (Boolean) -> Unit) {
        // isAuth is only ever called with true. When the user is not verified, the caller's lambda
        // never runs; a toast is shown and VerifyIDActivity opens instead.
        viewModel.checkLogin(gameId) {
            val userData = UserInfoHelper.getUserData()
            if (userData != null && userData.isAuth) {
                isAuth(true)
            } else {
                ToastUtil.showMessageOnApp("请先实名认证～")
                // If the activity has already been collected, only the toast appears.
                activityRef.get()?.let { activity ->
                    VerifyIDActivity.jump(activity, 1)
                }
            }
        }
    }

    /**
     * 根据给定的View显示相应的UI元素，控制界面的显示状态。
     *
     * @param view 用户交互的触发点View，用于找到并修改特定的UI元素状态。
     */
    private fun showControlPanel(view: View) {
        // 确保给定的View被点击
        view.callOnClick()

        // 隐藏游戏控制空间的View
        view.findViewById<View>(R.id.cloud_player_space_view).visibility = View.GONE

        // 显示云游控制面板的View
        view.findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).visibility = View.VISIBLE

        // 隐藏自定义浮层View
        view.findViewById<View>(R.id.rl_custom_float_view).visibility = View.GONE
    }

    /**
     * 显示自定义的浮动视图，并隐藏被点击的悬浮窗视图。
     *
     * @param view      用于确定触发点击事件的视图。
     * @param floatView 被点击的悬浮窗视图。
     */
    private fun showCustomFloatView(view: View, floatView: View) {
        // 确保当前视图被点击，以模拟用户交互。
        view.callOnClick()

        // 显示游戏控制空间视图。
        view.findViewById<View>(R.id.cloud_player_space_view).visibility = View.VISIBLE

        // 显示自定义浮动视图，使其可见。
        view.findViewById<View>(R.id.rl_custom_float_view).visibility = View.VISIBLE

        // 隐藏悬浮窗视图。
        floatView.visibility = View.GONE
    }


    /**
     * 根据下载进度更新UI组件，包括文本描述和下载图标。
     * 此方法旨在响应下载状态的变化，以提供用户关于下载进度的实时反馈。
     *
     * @param progress 当前下载进度，表示已下载的数据量。
     * @param total 下载任务的总数据量，用于计算百分比进度。
     * @param status 当前的下载状态，不同的状态可能影响UI的展示方式。
     */
    fun onDownloadProgress(progress: Long, total: Long, status: Int) {
        // The UI redraw needs a stored root view, but the analytics reports below run whether or
        // not one exists.
        rootView?.let {
            // 更新下载文本描述
            updateDownloadText(it, status, calculateProgress(progress, total))

            // 更新下载状态对应的图标
            updateDownloadIcon(it, status)
        }

        // Only status 2 (reported as complete) and status 7 (reported as paused) send reports;
        // every other status only redraws.
        when (status) {
            2 -> {
                GGSMD.reportSdkDownloadCompleteClick(gameData?.gameId, gameData?.gameName)
            }
            7 -> {
                GGSMD.reportGameTrialSdkPauseDownloadClick(gameData?.gameId, gameData?.gameName)
            }
        }
    }

    /**
     * 计算下载进度
     *
     * @param progress 当前已下载的数据量，以字节为单位
     * @param total 待下载的数据总量，以字节为单位
     * @return 下载进度的百分比，如果总量为0，则返回0%
     */
    private fun calculateProgress(progress: Long, total: Long): Double {
        // The result is a percentage. For example, progress 512 and total 2048 give 512.0 / 2048 *
        // 100 = 25.0. A total of 0 returns 0.0 instead of dividing a double by zero, which would
        // give Infinity or NaN.
        return if (total == 0L) 0.0 else progress.toDouble() / total * 100
    }

    /**
     * 初始化界面观察者
     * 该方法负责设置和启动对试玩开始数据和心跳间隔的监听，以及相应的UI更新逻辑
     */
    fun initObservers() {
        if (observersInitialized) return  // 防止重复初始化

        // Both observers are tied to the activity's lifecycle, so LiveData stops delivering values
        // once that activity is destroyed.
        activityRef.get()?.let { activity ->
            viewModel.apply {
                // 观察心跳间隔变化
                heartBeatInterval.observe(activity, Observer { interval ->
                    interval?.takeIf { it != 0 }?.let {
                        // A null or 0 interval starts nothing. If gameData is not yet set, the
                        // heartbeat runs with game id 0.
                        CloudHeartBeatManager.getInstance().startHeartBeat(it, gameData?.gameId ?: 0)
                    }
                })

                // Each non-null emission is handled, including a replay of the last value when the
                // observer becomes active again.
                tryPlayStartData.observe(activity, Observer<BaseDataModel<TryPlayStartData>> { dataModel ->
                    dataModel?.let {
                        handleTryPlayStartData(it)
                    }
                })
            }
        }
        observersInitialized = true
    }

    /**
     * 启动倒计时器
     *
     * @param timeInSeconds 倒计时时间，以秒为单位
     * @param view 用于显示倒计时的视图
     */
    private fun startCountDown(timeInSeconds: Int, view: View) {
        // 如果定时器已经在运行，则不重新启动
        if (timerRunning) return

        // 创建一个倒计时器，每次倒计时间隔为1秒
        countDownTimer = object : CountDownTimer(timeInSeconds * 1000L, 1000) {
            // Each tick writes "mm:ss" to the view's window root and passes the same text to
            // onRemainingTimeText for the tip check. For example, 300 seconds becomes a 300000 ms
            // timer that ticks every 1000 ms.
            override fun onTick(millisUntilFinished: Long) {
                val remainingTimeText = formatRemainingTime(millisUntilFinished)
                // 更新倒计时文本
                view.rootView
                    .findViewById<TextView>(R.id.tv_remaining_time)
                    .text = remainingTimeText


                // 发送倒计时文本
                onRemainingTimeText(remainingTimeText)
            }

            // Clearing timerRunning here lets a later menu click start a fresh countdown.
            override fun onFinish() {
                // 倒计时结束时，显示默认的剩余时间文本
                view.rootView
                    .findViewById<TextView>(R.id.tv_remaining_time)
                    .text = BTApp.getContext().getString(R.string.cloud_game_remaining_time_default)
                timerRunning = false
            }
        }.start()

        // 标记定时器为运行状态
        timerRunning = true
    }

    /**
     * 处理试玩开始数据的响应
     *
     * @param dataModel 封装了试玩开始数据的模型对象
     */
    private fun handleTryPlayStartData(dataModel: BaseDataModel<TryPlayStartData>?) {
        // A null model or null data leaves tryPlayData null, which fails both branches below, so
        // nothing happens.
        val tryPlayData = dataModel?.data
        activityRef.get()?.let { activity ->
            // 試玩接口响应成功
            if (tryPlayData?.lineUpStatus == 0) {
                // When lineUpStatus is 0 but uToken or uKey is empty, the server message is shown
                // as a toast and the launch below still goes ahead.
                if (tryPlayData.uToken.isEmpty() || tryPlayData.uKey.isEmpty()) {
                    ToastUtil.showMessageOnApp(dataModel?.message)
                }

                // 登录SDK加入游戏
                startCloudGame(activity, tryPlayData)
                // Returning here keeps a successful launch from also showing the queue dialog.
                return
            }

            // Any lineUpStatus other than 0 means queueing. The queue dialog gets the stored
            // game's name and id written into the response data.
            tryPlayData?.let {
                // 試玩接口排队未开通游戏
                it.gameName = gameData?.gameName ?: ""
                it.gameId = gameData?.gameId ?: 0
                dialogHelper.showNeedQueueDialog(
                    activity,
                    it,
                    gameData
                )
            }
        }
    }

    /**
     * 倒计时文本达到提示时间时，在云游页面弹出剩余时间提示
     */
    private fun onRemainingTimeText(text: String) {
        // Any exception from the string lookup or the activity search is printed and otherwise
        // ignored.
        try {
            val context: Context? = activityRef.get()
            // This is an exact string comparison, so the dialog appears only on a tick whose
            // formatted text equals the tip resource.
            if (text == context?.getString(R.string.cloud_game_remaining_tip_time)) {
                // The dialog is attached to the first CloudPlayerActivity in the activity list,
                // not to the helper's own activity.
                val activity = CommunityPermissionUtil.getActivityList()
                    .firstOrNull { it is CloudPlayerActivity }
                activity?.let {
                    dialogHelper.showRemaining3minDialog(it) {}
                }
                return
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 启动下载云游频道数据的操作
     * 此方法发布一个事件以启动下载，并上报游戏信息
     */
    fun startDownload() {
        // downloadStarted is set only when the status is 2 at the moment of the click. The event
        // and the report are sent in every case.
        if (downloadStatus == 2) {
            downloadStarted = true
        }

        // Subscribers pick up this event by its tag, and the payload is 0.
        EventBus.getDefault().post(0, "start_download_form_cloud")
        GGSMD.reportSdkDownloadClick(gameData?.gameId, gameData?.gameName)
    }

    /**
     * 打开客服并报告云游客服的点击行为
     */
    fun onServiceClicked() {
        // A collected activity reference means null is passed as the context.
        ConsultHelper.openConsult(activityRef.get(), "", 0)
        GGSMD.reportCloudTrialServiceClick(gameData?.gameId, gameData?.gameName)
        CloudGameLifecycleManager.resumeTimeoutElapsed = true
    }

    /**
     * 退出试玩
     */
    fun exitTryPlay() {
        // The exit order is: send the stop request, cancel the countdown and clear its flag so a
        // later menu can restart it, then tell the SDK to exit. The context passed to the SDK is
        // the one saved in updateDownloadView, which is null if no menu was ever drawn.
        postStopTryPlay()
        countDownTimer?.cancel()
        timerRunning = false
        CloudSdkImpl.getInstance().exitGame(viewContext)
        finishPlayerActivity() // 退出游戏页面
        // Dropping the root stops later progress and status updates from drawing into the closed
        // menu.
        rootView = null
        GGSMD.reportGameTrialSdkExitClick(gameData?.gameId, gameData?.gameName)
        CloudHeartBeatManager.getInstance().stopHeartBeat()
    }

    /**
     * 处理游戏内的消息
     *
     * @param code 消息类型
     * @param json 消息内容，JSON格式，可能包含状态变更信息
     * @return 总是返回true，表示消息已被处理
     */
    override fun onSuccess(code: Int, json: String?): Boolean {
        // Each message is logged before the status check.
        Logger.log("onMessage code:${code}, json:${json}")
        // 收到结束云游消息，即已尝试过游玩
        if (JSONObject(json!!).optString("status") == stopStatus) {
            // A message whose status equals stopStatus counts as the end of the trial. The
            // three-minute tip is dismissed, and the timeout dialog is shown on the player
            // activity if one is open.
            tryPlayFinished = true // 標記云游結束
            dialogHelper.dismissRemaining3minDialog() // 隱藏彈窗
            val activity = CommunityPermissionUtil.getActivityList()
                .firstOrNull { it is CloudPlayerActivity }
            activity?.let {
                dialogHelper.showTimeOutDialog(it)
            }

            return true
        }
        // Every message returns true, whether or not it matched.
        return true
    }

    /**
     * Failures are only logged; no dialog is shown and no session state changes.
     */
    override fun onFailure(errorCode: Int, message: String?) {
        Logger.log("onFailure code:${errorCode}, message:${message}")
    }

    /**
     *
     * 销毁'CloudPlayerActivity'
     */
    private fun finishPlayerActivity() {
        // Only the first CloudPlayerActivity found is finished; if none is open, nothing happens.
        val activities1 = CommunityPermissionUtil.getActivityList()
            .firstOrNull { it is CloudPlayerActivity }
        activities1?.let {
            it.finish()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The helper releases itself when the activity it was built for is destroyed.
        release()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // 页面恢复时停止倒计时
        if (timerRunning) {
            timerRunning = false
            countDownTimer?.cancel()
        }
    }

    /**
     * 格式化剩余时间
     *
     * @param millisUntilFinished 剩余时间毫秒数
     * @return 格式化的剩余时间字符串，格式为"分:秒"
     */
    private fun formatRemainingTime(millisUntilFinished: Long): String {
        // For example, 185000 ms is 185 s, which gives minutes 3 and seconds 5, so the text is
        // "03:05". Minutes wrap at 60, so 3660000 ms shows "01:00".
        val minutes = millisUntilFinished / 1000 / 60 % 60
        val seconds = millisUntilFinished / 1000 % 60
        // String.format without a locale argument uses the default locale.
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * 更新下载文本信息
     *
     * @param view 用于更新文本视图的父视图
     * @param status 下载状态，不同状态展示不同的文本信息
     * @param progress 下载进度，用于在下载中状态展示进度信息
     */
    private fun updateDownloadText(view: View, status: Int, progress: Double) {
        // The status codes here map differently from updateDownloadView. Here 1 shows the
        // downloading text with a percentage and 2 shows the finish text; there, 1 and 2 both show
        // the install text and 3 shows finish.
        val tvDownload = view.findViewById<TextView>(R.id.tv_download)
        val text = when (status) {
            0 -> tvDownload.context.getString(R.string.cloud_game_download_status_normal) // 下载
            // The progress Double is passed as the format argument of the string resource.
            1 -> tvDownload.context.getString(R.string.cloud_game_download_status_downloading, progress) // 下载中 - 进度
            2 -> tvDownload.context.getString(R.string.cloud_game_download_status_finish)
            7 -> tvDownload.context.getString(R.string.cloud_game_download_status_pause) // 继续下载
            else -> tvDownload.context.getString(R.string.cloud_game_download_status_default) // 下载
        }
        tvDownload.text = text

        // 文字颜色
        val color = if (status == 1) {
            // Only the downloading state gets the highlight color; every other state uses white.
            R.color.color_29bccc
        } else {
            R.color.white
        }
        tvDownload.setTextColor(ResExpFun.getColorById(color))
    }

    // 绑定 点击事件
    private fun bindClickListeners(view: View) {
        // Lookups go through the window root, so the buttons are found anywhere in the menu's
        // tree. Each call replaces the previous listeners rather than adding new ones.
        view.rootView.apply {
            findViewById<View>(R.id.ll_exit)
                .setOnClickListener {
                    exitTryPlay()
                }
            findViewById<View>(R.id.ll_service)
                .setOnClickListener {
                    onServiceClicked()
                }
            findViewById<View>(R.id.ll_download)
                .setOnClickListener {
                    startDownload()
                }
            //当点击到悬浮窗视图时，显示 浮层关闭
            findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).setOnClickListener {
                // The root and the clicked panel are passed along, so the panel hides itself and
                // the custom overlay appears.
                showCustomFloatView(this, it)
            }
            //当点击浮层关闭时，显示控制面板UI
            findViewById<View>(R.id.ll_close_panel)
                .setOnClickListener {
                    showControlPanel(this)
                }
            // 当 浮层关闭时， 点击空旷窗口悬浮窗隐藏
            findViewById<View>(R.id.cloud_player_space_view).setOnClickListener {
                // A tap on the empty space returns the menu to the control panel state, the same
                // as the close button.
                showControlPanel(this)
            }
        }
    }

    // 更新下载UI，統一
    private fun updateDownloadView(view: View) {
        // The state is read from the downloadStatus field, not from a parameter, so it shows
        // whatever startTryPlay or updateDownloadStatus stored last.
        view.rootView.apply {
            findViewById<TextView>(R.id.tv_download).text = when (downloadStatus) {
                0 -> context.getString(R.string.cloud_game_download_status_default)
                1, 2 -> context.getString(
                    R.string.cloud_game_download_status_install
                )
                3 -> context.getString(R.string.cloud_game_download_status_finish)
                7 -> context.getString(R.string.cloud_game_download_status_pause)
                else -> context.getString(R.string.cloud_game_download_status_default)
            }

            findViewById<ImageView>(R.id.iv_download).apply {
                setImageResource(
                    when (downloadStatus) {
                        0 -> R.drawable.ic_cloud_download
                        1 -> R.drawable.ic_cloud_download_pause
                        7 -> R.drawable.ic_cloud_download_continue
                        else -> R.drawable.ic_cloud_download
                    }
                )

                setColorFilter(
                    ResExpFun.getColorById(
                        if (downloadStatus == 1) {
                            R.color.color_29bccc
                        } else {
                            R.color.white
                        }
                    )
                )
            }

            // This saved context is what exitTryPlay later passes to the SDK's exitGame.
            viewContext = view.context
        }
    }

    // 更新下载UI
    private fun updateDownloadIcon(view: View, status: Int) {
        // The icon and tint mapping is the same as in updateDownloadView, but the status comes
        // from the parameter rather than the field.
        view.findViewById<ImageView>(R.id.iv_download).apply {

            // 图标
            setImageResource(
                when (status) {
                    0 -> R.drawable.ic_cloud_download
                    1 -> R.drawable.ic_cloud_download_pause
                    7 -> R.drawable.ic_cloud_download_continue
                    else -> R.drawable.ic_cloud_download

                }
            )
            // 图标颜色
            setColorFilter(
                ResExpFun.getColorById(
                    if (status == 1) {
                        R.color.color_29bccc
                    } else {
                        R.color.white
                    }
                )
            )
        }
    }

    /**
     * The returned style is passed to the config builder's withSession.
     */
    private fun buildDialogConfig(): DialogStyle {
        return DialogStyle().apply {
            // A non-zero mode is the dialog's own layout
            mode = R.layout.dialog_cloud_game
        }
    }

    // 收起浮动页面
    private fun postCollapseFloatPanel(view: View) {
        view.rootView.apply {
            // Posting defers the clicks until the current message has finished. The first click
            // runs showCustomFloatView and the second runs showControlPanel, so the menu ends in
            // its collapsed control-panel state. Without the listeners from bindClickListeners,
            // both clicks would do nothing.
            this.post {
                findViewById<View>(R.id.sq_cloudplay_ctrl_panel_float).performClick()
                findViewById<View>(R.id.ll_close_panel).performClick()
            }
        }
    }

    /**
     * 设置根视图
     * @param view 作为根视图的View对象
     */
    private fun setRootView(view: View) {
        // The window root is stored rather than the clicked view, so later lookups by id cover the
        // whole menu.
        this.rootView = view.rootView
    }
}
