/*
 * Keeps one shared registry of at most three running games and shows a single floating ball over
 * the top activity listing them. Each game bean maps either to the Activity class it runs in or to
 * its mini-game app id, and that value decides how it is launched and closed. Games are added
 * through the canAddGame check, then showFloat builds the ball, retrying every 100 ms until the
 * top activity is usable and the screen size matches the orientation. Tapping the ball opens a
 * list dialog where games are relaunched or closed. Closing the last game hides the ball, and
 * dismissing the list shows it again.
 */
package com.dalsalor.yiyuan.main.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.game.PlayingH5GameBean
import com.dalsalor.yiyuan.databinding.FloatWebGameEntranceBinding
import com.dalsalor.yiyuan.dialog.game.PlayingH5GameDialog
import com.dalsalor.yiyuan.main.game.adapter.FloatGameIconAdapter
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.manager.WebGameEntranceDialogManager
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.Utils
import com.dalsalor.yiyuan.utils.extension.LifecycleScopeHelper
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.dalsalor.yiyuan.utils.web.WebGameLauncher
import com.game.sdk.utils.OpenMiniGameUtils
import com.norteria.webgame.LandWebGameActivity
import com.norteria.webgame.WebGameActivity
import com.norteria.webgame.activity.LandWebGameActivity1
import com.norteria.webgame.activity.LandWebGameActivity2
import com.norteria.webgame.activity.WebGameActivity1
import com.norteria.webgame.activity.WebGameActivity2
import app.util3.AppConfig as ScreenConfig
import app.util3.ToastUtil
import obvinex.bridge.MiniGameLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import java.lang.ref.WeakReference

/**
 * Web游戏入口小球管理器
 *
 * 管理H5游戏和小游戏的全局悬浮入口（仅一个小球，支持多选，最多同时3个）
 * - 最多同时运行3个游戏
 */
class WebGameEntranceFloatHelper {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so getInstance hands every caller, on any thread,
         * the same single instance.
         */
        private val instanceLazy = lazy { WebGameEntranceFloatHelper() }

        @JvmStatic
        fun getInstance(): WebGameEntranceFloatHelper = instanceLazy.value
    }

    /** 存储选中的游戏 */
    private val selectedGames = mutableMapOf<PlayingH5GameBean, Any>()

    /** 悬浮窗管理器 */
    private var dialogManager: WebGameEntranceDialogManager? = null

    /** 浮球的Adapter */
    private var gameListAdapter: FloatGameIconAdapter? = null

    /**
     * Only a WeakReference holds this lambda, so it can be collected at any time;
     * refreshGameListCallback rebuilds it from gameListAdapter when get() returns null.
     */
    private var gameListCallbackRef: WeakReference<(() -> Unit)?>? = null

    /**
     * 添加游戏到缓存
     */
    fun addGame(h5GameInfo: PlayingH5GameBean, clazz: Class<*>) {
        // A refused game is dropped silently; re-adding an existing bean just overwrites its
        // stored class.
        if (!canAddGame(h5GameInfo.gameId)) return
        selectedGames[h5GameInfo] = clazz
    }

    /**
     * 添加小游戏
     */
    fun addMiniGame(h5GameInfo: PlayingH5GameBean) {
        if (!canAddGame(h5GameInfo.gameId)) return
        selectedGames[h5GameInfo] = h5GameInfo.miniGameAppId
    }

    /**
     * 是否可以添加游戏
     */
    fun canAddGame(gameId: Int): Boolean {
        // With 3 games stored, a gameId already among them returns true (re-adding one of the
        // three), while a new id returns false; below 3 any id passes.
        if (selectedGames.size >= 3) {
            return selectedGames.keys.any { it.gameId == gameId }
        }
        return true
    }

    /**
     * 尝试添加游戏
     */
    fun tryAddGame(gameId: Int): Boolean {
        // apply returns the Boolean unchanged; on refusal it also opens the game list so the user
        // can close one before the toast appears.
        return canAddGame(gameId).apply {
            if (!this) {
                refreshGameListCallback()
                ToastUtil.showAsync("最多添加3个游戏")
            }
        }
    }

    /**
     * 刷新浮球点击回调
     */
    private fun refreshGameListCallback() {
        if (gameListCallbackRef?.get() == null) {
            gameListAdapter?.let {
                initShowGameListCallback(it)
            }
        }
        gameListCallbackRef?.get()?.invoke()
    }

    /**
     * 展示浮球
     */
    fun showFloat() {
        // Nothing is shown without a logged-in user or with no stored games.
        if (UserManager.getInstance().userData == null) return
        if (selectedGames.isEmpty()) return
        // Runs on the main dispatcher because inflating the view and showing the float need the UI
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            val activity = Utils.sTopActivityWeakRef.get() ?: return@launch
            if (activity.isDestroyed || activity.isFinishing) {
                // 页面不可用时稍后重试
                delay(100)
                // Each retry calls showFloat again, which launches a fresh coroutine; there is no
                // retry limit.
                showFloat()
                return@launch
            }
            if (!canExecuteNext(activity)) {
                delay(100L)
                showFloat()
                return@launch
            }
            // Drops the old callback so the one bound to the new adapter in generateFloatView
            // takes its place.
            gameListCallbackRef = null
            val view = generateFloatView(activity)
            if (dialogManager == null) {
                dialogManager = WebGameEntranceDialogManager()
            }
            // Removing before showing keeps only one ball on screen at a time.
            dialogManager?.removeFloat()
            dialogManager?.show(activity, view)
        }
    }

    /**
     * 检查是否能执行浮球显示
     */
    private suspend fun canExecuteNext(context: Context): Boolean {
        val width = AutoSizeConfig.getInstance().screenWidth
        val height = AutoSizeConfig.getInstance().screenHeight
        // Zero means the stored screen size is not filled in yet, so after a short wait it is read
        // from ScreenUtils as width at index 0 and height at index 1.
        if (ScreenConfig.abstractMode == 0 || ScreenConfig.privateMode == 0) {
            delay(100)
            ScreenConfig.privateMode = ScreenUtils.getScreenSize(context)[0]
            ScreenConfig.abstractMode = ScreenUtils.getScreenSize(context)[1]
        }
        val isLandscape = ScreenConfig.privateMode > ScreenConfig.abstractMode
        // Example: stored size 2400x1080 counts as landscape; if AutoSize still holds 1080x2400,
        // it is overwritten with 2400x1080 and false is returned, so the caller's retry 100 ms
        // later passes.
        if ((isLandscape && width < height) || (!isLandscape && width > height)) {
            AutoSizeConfig.getInstance().screenWidth = ScreenConfig.privateMode
            AutoSizeConfig.getInstance().screenHeight = ScreenConfig.abstractMode
            return false
        }
        return true
    }

    /**
     * 生成浮球View
     */
    private fun generateFloatView(context: Context): View {
        val binding = FloatWebGameEntranceBinding.inflate(LayoutInflater.from(context), null, false)
        binding.rvGame.initLayoutManager()
        // The adapter gets a snapshot copy, so later map changes reach it only through setNewData
        // or a rebuilt float.
        val new = ArrayList(selectedGames.keys)
        val adapter = FloatGameIconAdapter(new) {
            // Type 0 marks a tap on a ball icon for tracking; the list dialog uses 1.
            launchGame(it, 0)
        }
        gameListAdapter = adapter
        binding.rvGame.adapter = adapter
        initShowGameListCallback(adapter)
        binding.backButton.setOnClickListener {
            // 浮球点击展开
            refreshGameListCallback()
            if (hasH5Game()) {
                // 点击展开底部操作列表H5游戏事件
                GGSMD.trackRawEvent("h5game_floatingBall_openclick", "H5游戏-全局悬浮球-展开-点击量")
            }
            if (hasMiniGame()) {
                // 点击展开底部操作列表小游戏事件
                GGSMD.trackRawEvent("smallgame_floatingBall_openclick", "小游戏-全局悬浮球-展开-点击量")
            }
        }
        return binding.root
    }

    /**
     * 初始化点击回调
     */
    private fun initShowGameListCallback(adapter: FloatGameIconAdapter) {
        // The lambda reads selectedGames when invoked, so the dialog lists the current games, not
        // the snapshot given to the adapter.
        gameListCallbackRef = WeakReference({
            showGameListDialog(ArrayList(selectedGames.keys), adapter)
        })
    }

    /**
     * 是否有H5游戏
     */
    fun hasH5Game(): Boolean {
        return selectedGames.keys.any {
            StringUtils.isNotEmpty(it.h5Url)
        }
    }

    /**
     * 是否有小游戏
     */
    fun hasMiniGame(): Boolean {
        return selectedGames.keys.any {
            it.isMiniGame
        }
    }

    /**
     * 显示游戏列表弹窗
     */
    private fun showGameListDialog(new: List<PlayingH5GameBean>, adapter: FloatGameIconAdapter) {
        val activity = Utils.sTopActivityWeakRef.get() ?: return
        // An empty list shows no dialog and also leaves the ball hidden state untouched.
        if (new.isEmpty()) return
        // Using the activity's lifecycle scope ties the retry loop and the dialog to that
        // activity's lifetime.
        val lifecycleOwner = LifecycleScopeHelper.getLifecycleScope(activity) ?: return
        lifecycleOwner.launch {
            if (!canExecuteNext(activity)) {
                delay(100L)
                showGameListDialog(new, adapter)
                return@launch
            }
            // Suspends until the nickname request ends, success or error, then shows the dialog
            // with names filled in where returned.
            setTrumpetName(new)
            // The ball is hidden while the list dialog is open; the dismiss listener below brings
            // it back.
            dialogManager?.removeFloat()
            val dialog = PlayingH5GameDialog.show(activity, new, {
                launchGame(it, 1)
            }, {
                // The game's Activity or mini game is closed before removeGame, because afterwards
                // getGameClass would return null and an H5 game would be treated as a mini game.
                this@WebGameEntranceFloatHelper.closeActivityForGame(activity, it)
                // 关闭游戏
                removeGame(it)
                selectedGames.keys.let { list ->
                    val newGames = ArrayList(list)
                    // The adapter is left alone when no game remains, since removeGame has already
                    // dismissed the ball.
                    if (newGames.isNotEmpty()) {
                        adapter.setNewData(newGames)
                    }
                }
                if (it.isMiniGame) {
                    GGSMD.reportSmallGameBallCloseClick(it.gameId, it.gameName) // 点击关闭底部展开列表中小游戏事件
                } else {
                    GGSMD.reportH5FloatingBallGameCloseClick(it.gameId, it.gameName) // 点击关闭底部操作列表H5游戏事件
                }
            })
            dialog.setOnDismissListener {
                showFloat()
            }
        }
    }

    /**
     * 关闭游戏对应的Activity
     */
    private fun closeActivityForGame(context: Context, it: PlayingH5GameBean) {
        // A stored class means an H5 game, closed by broadcasting its simple name; otherwise the
        // game is finished as a mini game by its app id.
        val clazz = getGameClass(it)
        if (clazz != null) {
            context.sendBroadcast(Intent("action_close_act").apply {
                putExtra("simple_name_close_act", clazz.simpleName)
            })
        } else {
            finishMiniGame2(it.miniGameAppId)
        }
    }

    /**
     * 获取游戏Activity类
     */
    fun getGameClass(h5GameInfo: PlayingH5GameBean): Class<*>? {
        // as? yields null both for mini-game string values and for beans not in the map.
        return selectedGames[h5GameInfo] as? Class<*>
    }

    /**
     * 查询并设置昵称
     */
    @SuppressLint("CheckResult")
    private suspend fun setTrumpetName(new: List<PlayingH5GameBean>) =
        suspendCancellableCoroutine<List<PlayingH5GameBean>> { continuation ->
            val map = HashMap<String, Any>()
            // The request body carries the list of game ids whose nicknames are wanted.
            map["gameIdList"] = new.map { it.gameId }
            BTApp.getInstances().httpServer.getPlayingMoreH5Games(BasePresenter.buildPostBody(map))
                .subscribe({
                    // A failed response leaves the names unchanged; both the success and the error
                    // path resume with the same list so the dialog always appears.
                    if (it.isSuccess()) {
                        it.dataList.forEach { data ->
                            new.find { game -> game.gameId == data.gameId }?.trumpetName =
                                data.nickName
                        }
                    }
                    continuation.resume(new)
                }, {
                    continuation.resume(new)
                })
        }

    /**
     * 根据Activity类名移除游戏
     */
    fun finishActivityBySimpleName(actSimpleName: String) {
        // Maps the simple name onto one of the six web game Activity classes; an unknown name
        // gives null, which removes nothing.
        val clazz = listOf(
            WebGameActivity::class.java,
            WebGameActivity1::class.java,
            WebGameActivity2::class.java,
            LandWebGameActivity::class.java,
            LandWebGameActivity1::class.java,
            LandWebGameActivity2::class.java,
        ).firstOrNull { it.simpleName == actSimpleName }
        // Even with a null class, the ball is dismissed if no games are left.
        removeGameByClass(clazz)
    }

    /**
     * 启动游戏
     */
    private fun launchGame(model: PlayingH5GameBean, type: Int) {
        // A stored class routes to the web game launcher, and anything else to the mini-game
        // launcher.
        val clazz = getGameClass(model)
        if (clazz != null) {
            WebGameLauncher.getInstance().jumpToWebGame(
                model.h5Url,
                model.screenOrientation,
                model.gameId,
                model.gameName,
                model.gameIcon,
                clazz,
            )
            if (!model.isMiniGame) {
                if (type == 0) {
                    GGSMD.trackH5FloatingBallClick(model.gameId, model.gameName) // 点击悬浮球小图标游戏事件
                } else if (type == 1) {
                    GGSMD.reportH5FloatingBallGameClick(model.gameId, model.gameName) // 点击底部操作列表H5游戏事件
                }
            }
        } else {
            // Without a live top activity the mini game is not launched and no event is tracked.
            Utils.sTopActivityWeakRef.get()?.let {
                MiniGameLauncher.getInstance().launchGameWithInfo(
                    it,
                    model.gameId,
                    H5GameInfo(model.gameId, model.gameName, model.gameIcon),
                    model.miniGameAppId,
                )
                if (model.isMiniGame) {
                    if (type == 0) {
                        GGSMD.reportFloatingBallClick(model.gameId, model.gameName) // 点击悬浮球小游戏事件
                    } else if (type == 1) {
                        GGSMD.reportFloatingBallGameClick(model.gameId, model.gameName) // 点击底部操作列表小游戏事件
                    }
                }
            }
        }
    }

    /**
     * 获取已选游戏数量
     */
    fun getSelectedCount(): Int = selectedGames.size

    /**
     * 关闭浮窗
     */
    fun dismissDialog() {
        dialogManager?.removeFloat()
        // Clearing the manager makes the next showFloat create a fresh one.
        dialogManager = null
    }

    /**
     * 移除游戏
     */
    private fun removeGame(model: PlayingH5GameBean) {
        // Closing the last game here also dismisses the ball.
        if (selectedGames.containsKey(model)) {
            selectedGames.remove(model)
        }
        // 游戏集合为空，关闭浮窗
        if (selectedGames.isEmpty()) {
            dismissDialog()
        }
    }

    /**
     * 移除游戏
     */
    fun removeGameByClass(clazz: Any?) {
        var alter = false
        // values.remove drops only the first entry holding that class, so if two games share a
        // class, one of them stays.
        if (clazz != null && selectedGames.containsValue(clazz)) {
            selectedGames.values.remove(clazz)
            alter = true
        }
        // 游戏集合为空，关闭浮窗
        if (selectedGames.isEmpty()) {
            dismissDialog()
        } else if (alter) {
            // The ball is rebuilt only when something was removed and games remain, so its icons
            // match the map.
            showFloat()
        }
    }

    /**
     * 关闭小游戏
     */
    fun finishMiniGame2(miniGameAppId: String) {
        // The mini game is finished through both OpenMiniGameUtils and MiniGameLauncher, in that
        // order.
        OpenMiniGameUtils.INSTANCE.finishMiniGame(miniGameAppId)
        MiniGameLauncher.getInstance().finishMiniGame(miniGameAppId)
    }
}
