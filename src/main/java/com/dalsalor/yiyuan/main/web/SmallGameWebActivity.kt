/*
 * Shows a mini-game page in a WebView behind a simulated loading screen and pays out a gift code
 * when the game reports its last level. onCreate installs a WebViewClient that watches for
 * requests to an "arrive" path and passes their level parameter to updateStyle. updateStyle hides
 * the loading screen on level 0, swaps the background on levels 1 to 3, and asks for the award on
 * level 3. giftRequest stores the current user's id, so a later entry by the same user goes
 * straight to the award. A user with no login session gets a tip dialog until user data shows a
 * login.
 */
package com.dalsalor.yiyuan.main.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.web.GiftCodeBean
import com.dalsalor.yiyuan.databinding.ActivitySmallGameWebBinding
import com.dalsalor.yiyuan.dialog.DialogCommonTipKnow
import com.dalsalor.yiyuan.dialog.SmallGameEnterTipDialog
import com.dalsalor.yiyuan.dialog.SmallGameGiftCodeDialog
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.kapaiougdt00.R

import app.util3.ToastUtil

import kotlin.random.Random

import kotlinx.coroutines.isActive

import io.reactivex.Observable

import websettings.AcceptTypeParser

import io.reactivex.android.schedulers.AndroidSchedulers

class SmallGameWebActivity: BaseActivity() {

    private lateinit var binding: ActivitySmallGameWebBinding
    private var loadingCount: Int = 0  // 动画循环次数统计
    private var totalRamCount = 0 // 加载内存占比
    /**
     * Filled from the "url" extra; giftRequest and the request interceptor use their own local url
     * instead.
     */
    private var url: String = ""


    /**
     * 加载动画
     */
    private val tvLoadingRunnable = Runnable {
        // 每次 +1
        loadingCount++
        val suffix = when (loadingCount % 3) {
            1 -> "."
            2 -> ".."
            else -> "..."
        }
        if (lifecycleScope.isActive) {
            binding.loadingText.text = "${suffix}${getRamCount()}"
            startLoading()
        }
    }

    /**
     * Adds a random 0 to 14 on each tick and caps the total at 99, so the shown value never
     * reaches 100; for example, 90 + 12 = 102 is clamped to 99, and later calls return "99%"
     * unchanged.
     */
    private fun getRamCount(): String {
        return if (totalRamCount == 99){
            "$totalRamCount%"
        }else {
            totalRamCount += Random.nextInt(15)
            if (totalRamCount > 99) {
                totalRamCount = 99
            }
            "$totalRamCount%"
        }
    }

    /**
     * 领取小游戏奖励，成功后展示礼包码
     */
    @SuppressLint("CheckResult")
    private fun giftRequest(){
        val gameId = InitDataManager.getInstance().getGameId()

        val param = HashMap<String, Any>()
        param["gameId"] = "$gameId"
        // The game id is sent as a string query parameter on a GET to the award endpoint.
        val url = BasePresenter.buildGetUrl(RECEIVE_AWARD_URL, param)

        val apiObservable: Observable<BaseDataModel<GiftCodeBean>> =
            BTApp.getInstances().httpServer.getGiftCodeByUrl(url)

        apiObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseData ->
                    if (baseData.code == 0){
                        showGiftCodeDialog(gameId, baseData.data.giftCode)
                    }else{
                        var error = "请求异常"
                        if (StringUtils.isNotEmpty(baseData.message)) {
                            error = baseData.message!!
                        }
                        showErrorDialog(error)
                    }
                }
            ) { error ->
                showErrorDialog(error.message.orEmpty())
            }

        // The id is saved as soon as the request is subscribed, without waiting for the response.
        UserManager.getInstance().getUserData()?.let {
            MmkvPrefs.putString("small_game_pass_userid", it.id)
        }
    }

    private fun initSmallGameData() {
        url = intent.getStringExtra("url") ?: ""
        if (StringUtils.isEmpty(url)){
            ToastUtil.showMessageOnApp("加载链接异常")
            return
        }

        // Without a session the page still loads below the tip dialog, because this branch does
        // not return.
        if (!AppSessionHelper.hasLoginSession()){
            val enterTipDialog = SmallGameEnterTipDialog(this).apply {
                show()
            }
            // Each user-data update that reports a login dismisses the tip and may trigger the
            // award through judgeUserPass.
            UserManager.getInstance().userDataLiveData.observe(this) {
                if (UserManager.getInstance().isLoggedIn){
                    enterTipDialog.dismiss()

                    judgeUserPass()
                }
            }
        }else{
            // A user who has already passed gets the award at once, and the page is never loaded.
            if (judgeUserPass()) return
        }

        val webView = binding.webView
        webView.loadUrl(url)
    }

    private fun initWebSetting() {
        AcceptTypeParser.getInstance().apply {
            setupWebSettings(binding.webView)
            setupWebCache(binding.webView)
        }

        binding.webView.webViewClient = object : WebViewClient() {
            // WebView calls this off the UI thread for every resource, so it only reads the URL
            // and leaves the view changes to updateStyle.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                //拦截字段
                if (url.contains("/appapi/minigamespread/arrive")){
                    val params = StringUtils.parseUrlParams(url)
                    val level = params["level"].orEmpty()
                    if (StringUtils.isNotEmpty(level)){
                        updateStyle(level)
                    }
                }
                // Returning the default response lets every request, including the watched one,
                // load as usual.
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    /**
     * Returns true, after starting giftRequest, only when the stored id is non-empty and equals
     * the logged-in user's id.
     */
    internal fun judgeUserPass(): Boolean{
        val userId = MmkvPrefs.getStringWithDefault("small_game_pass_userid", "")
        if (StringUtils.isNotEmpty(userId)) {
            UserManager.getInstance().getUserData()?.let {
                if (userId == it.id) {
                    giftRequest()

                    return true
                }
            }
        }

        return false
    }

    private  fun showErrorDialog(message: String){
        DialogCommonTipKnow(this, message){
            finish()
        }.show()
    }

    private fun showGiftCodeDialog(gameId: Int, giftCode: String){
        SmallGameGiftCodeDialog(this, gameId, giftCode).show()
    }

    /**
     * 开始加载动画
     */
    private fun startLoading() {
        // Each call queues one tick a second later; the runnable calls this again, which makes the
        // loop.
        TaskUtils.postDelayed2(tvLoadingRunnable, 1000L)
    }

    private fun stopLoading(){
        binding.loadingBg.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
        binding.loadingIndicator.visibility = View.GONE

        stopTimeLoading()
    }

    /**
     * 停止循环
     */
    private fun stopTimeLoading(){
        TaskUtils.removeCallbacks2(tvLoadingRunnable)
    }

    private fun initView(){
        StatusBarUtils.setStatusBar(this)
        binding.fullCloseImage.setOnClickListener {
            finish()
        }

        startLoading()
    }

    override fun initData() {

    }

    override fun initViewProperty() {

    }

    private fun updateStyle(level: String){
        // The level is parsed as an integer; a non-numeric value or a number outside 0 to 3
        // changes nothing.
        TaskUtils.post2 {
            when (level.toIntOrNull()) {
                0 -> {
                    stopLoading()
                }
                1 ->{
                    binding.bgImage.background = ResExpFun.getDrawableById(R.drawable.bg_small_game_level_1)
                }
                2 ->{
                    binding.bgImage.background = ResExpFun.getDrawableById(R.drawable.bg_small_game_level_2)
                }
                3 ->{
                    binding.bgImage.background = ResExpFun.getDrawableById(R.drawable.bg_small_game_level_3)

                    // Level 3 also requests the award, which records this user as passed.
                    giftRequest()
                }
            }
        }
    }

    companion object {
        /**
         * The award endpoint lies on the API: its base is the app.api.base setting, as for the HTTP
         * clients, read once.
         */
        private val RECEIVE_AWARD_URL =
            System.getProperty("app.api.base", "https://appapi.1yuan.cn/appapi/") + "minigamespread/receiveaward"

        /**
         * Refuses to open the screen when there is no network and only shows a toast; otherwise
         * the url goes in the "url" extra that initSmallGameData reads.
         */
        fun jump(context: Context, url: String) {
            if (!AppSessionHelper.isNetworkConnected(context)) {
                ToastUtil.show(context, "请检查网络状态")
                return
            }
            val intent = Intent(context, SmallGameWebActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Stops the tick loop and releases the WebView when the activity finishes, whether from the
     * close button or an error dialog.
     */
    override fun finish() {
        super.finish()
        stopTimeLoading()
        binding.webView.clearCache(true)
        binding.webView.destroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmallGameWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The client must be installed before initSmallGameData calls loadUrl, or the first
        // "arrive" requests would not be seen.
        initWebSetting()
        initView()
        initSmallGameData()
    }
}
