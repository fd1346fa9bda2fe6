/*
 * Runs a floating game menu over an activity and the mini-game flows that hang off it, from a
 * single shared instance. show builds the view through createFloatView (binding, listeners, cached
 * state) and adds it to the activity content; dismissFloat detaches it, and a shake brings it
 * back. Menu taps expand or collapse the menu, and each item type sends a call to the main process
 * through invokeApi, falling back to HostAppUtils.openApp when that call fails. Dragging the float
 * shows a bottom drop zone window; on release, isReadyToLaunch checks whether the float lies
 * inside it, and if so the float is dismissed, sometimes after a confirmation dialog.
 * initShortCutTip chains the shortcut guide dialog, a delayed tip bubble and the gift requests
 * that end in MiniGameGiftDialog; the mutable fields below are shared by all these paths.
 */
package com.game.sdk.obvinex.customFloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.interfaces.FinCallback
import com.game.sdk.R
import com.game.sdk.SDKAppService
import com.game.sdk.bean.GameWelfareEntranceBean
import com.game.sdk.bean.GiftInfo
import com.game.sdk.bean.JumpAppBean
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.bean.RedPointBean
import com.game.sdk.bean.ShortCutGiftBean
import com.game.sdk.bean.ShortCutGiftInfo
import com.game.sdk.bean.SignGiftEnterBean
import com.game.sdk.bean.TipRecordBean
import com.game.sdk.bean.TipType
import com.game.sdk.business.SdkLoginLogic
import com.game.sdk.databinding.ASdkViewTipShortCutBinding
import com.game.sdk.databinding.NimGameLayoutFloatViewBinding
import com.game.sdk.dialog.HideFloatTipDialog
import com.game.sdk.dialog.MiniGameGiftDialog
import com.game.sdk.dialog.ShortCutTipBgDialog
import com.game.sdk.domain.IBaseCallBack
import com.game.sdk.domain.ShortCutTipsListener
import com.game.sdk.obvinex.customFloat.listener.AbsFinCallBack
import com.game.sdk.obvinex.helper.DataReportBean
import com.game.sdk.obvinex.helper.GGSMDHelper
import com.game.sdk.helper.shortcut.ShortCutHelper
import com.game.sdk.manager.FinAppProcessDataManager
import com.game.sdk.task.GetShortCutGiftTask
import com.game.sdk.task.ShortCutGiftTask
import com.game.sdk.utils.CrossProcessInvoke
import com.game.sdk.utils.DimensionUtil
import com.game.sdk.utils.GsonUtils
import com.game.sdk.utils.HostAppUtils
import com.game.sdk.utils.ShakeListener
import com.game.sdk.utils.SpUtil
import com.game.sdk.utils.TaskUtils
import com.game.sdk.utils.Utils
import com.game.sdk.utils.ext.ViewEx
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 小程序游戏浮窗管理.
 */
class FloatManager private constructor() {
    /**
     * Binding of the float built most recently by createFloatView; null until then. Methods that
     * start from it do nothing while it is null, and dismissFloat does not clear it.
     */
    internal var floatBinding: NimGameLayoutFloatViewBinding? = null
    /**
     * Tip bubble that showShortCutTip adds next to the float; kept so removeShortCutTip can detach
     * it later.
     */
    private var viewTipBinding: ASdkViewTipShortCutBinding? = null
    /**
     * Root view of the float. Null means the float has not been built yet or was removed by
     * dismissFloat; show and the shake handler rely on that meaning.
     */
    private var mFloatLinearLayout: View? = null
    /**
     * True once show has added the root to an activity window; it stops a second addContentView.
     * dismissFloat and canAddFloatView reset it.
     */
    private var addedContentView: Boolean = false
    /**
     * Wrap-content params handed to addContentView; show returns early while they are null, which
     * happens only before the first createFloatView.
     */
    private var layoutParams: LinearLayout.LayoutParams? = null
    private var mWindowManager: WindowManager? = null
    /**
     * Drop zone window added through mWindowManager while the float is being dragged, and removed
     * again on release.
     */
    private var mBottomHideLayout: BottomHideLayout? = null
    private var mBottomHideLayoutParams: WindowManager.LayoutParams? = null
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP of the float; updateViewStatus reads it to
     * decide whether the drop zone should exist.
     */
    private var isPressed = false
    /**
     * Last value given to showSubAccount, kept so that initData can apply it to a newly built
     * binding; null means it was never set.
     */
    private var showSwitchSubAccount: Boolean? = null
    /**
     * Last welfare entrance bean given to setGameWelfareStatus, applied again to each new binding
     * in initData.
     */
    private var gameWelfareEntranceBean: GameWelfareEntranceBean? = null
    /**
     * Pending shortcut-tip flag. addDeskTopGiftLogic sets it when there is no desktop gift yet,
     * menu type 7 clears it, and expanding the menu shows the tip while it is true.
     */
    private var showShortCutTip = false
    private var mShakeListener: ShakeListener? = null
    /**
     * Makes sure the desktop-gift branch of addDeskTopGiftLogic runs at most once for this
     * instance; nothing in this class resets it.
     */
    private var enterDeskTopGiftTask = false

    companion object {
        /**
         * Single shared instance. Kotlin lazy uses synchronized initialization by default, so
         * FloatManager() runs only once even when several threads ask for it.
         */
        @JvmStatic
        val instance: FloatManager by lazy {
            FloatManager()
        }

        /**
         * 5 * 60 * 1000 = 300000 ms (five minutes), the delay initShortCutTip waits before showing
         * the repeat shortcut tip.
         */
        const val SHORT_CUT_TIP_TIME = 5 * 60 * 1000L
    }

    /**
     * 创建悬浮窗.
     */
    fun createFloatView(context: Context) {
        // Each call inflates a new binding and replaces floatBinding, mFloatLinearLayout and the
        // shake listener; it does not attach anything, show does that.
        Log.e("FloatManager", " createFloatView ${Process.myUid()}")
        // Inflated with no parent and attachToRoot false, so the root stays detached until show
        // adds it to the window.
        val binding = NimGameLayoutFloatViewBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        floatBinding = binding
        initListener(binding)
        mFloatLinearLayout =
            binding.root
        layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // initData must come after floatBinding is assigned, because it pushes the cached welfare
        // and sub-account state into that binding.
        initData()
    }

    /**
     * Asks the main process for the opened game's info under the current applet id and stores the
     * parsed MiniGameInfo for the menu handlers. It then applies any cached welfare or sub-account
     * state to the new binding.
     */
    private fun initData() {
        // The call is asynchronous, so the cached state below is applied without waiting for the
        // reply.
        FinAppProcessClient.appletProcessApiManager.callInMainProcess("save_open_info",
            FinAppProcessClient.appletProcessApiManager.currentAppletId,
            object : FinCallback<String> {
                override fun onProgress(progress: Int, info: String?) {
                }

                override fun onSuccess(info: String?) {
                    // A null reply or JSON that does not parse leaves the previous miniGameInfo in
                    // place.
                    info?.let {
                        GsonUtils.fromJson(it, MiniGameInfo::class.java)?.let { data ->
                            FinAppProcessDataManager.miniGameInfo = data
                        }

                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    // Errors are only logged; menu handlers then run on the previous or missing
                    // info and fall back to an empty app id and gameId 0.
                    Log.d("openMiniGame_ ", " SAVE_OPEN_INFO onError")
                }

            })
        gameWelfareEntranceBean?.let {
            setGameWelfareStatus(it)
        }
        showSwitchSubAccount?.let {
            showSubAccount(it)
        }
    }

    /**
     * Wires the tap, side, menu, drag, shake and outside-touch handling for one binding. It
     * returns at once when the float's context is not an AppCompatActivity, so in that case none
     * of these handlers is installed.
     */
    private fun initListener(floatBinding: NimGameLayoutFloatViewBinding) {

        val floatLinearLayout = floatBinding.floatLayout
        val activity = floatLinearLayout.context
        if (activity !is AppCompatActivity) return
        //展开/收起返回图标
        floatBinding.miniGameFloatIcon.setOnClickListener {
            // The current side of the float is read first, so the menu opens toward the side the
            // float sits on.
            val leftDirection = floatLinearLayout.leftDirection()
            // True when the menu is collapsed at the moment of the tap, so the tap toggles it.
            val show = !floatContentShow(floatBinding)
            if (show) {
                setViewVisibility(floatBinding, leftDirection)
            } else {
                setViewGone(floatBinding)
            }

            reportFloatClickData()
            // Any open tip bubble is removed on every tap. A pending tip is then flagged on the
            // binding when the menu opens and unflagged when it closes; showShortCutTip itself is
            // left unchanged.
            removeShortCutTip()
            if (show && showShortCutTip) {
                checkShowShortCutTip(showShortCutTip, floatBinding)
            } else if (showShortCutTip) {
                checkShowShortCutTip(false, floatBinding)
            }
        }
        //悬浮条左右方向
        floatLinearLayout.setDirectListener {
            // The callback value is true when the float sits on the left; the red point is moved
            // to the opposite side, and the pending tip follows the new side.
            floatBinding.redPoint = floatBinding.redPoint?.apply {
                this.isRight = !it
            }
            if (showShortCutTip) {
                floatBinding.showShortGiftLeft = it
            }
            setLayoutDirection(floatBinding, it)
            // A collapsed menu only gets its direction updated. An expanded one gets the full
            // expanded state applied again, which also clears the red point text.
            if (!floatContentShow(floatBinding)) return@setDirectListener
            setViewVisibility(floatBinding, it)

        }
        // Item types 1 to 8 are handled below and any other type is ignored. Missing game info
        // falls back to an empty app id or name and gameId 0 in the report bean and the JSON.
        floatBinding.onClick = object : OnFloatClick {
            override fun onClick(type: Int) {
                val miniGameInfo = FinAppProcessDataManager.miniGameInfo
                val miniGameAppId = miniGameInfo?.miniGameAppId ?: ""
                val gameId = miniGameInfo?.gameId ?: 0
                val gameName = miniGameInfo?.gameName ?: ""
                val dataReportBean = DataReportBean(gameId, gameName, "")
                Log.d("openMiniGame_ ", "  FinAppProcessDataManager.miniGameInfo:${FinAppProcessDataManager.miniGameInfo}")
                when (type) {
                    // Type 1 opens the sub-account page for the logged-in user and collapses the
                    // menu. It then reports the click, adding the nickname of the account whose
                    // gameUserId equals lastUsedAccountId; when no account matches or the nickname
                    // is empty, subAccount is left as built.
                    1 -> {//跳转游戏--SDK账号切换页面
                        SdkLoginLogic.getInstance()
                            .jumpSubAccountAct(floatBinding.root.context, FinAppProcessDataManager.loginUser, true)
                        setViewGone(floatBinding)
                        val lastUsedAccountNickName =
                            FinAppProcessDataManager.loginUser?.gameUserList?.firstOrNull {
                                miniGameInfo?.let { info ->
                                    it.gameUserId == info.lastUsedAccountId
                                } ?: false
                            }?.let {
                                it.nickName?.let { name ->
                                    if (!TextUtils.isEmpty(name)) {
                                        name
                                    } else {
                                        null
                                    }
                                }
                            }
                        lastUsedAccountNickName?.let {
                            dataReportBean.subAccount = it
                        }
                        GGSMDHelper.reportData("gio_smallgame_smallsize_click_count", dataReportBean)
                    }
                    // Type 2: the gift-page JSON goes to the main process. If the call reports
                    // failure, or no reply arrives within invokeApi's 500 ms, the host app is
                    // opened with the same JSON instead.
                    2 -> {
                        //礼包
                        val json = GsonUtils.toJson(JumpAppBean(miniGameAppId, "game_gift_page", gameId))
                        invokeApi("openGift", json, {
                            if (!it) {
                                HostAppUtils.openApp(floatBinding.root.context, json)
                            }
                        })
                        setViewGone(floatBinding)
                        GGSMDHelper.reportData("gio_gift_click_count", dataReportBean)
                    }
                    // Type 3 follows the same fallback pattern for the voucher page.
                    3 -> {
                        //优惠券
                        val json = GsonUtils.toJson(JumpAppBean(miniGameAppId, "voucher_page", gameId))
                        invokeApi("openVoucher", json, {
                            if (!it) {
                                HostAppUtils.openApp(floatBinding.root.context, json)
                            }
                        })
                        setViewGone(floatBinding)
                        GGSMDHelper.reportData("gio_coupon_click_count", dataReportBean)
                    }
                    // Type 4 follows the same fallback pattern for the welfare page, and its JSON
                    // also carries the game name.
                    4 -> {
                        //返利
                        val valueToJson = GsonUtils.toJson(JumpAppBean(miniGameAppId, "welfare_page", gameId, gameName))
                        invokeApi("openRebate", valueToJson, {
                            if (!it) {
                                HostAppUtils.openApp(floatBinding.root.context, valueToJson)
                            }
                        })
                        setViewGone(floatBinding)
                        GGSMDHelper.reportData("gio_rebate_click_count", dataReportBean)
                    }
                    // Types 5 and 6 send only the bare app id and pass no callback, so no fallback
                    // runs if the call fails.
                    5 -> {
                        //关闭小游戏
                        invokeApi("closeMiniGame", miniGameAppId)
                        setViewGone(floatBinding)
                        GGSMDHelper.reportData("gio_back_to_app", dataReportBean)
                    }
                    6 -> {
                        //退出小游戏
                        invokeApi("exitMiniGame", miniGameAppId)
                        setViewGone(floatBinding)
                        GGSMDHelper.reportData("gio_finish_mini_game", dataReportBean)

                    }
                    // Type 7 needs game info; the return leaves onClick entirely, so nothing is
                    // collapsed or reported when the info is missing. On success it also clears
                    // the pending tip for good.
                    7 -> {
                        if (miniGameInfo == null) return
                        addShortCut(miniGameInfo)
                        setViewGone(floatBinding)
                        GGSMDHelper.reportData("gio_add_short_cut", dataReportBean)
                        showShortCutTip = false
                        checkShowShortCutTip(false, floatBinding)
                    }
                    // Type 8 uses the same fallback pattern as the page items but sends no report.
                    8 -> {
                        //七鱼客服
                        val json = GsonUtils.toJson(JumpAppBean(miniGameAppId, "jumpqiyu", gameId, gameName))
                        invokeApi("openQiyukefu", json, {
                            if (!it) {
                                HostAppUtils.openApp(floatBinding.root.context, json)
                            }
                        })
                        setViewGone(floatBinding)
                    }
                }
            }
        }
        // ACTION_DOWN marks the float pressed, and each ACTION_MOVE calls updateViewStatus, which
        // adds the drop zone while pressed. ACTION_UP clears the flag, then asks the main process
        // whether the hide tip was turned off.
        floatBinding.floatLayout.setOnTouchListenCallBack {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                }
                MotionEvent.ACTION_MOVE -> {
                    updateViewStatus()
                }
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    // The drop zone is removed only inside this success callback, after
                    // isReadyToLaunch has read its size. That order matters, because removal nulls
                    // mBottomHideLayout.
                    CrossProcessInvoke.invokeMainProcessFun("get_hide_tip_status", "", object : AbsFinCallBack<String>() {
                        override fun onCallSuccess(result: String) {
                            super.onCallSuccess(result)
                            // toBoolean is true only for "true", ignoring case. So "true"
                            // dismisses the float directly, while "false", an empty string or
                            // anything else shows the dialog first.
                            val isShowHideTip = !result.toBoolean()
                            if (isReadyToLaunch()) {
                                if (isShowHideTip) {
                                    // The dialog needs the AppCompatActivity's fragment manager;
                                    // without one, the dropped float is neither dialogged nor
                                    // dismissed.
                                    getAppCompatActivity()?.let { activity ->
                                        val miniGameInfo = FinAppProcessDataManager.miniGameInfo
                                        val gameId = miniGameInfo?.gameId ?: 0
                                        val gameName = miniGameInfo?.gameName ?: ""
                                        val dataReportBean = DataReportBean(gameId, gameName, "")

                                        HideFloatTipDialog { isDontShowAgain ->
                                            //我知道了点击
                                            if (isDontShowAgain) {
                                                CrossProcessInvoke.invokeMainProcessFun(
                                                    "save_hide_tip_status",
                                                    true.toString(),
                                                    null
                                                )
                                                GGSMDHelper.reportData("gio_hide_float_tip_none", dataReportBean)
                                            } else {
                                                GGSMDHelper.reportData("gio_hide_float_know", dataReportBean)
                                            }
                                            dismissFloat()
                                        }.show(activity.supportFragmentManager, HideFloatTipDialog::class.java.name)
                                        GGSMDHelper.reportData("gio_hide_float_view", dataReportBean)
                                    }
                                } else {
                                    dismissFloat()
                                }
                            }
                            updateViewStatus()
                        }

                    })

                }
            }
        }
        //绑定摇一摇传感器，实现摇一摇显示浮窗功能
        initShakeListen()
        // Must run after the float binding exists, because the outside-touch listener closes over
        // it.
        initTouchOutSideFloat(floatBinding)
    }

    /**
     * A new ShakeListener is built for the current activity each time the float is created,
     * replacing the previous reference. On a shake, the float is shown again only if it was
     * dismissed; getActivity still works then, because dismissFloat keeps floatBinding.
     */
    private fun initShakeListen() {
        mShakeListener = ShakeListener(getActivity())
        mShakeListener?.setOnShakeListener(object : ShakeListener.OnShakeListener {
            override fun onShake() {
                if (mFloatLinearLayout == null && !addedContentView) {
                    getActivity()?.let { it1 -> show(it1) }
                }
            }
        })
    }

    /**
     * Walks the activity's decor view tree as it stands at creation time, so views added to the
     * window later get no outside-touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchOutSideFloat(binding: NimGameLayoutFloatViewBinding) {
        val activity = binding.root.context as? Activity
        if (activity != null) {
            val rootView = activity.window.decorView.rootView as ViewGroup
            listenTouchOutSideFloat(rootView, binding)
        }
    }

    /**
     * Calls the named main-process method. callBack gets true on success and false on error or
     * when no reply has come within 500 ms. Replies are posted through TaskUtils, while the
     * timeout result runs on the GlobalScope coroutine, which by default uses Dispatchers.Default.
     */
    internal fun invokeApi(method: String, data: String = "", callBack: ((Boolean) -> Unit)? = null) {
        //超过500ms仍未收到回调则按失败处理
        var hasCallBack = false
        // Example: a reply at 300 ms sets hasCallBack before the 500 ms check, so only the reply's
        // result reaches callBack; with no reply at all, false is delivered at 500 ms.
        GlobalScope.launch {
            delay(500)
            if (!hasCallBack) {
                callBack?.invoke(false)
            }
        }
        FinAppProcessClient.appletProcessApiManager.callInMainProcess(
            method,
            data, object : FinCallback<String> {
                override fun onProgress(code: Int, info: String) {
                }

                override fun onSuccess(result: String?) {
                    hasCallBack = true
                    TaskUtils.post {
                        callBack?.invoke(true)
                    }

                }

                override fun onError(code: Int, error: String) {
                    hasCallBack = true
                    TaskUtils.post {
                        callBack?.invoke(false)
                    }
                    Log.e("FloatManager", "关闭小程序失败,code = $code,error=$error")
                }
            })
    }

    /**
     * Depth-first walk that gives listeners only to leaves: views that are not ViewGroups, and
     * ViewGroups with no children. A ViewGroup that has children gets none itself.
     */
    private fun listenTouchOutSideFloat(view: View, binding: NimGameLayoutFloatViewBinding) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            if (childCount != 0) {
                for (index in 0 until childCount) {
                    val childAt = view.getChildAt(index)
                    listenTouchOutSideFloat(childAt, binding)
                }
            } else {
                addTouchListen(view, binding)
            }

        } else {
            addTouchListen(view, binding)
        }

    }

    /**
     * Context of the current binding cast to the given type; null when there is no binding or the
     * context is of another type.
     */
    internal fun getAppCompatActivity() = floatBinding?.root?.context as? AppCompatActivity
    private fun getActivity() = floatBinding?.root?.context as? Activity

    /**
     * The float root and the drop zone are skipped, so touches on the float do not collapse its
     * own menu. setOnTouchListener replaces any touch listener the leaf already had.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addTouchListen(view: View, floatBinding: NimGameLayoutFloatViewBinding) {
        if (view == floatBinding.root || (view == mBottomHideLayout && mBottomHideLayout != null)) return
        view.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // After dismissFloat the listeners stay on the leaves but do nothing.
                if (mFloatLinearLayout == null) return false
                if (floatContentShow(floatBinding)) {
                    setViewGone(floatBinding)
                }
                // Returning false lets the touched view go on handling the event after the menu
                // has collapsed.
                return false//事件需要继续传递
            }
        })
    }

    /**
     * The menu counts as expanded exactly when miniGameLeftFloatIcon is VISIBLE; setViewVisibility
     * and setViewGone are the ones that flip it.
     */
    private fun floatContentShow(floatBinding: NimGameLayoutFloatViewBinding) =
        hasExpandFloat(floatBinding)


    private fun hasExpandFloat(floatBinding: NimGameLayoutFloatViewBinding) =
        floatBinding.miniGameLeftFloatIcon.visibility == View.VISIBLE


    /**
     * Expands the menu: it shows the icon and the menu, sets the group background and the side,
     * and empties the red point text while keeping the red point bean.
     */
    private fun setViewVisibility(binding: NimGameLayoutFloatViewBinding, left: Boolean) {
        binding.miniGameLeftFloatIcon.visibility = View.VISIBLE
        binding.root.findViewById<View>(R.id.mini_game_float_menu).visibility = View.VISIBLE
        binding.miniGameFloatGroup.background =
            ContextCompat.getDrawable(
                binding.miniGameLeftFloatIcon.context,
                R.drawable.mini_game_float_bg
            )
        setLayoutDirection(binding, left)

        binding.redPoint = binding.redPoint?.apply {
            this.content = ""
        }
    }


    /**
     * Traced: left=true sets LTR, newLeft stays true, bias 0.0. left=false sets RTL; when the
     * group then reports RTL, newLeft flips to true and the bias is again 0.0, so the side is
     * carried by the layout direction. The 1.0 bias is used only when RTL was set but the group
     * does not report it.
     */
    private fun setLayoutDirection(binding: NimGameLayoutFloatViewBinding, left: Boolean) {
        var newLeft = left
        binding.miniGameFloatGroup.let { group ->
            if (newLeft) {
                group.layoutDirection = View.LAYOUT_DIRECTION_LTR
            } else {
                group.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }

            if (View.LAYOUT_DIRECTION_RTL == group.layoutDirection) {
                newLeft = !newLeft
            }
            val layoutParams = group.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.let {
                it.horizontalBias = if (newLeft) {
                    0.0f
                } else {
                    1.0f
                }
                group.layoutParams = it
            }
        }
    }

    /**
     * Caches the bean for future bindings and applies it to the current binding if there is one.
     */
    fun setGameWelfareStatus(gameWelfareStatus: GameWelfareEntranceBean) {
        this.gameWelfareEntranceBean = gameWelfareStatus
        floatBinding?.entrance = gameWelfareStatus
    }

    /**
     * Does nothing when there is no red point text. Posting to the root defers the work until the
     * view's message queue runs it; the red point goes on the side away from the float. The 2000
     * ms passed to setViewGone keeps it visible longer than the default 200.
     */
    fun showRedPointView() {
        if (TextUtils.isEmpty(SDKAppService.redPointText)) return
        floatBinding?.root?.post {
            floatBinding?.let { binding ->
                val redPointBean = RedPointBean(
                    SDKAppService.redPointText,
                    !binding.floatLayout.leftDirection()
                )
                binding.floatLayout.clearRedPointAnimation()
                setLayoutDirection(binding, binding.floatLayout.leftDirection())
                binding.redPoint = redPointBean
                setViewGone(binding, 2000)
            }
        }
    }

    /**
     * Uses the float's context; with no binding, no shortcut is requested.
     */
    internal fun addShortCut(miniGameInfo: MiniGameInfo) {
        floatBinding?.root?.context?.let { context ->
            TaskUtils.post {
                ShortCutHelper.addShortCut(context, miniGameInfo, miniGameInfo.icon)
            }

        }
    }

    /**
     * Cached so initData can apply it again after the float is rebuilt.
     */
    fun showSubAccount(show: Boolean) {
        showSwitchSubAccount = show
        floatBinding?.showSub = show
    }

    /**
     * Collapses the menu and passes the delay (200 ms by default) on to postDelayHideFloat.
     */
    private fun setViewGone(binding: NimGameLayoutFloatViewBinding, delayMillis: Int = 200) {
        binding.miniGameLeftFloatIcon.visibility = View.GONE
        binding.root.findViewById<View>(R.id.mini_game_float_menu).visibility = View.GONE
        binding.miniGameFloatGroup.background = null
        binding.floatLayout.postDelayHideFloat(delayMillis)
    }

    /**
     * Called on every ACTION_MOVE and after release, so both branches must be idempotent; the null
     * and parent checks in the two helpers provide that.
     */
    internal fun updateViewStatus() {
        if (isPressed) {
            createBottomHideLayout()
        } else {
            removeBottomHideLayout()
        }
    }

    /**
     * Removes the drop zone only while it is attached to a window, then drops the reference so the
     * next drag builds a fresh one.
     */
    private fun removeBottomHideLayout() {
        if (mBottomHideLayout != null && mBottomHideLayout?.parent != null) {
            mWindowManager?.removeView(mBottomHideLayout)
            mBottomHideLayout = null
        }
    }

    /**
     * Only one drop zone is added per drag: further move events find mBottomHideLayout set and add
     * nothing.
     */
    private fun createBottomHideLayout() {
        val activity = getActivity() ?: return
        mWindowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (mBottomHideLayout == null) {
            mBottomHideLayout = BottomHideLayout(activity)
            val width = DimensionUtil.getWidth(activity)
            // Params are rebuilt when the zone's width differs from the screen width before it is
            // added.
            if (mBottomHideLayout == null || width != mBottomHideLayout?.width) {
                createBottomHideLayoutParams(activity)
            }
            mWindowManager?.addView(mBottomHideLayout, mBottomHideLayoutParams)
        }
    }

    /**
     * TYPE_APPLICATION window that is not focusable and not touch-modal, so touches outside it
     * still reach the activity while dragging. Gravity is top-left, so x and y are offsets from
     * the screen's top-left corner. Example: screen width 1080 and zone width 400 give x = 540 -
     * 200 = 340.
     */
    private fun createBottomHideLayoutParams(activity: Activity) {
        mBottomHideLayoutParams = WindowManager.LayoutParams().apply {
            val width = DimensionUtil.getWidth(activity)
            val height = DimensionUtil.getHeight(activity)
            x = width / 2 - (mBottomHideLayout?.width ?: 0) / 2
            y = height - (mBottomHideLayout?.height ?: 0)
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            format = PixelFormat.RGBA_8888
            gravity = Gravity.LEFT or Gravity.TOP
            this.width = DimensionUtil.getWidth(activity)
            this.height = mBottomHideLayout?.height ?: 0
        }
    }

    /**
     * Sets the tip flag and always takes the tip's side from the float's current direction.
     */
    internal fun checkShowShortCutTip(show: Boolean, binding: NimGameLayoutFloatViewBinding) {
        binding.showShortGiftTip = show
        binding.showShortGiftLeft = binding.floatLayout.leftDirection()
    }

    /**
     * Requires an AppCompatActivity context. With no game info, it goes straight to the gift
     * request. When the guide-dialog record is missing, the dialog is shown and recorded, and the
     * gift request waits until it is dismissed. When the repeat-tip record is missing, the tip
     * bubble is scheduled five minutes later.
     */
    fun initShortCutTip() {
        val appCompatActivity = floatBinding?.root?.context as? AppCompatActivity ?: return
        val miniGameInfo = FinAppProcessDataManager.miniGameInfo
        var canGetSignGiftTask = true
        if (miniGameInfo != null) {
            // any(...) != true holds both when tipRecord is null and when it has no entry of this
            // type.
            if (miniGameInfo.tipRecord?.any { it.type == TipType.TIP_SHORT_CUT_GUIDE_BG.type } != true) {
                canGetSignGiftTask = false
                ShortCutTipBgDialog(object : ShortCutTipsListener {
                    override fun tipsDismiss() {
                        enterShowGiftTask(appCompatActivity)
                    }

                }).show(appCompatActivity.supportFragmentManager, ShortCutTipBgDialog::class.java.name)
                saveShortCutTipRecord(miniGameInfo, TipType.TIP_SHORT_CUT_GUIDE_BG)
            }
            if (miniGameInfo.tipRecord?.any { it.type == TipType.TIP_SHORT_CUT_GUIDE_AGAIN.type } != true) {
                // floatBinding is read when the delay ends, so the tip goes to whatever binding
                // exists then; with none, nothing is shown or recorded.
                TaskUtils.postDelay({
                    floatBinding?.let {
                        showShortCutTip(it)
                        saveShortCutTipRecord(miniGameInfo, TipType.TIP_SHORT_CUT_GUIDE_AGAIN)
                    }
                }, SHORT_CUT_TIP_TIME)
            }
        }
        if (canGetSignGiftTask) {
            enterShowGiftTask(appCompatActivity)
        }
    }

    /**
     * A failure or a null gift payload ends the flow with nothing shown.
     */
    private fun enterShowGiftTask(appCompatActivity: AppCompatActivity) {
        GetShortCutGiftTask(object : IBaseCallBack<ShortCutGiftInfo> {
            override fun onSuccess(data: ShortCutGiftInfo?) {
                data?.data?.let {
                    signGiftLogic(appCompatActivity, it)
                }
            }

            override fun onFail(data: String?) {

            }

        }).execute()
    }

    /**
     * Maps the three sign-in flags to an entry bean. (1,0,1) with game info first requests a
     * type-1 code, and the return skips the rest. (0,0,1) gives enterType 0 with no code. Any
     * other combination, including (1,0,1) with no game info, gives enterType 1 with no code.
     */
    private fun signGiftLogic(activity: AppCompatActivity, giftInfo: GiftInfo) {
        val gameId = FinAppProcessDataManager.miniGameInfo?.gameId ?: 0
        if (giftInfo.signInStatus == 1 && giftInfo.signInReceiveStatus == 0 && giftInfo.signInGiftStatus == 1) {
            //签到任务且签到任务未签到
            FinAppProcessDataManager.miniGameInfo?.let { info ->
                ShortCutGiftTask(info.gameId, 1, object : IBaseCallBack<ShortCutGiftBean> {
                    override fun onSuccess(data: ShortCutGiftBean?) {
                        addDeskTopGiftLogic(
                            activity,
                            giftInfo,
                            SignGiftEnterBean(1, data?.data?.code, gameId)
                        )
                    }

                    override fun onFail(data: String?) {
                        // A failed code request still continues, just with an empty sign code.
                        addDeskTopGiftLogic(activity, giftInfo, SignGiftEnterBean(1, "", gameId))
                    }
                }).execute()
                return
            }
        }
        if (giftInfo.signInStatus == 0 && giftInfo.signInReceiveStatus == 0 && giftInfo.signInGiftStatus == 1) {
            //未有签到任务且签到任务未签到
            addDeskTopGiftLogic(activity, giftInfo, SignGiftEnterBean(0, "", gameId))
        } else {
            addDeskTopGiftLogic(activity, giftInfo, SignGiftEnterBean(1, "", gameId))
        }
    }

    /**
     * The desktop-gift branch runs once, when giftStatus is 1 and receiveStatus is 0. If hasGift
     * is set, a type-0 code is fetched and shown, and the return skips the final call. Otherwise
     * the shortcut tip becomes pending and hasGift is set. Every path that does not return ends in
     * showGiftCodeDialog with an empty desktop code.
     */
    private fun addDeskTopGiftLogic(activity: AppCompatActivity, data: GiftInfo, giftBean: SignGiftEnterBean) {
        if (data.giftStatus == 1 && data.receiveStatus == 0 && !enterDeskTopGiftTask) {//有进入桌面礼包且未领取
            // Set before the asynchronous request, so a second call that arrives meanwhile does
            // not enter this branch again.
            enterDeskTopGiftTask = true
            FinAppProcessDataManager.miniGameInfo?.let { info ->
                //进入游戏浮窗礼包
                val reportBean = DataReportBean(
                    info.gameId, info.gameName
                )
                if (info.hasGift) {
                    ShortCutGiftTask(info.gameId, 0, object : IBaseCallBack<ShortCutGiftBean> {
                        override fun onSuccess(data: ShortCutGiftBean?) {
                            showGiftCodeDialog(giftBean, data?.data?.code, activity)
                            GGSMDHelper.reportData("smallgame_addreward_view", reportBean)
                        }

                        override fun onFail(data: String?) {
                            showGiftCodeDialog(giftBean, "", activity)
                        }

                    }).execute()
                    return
                } else {
                    showShortCutTip = true
                    floatBinding?.let {
                        if (floatContentShow(it)) {
                            // The pending tip is shown now only if the menu is open; otherwise the
                            // next expand shows it.
                            checkShowShortCutTip(showShortCutTip, it)
                        }
                    }
                    info.hasGift = true
                }
            }
        }
        showGiftCodeDialog(giftBean, "", activity)
    }

    private fun showGiftCodeDialog(bean: SignGiftEnterBean, addDeskTopGiftCode: String?, activity: AppCompatActivity) {
        // Returns unless there is a sign code, a desktop code, or enterType 0.
        if (!(!Utils.isEmpty(bean.signGiftCode) || !Utils.isEmpty(addDeskTopGiftCode) || bean.enterType == 0)) return
        if (!canShowGameSign(bean.enterType, bean.gameId, addDeskTopGiftCode, activity)) return
        MiniGameGiftDialog(bean, addDeskTopGiftCode).show(activity.supportFragmentManager, MiniGameGiftDialog::class.java.name)
    }

    /**
     * enterType 0 with no desktop code is allowed only while the stored sign-gift count for the
     * game is below 2, that is 0 or 1. Otherwise a desktop code or enterType 1 allows it. Example:
     * enterType 1 with sign code "X" passes both checks; enterType 0 with count 2 and no codes is
     * refused.
     */
    private fun canShowGameSign(enterType: Int, gameId: Int, addDeskTopGiftCode: String?, activity: AppCompatActivity): Boolean {
        return if (enterType == 0 && Utils.isEmpty(addDeskTopGiftCode)) {
            val giftCountInt = SpUtil.getGameSignGiftCountInt(activity, gameId)
            giftCountInt < 2
        } else {
            !Utils.isEmpty(addDeskTopGiftCode) || enterType == 1
        }
    }

    /**
     * Sends only the new (gameId, type) record, as JSON, to the main process without waiting for a
     * result; the local miniGameInfo.tipRecord list is not changed here.
     */
    internal fun saveShortCutTipRecord(miniGameInfo: MiniGameInfo, type: TipType) {
        val tipList = ArrayList<TipRecordBean>()
        val tipRecordBean = TipRecordBean(miniGameInfo.gameId, type.type)
        miniGameInfo.tipRecord?.let {
            tipList.addAll(it)
            tipList.add(tipRecordBean)
        }
        CrossProcessInvoke.invokeMainProcessFun("save_tip_record_status", GsonUtils.toJson(tipRecordBean), null)
    }

    /**
     * Works only when the float's parent is a FrameLayout. Any previous bubble is removed first,
     * so at most one is on screen. The bubble is added to the same parent, and its position is set
     * in a post, once both views have sizes.
     */
    internal fun showShortCutTip(floatBinding: NimGameLayoutFloatViewBinding) {
        val floatRoot = floatBinding.root
        val parentView = floatRoot.parent
        val isLeft = floatBinding.floatLayout.leftDirection()

        if (parentView is FrameLayout) {
            removeShortCutTip()
            viewTipBinding = ASdkViewTipShortCutBinding.inflate(LayoutInflater.from(parentView.context)).apply {
                btnKnow.setOnClickListener { removeShortCutTip() }
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                parentView.addView(this.root, layoutParams)
                setIsLeft(isLeft)
                this.root.post {
                    val root = this.root
                    val rootLayoutParams = root.layoutParams as FrameLayout.LayoutParams
                    //记录位置调整tipRoot
                    val marginStart = if (isLeft) {
                        floatRoot.width
                    } else {
                        floatRoot.left - root.width
                    }
                    // Centers the tip on the float vertically. Example: top 500, float height 100
                    // and tip height 200 give 500 - (100 - 50) = 450; a negative result is clamped
                    // to 0.
                    val topMargin = floatRoot.top - (root.height / 2 - floatRoot.height / 2)
                    rootLayoutParams.topMargin = if(topMargin < 0) 0 else topMargin
                    rootLayoutParams.marginStart = marginStart
                    root.layoutParams = rootLayoutParams
                }
            }
        }
    }

    /**
     * Detaches the bubble but keeps viewTipBinding, so later calls act on the same root.
     */
    private fun removeShortCutTip() {
        viewTipBinding?.let {
            it.root?.let { root ->
                with(ViewEx) { root.removeParent() }
            }
        }
    }

    private fun reportFloatClickData() {
        val miniGameInfo = FinAppProcessDataManager.miniGameInfo
        val gameId = miniGameInfo?.gameId ?: 0
        val gameName = miniGameInfo?.gameName ?: ""
        val dataReportBean = DataReportBean(gameId, gameName, "")
        GGSMDHelper.reportData("gio_sdk_hoverball_click", dataReportBean)
    }

    /**
     * Only clears the flag. show will then call addContentView on the existing root, and Android
     * rejects a view that still has a parent, so the root must already be detached.
     */
    fun canAddFloatView() {
        addedContentView = false
    }

    /**
     * 隐藏浮窗.
     */
    internal fun dismissFloat() {
        // Removes the root from its parent if it has one. It then clears mFloatLinearLayout, so
        // the next show or shake rebuilds the whole binding through createFloatView.
        mFloatLinearLayout?.let { linearLayout ->
            val parent = linearLayout.parent
            if (parent is ViewGroup) {
                parent.removeView(mFloatLinearLayout)
            }
        }
        mFloatLinearLayout = null
        addedContentView = false
    }

    /**
     * 显示悬浮
     */
    fun show(activity: Activity) {
        // createFloatView makes mFloatLinearLayout non-null, so the recursive call goes on to
        // attach the view and recursion stops after one level.
        if (mFloatLinearLayout == null) {
            createFloatView(activity)
            show(activity)
            return
        }
        if (addedContentView) {
            return
        }
        if (layoutParams == null) {
            return
        }
        // Adds the float on top of the activity's existing content, using the wrap-content params.
        activity.window.addContentView(
            mFloatLinearLayout, layoutParams
        )
        mFloatLinearLayout?.let { view ->
            view.findViewById<FloatLinearLayout>(R.id.float_layout)?.let {
                // Passes 200 ms to postDelayHideFloat, the same delay setViewGone uses by default.
                it.postDelayHideFloat(200)
            }
        }

        addedContentView = true
    }


    /**
     * True only when the float's top-left point falls inside [x, x+width) × [y, y+height) of the
     * drop zone. Any zero coordinate, or missing params, gives false. Example: params (340, 1800)
     * and a 400×120 zone: a float at (500, 1850) returns true, and one at (300, 1850) returns
     * false.
     */
    internal fun isReadyToLaunch(): Boolean {
        val floatX = floatBinding?.root?.x?.toInt() ?: 0
        val floatY = floatBinding?.root?.y?.toInt() ?: 0
        mBottomHideLayoutParams?.let { layoutParam ->
            val x = layoutParam.x
            val y = layoutParam.y
            if (floatX == 0 || x == 0 || floatY == 0 || y == 0) {
                return false
            }
            val meetXAxisConditions = floatX >= x && floatX < x + (mBottomHideLayout?.width ?: 0)
            val meetYAxisConditions = floatY >= y && floatY < y + (mBottomHideLayout?.height ?: 0)
            if (meetXAxisConditions && meetYAxisConditions) {
                return true
            }
        }
        return false
    }

    /**
     * Receives the menu item type; initListener handles types 1 to 8.
     */
    interface OnFloatClick {
        fun onClick(type: Int)
    }

}
