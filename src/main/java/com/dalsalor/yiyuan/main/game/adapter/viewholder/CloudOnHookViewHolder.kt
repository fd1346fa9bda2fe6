/*
 * Binds one cloud on-hook device card in a RecyclerView and handles its buttons for buying, trial,
 * hooking, renewal, refresh, exit and rename. setData is the entry point. It stores the device and
 * listener, sets the background screenshot, picks an action code (1, 2 or 3) for the main button,
 * attaches the click handlers, and builds the page indicator and a list of at most two games. The
 * holder fields currentDevice, sessionCallback and the selected game id, name and icon are shared.
 * Click handlers, startCloudGame and checkJumpAction read them when they run, not when setData
 * binds them. Screenshots come from a path cached in MmkvPrefs under the game id: remote URLs load
 * through ImageLoaders, and local files load through Glide, rotated when needed.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.AnalyticsEvents
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.isClickEnable
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.databinding.ItemCloudOnHookBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.ModifyHookDeviceNameDialog
import com.dalsalor.yiyuan.dialog.game.CloudOnHookGameListDialog
import com.dalsalor.yiyuan.main.game.adapter.CloudDevicesIndicatorAdapter
import com.dalsalor.yiyuan.main.game.adapter.CloudGameAdapter
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.cloud.CloudGameManager
import com.dalsalor.yiyuan.utils.cloud.CloudSessionManager
import com.dalsalor.yiyuan.utils.extension.DimensionExt
import com.dalsalor.yiyuan.utils.extension.LifecycleExt
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.StringExt
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.setHorizontalLayoutManager
import com.dalsalor.yiyuan.utils.extension.setLayoutManager
import app.callback4.ExitCallback
import app.image.transform.RotateTransformation
import app.util3.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norteria.kapaiougdt00.R
import io.reactivex.android.schedulers.AndroidSchedulers
import screenshot.ScreenshotListener
import z3.ImageLoaders
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fields below are overwritten on every bind, because RecyclerView reuses the same holder for
 * different positions.
 */
class CloudOnHookViewHolder(private val binding: ItemCloudOnHookBinding) : RecyclerView.ViewHolder(binding.root){

    /**
     * Holds the last device bound by setData or updateScreenShot; pollingScreenShort reads it when
     * it starts.
     */
    private var currentDevice:DeviceBean? = null
    /**
     * Holds 12dp converted to pixels, used as the gap between indicator dots and between game
     * rows.
     */
    private val spacing = DimensionExt.instance.dpToPx(12)

    /**
     * This listener is passed to resumeSession and to every CloudGameBean launched from this card.
     */
    private var sessionCallback: ScreenshotListener? = null
    /**
     * Holds the game id chosen in the short list, or 0 if none; setData mirrors it into
     * selectGameIdMap under the adapter position.
     */
    private var selectedGameId = 0

    /**
     * checkJumpAction falls back to this name when the device has no gameName; startCloudGame
     * sends the icon.
     */
    private var selectedGameName = ""
    private var selectedGameIcon = ""

    //有截图直接显示，否则轮询本地截图缓存
    fun updateScreenShot(bean: DeviceBean){

        // Set before the status check so a later poll reads this device and not the one from an
        // earlier bind.
        currentDevice = bean

        val context = binding.root.context as? AppCompatActivity ?: return

        // Only status 1 shows a screenshot; every other status resets to the default card
        // background.
        if (bean.deviceStatus != 1){
            binding.ivGroupBg.setImageDrawable(ResExpFun.getDrawableById(R.drawable.bg_cloud_on_hook_card))
            return
        }

        if (bean.cloudScreenPic.isNotEmpty()){
            TaskUtils.instance.post {
                showScreenPic(bean, bean.cloudScreenPic, context)
            }
        }else {
            // If the bean has no picture, polling waits for a path to appear in the local cache.
            pollingScreenShort(context)
        }
    }

    /**
     * The owner supplies two callbacks. modifyDeviceNameCallback receives (deviceId, newName), and
     * refreshDeviceCallBack receives a Boolean flag. selectGameIdMap keeps each position's chosen
     * game across rebinds.
     */
    fun setData(hasFree:Boolean, position:Int, deviceBean: List<DeviceBean>,
                   gameList:List<CloudGameResult>,
                   modifyDeviceNameCallback: (Int,String)->Unit,
                   refreshDeviceCallBack: (Boolean)->Unit,
                   selectGameIdMap:HashMap<Int,Int>,
                   callback: ScreenshotListener?){

        val context = binding.root.context as? AppCompatActivity ?: return

        // Stored before the status branch, because resumeSession and every later launch use it.
        sessionCallback = callback

        currentDevice = deviceBean[position]

        val deviceInfo = deviceBean[position]
        binding.device = deviceInfo
        binding.setHookEnabled(hasFree)
        // This is true only when the device is not hooking and more than two games exist; for
        // example, 3 games on an idle device gives true.
        binding.hookingFlag = (!deviceInfo.hasHooking() && gameList.size > 2)


        if (deviceInfo.deviceStatus == 1){

            refreshScreenPic(context, deviceInfo)

            //保活
            CloudSessionManager.getInstance().resumeSession(deviceInfo.deviceId.toString(), sessionCallback)
        }else {
            binding.ivGroupBg.setImageDrawable(ResExpFun.getDrawableById(R.drawable.bg_cloud_on_hook_card))
        }

        // 1购买 2免费试用 3开始挂机
        var commitAction = 1
        // Branch order matters: hasFree wins over deviceStaleDatedShow, so a free, stale device
        // gets action 2. The free label uses hookTip.desc when present.
        val selectedReportStatusStr: String = when {
            hasFree -> {
                commitAction = 2
                "${CloudGameManager.getInstance().hookTip?.desc ?: "免费试用"}"
            }

            deviceInfo.deviceStaleDatedShow() -> {
                commitAction = 3
                "开始挂机"
            }

            else -> {
                "购买设备"
            }
        }
        binding.freeTag.text = selectedReportStatusStr

        //按状态处理：购买设备、免费试用或开始挂机
        binding.groundFloorDivider.setOnClickListener {
            if (!it.isClickEnable()){
                return@setOnClickListener
            }

            // selectedGameId is read at click time, so a row picked after binding is the one
            // launched or reported.
            checkJumpAction(commitAction, context, refreshDeviceCallBack, deviceInfo, selectedGameId, hasFree)
        }

        //进入云游
        binding.cardRoot.setOnClickListener {
            if (!it.isClickEnable()){
                return@setOnClickListener
            }

            // The card only launches devices with status 1, and it uses the device's own gameId
            // rather than the list selection.
            if (deviceInfo.deviceStatus == 1){
                startCloudGame(context, deviceInfo, deviceInfo.gameId, hasFree)
            }

        }

        binding.functionPanelOne.setOnClickListener {
            if (!it.isClickEnable()){
                return@setOnClickListener
            }

            WebActivity.jump(context, "https://share.cloudhook.example/cloud/on/hook?deviceId=${deviceInfo.deviceId}")
            refreshDeviceCallBack(true)
            GGSMD.reportCloudIdleRenewalClick(deviceInfo.getReportStatusStr(), deviceInfo.deviceName)
        }


        binding.functionPanelThree.setOnClickListener {
            if (!it.isClickEnable()){
                return@setOnClickListener
            }

            // The refresh button only asks the owner to refresh with false and reports analytics.
            refreshDeviceCallBack(false)
            GGSMD.reportCloudIdleRefreshClick(deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.getReportStatusStr(), deviceInfo.deviceName)
        }

        binding.functionPanelTwo.setOnClickListener {
            if (!it.isClickEnable()){
                return@setOnClickListener
            }

            CommonTwoOptionDialog(context, "温馨提示","是否确认退出当前挂机游戏？","","") { isConfirm ->
                if (isConfirm){
                    // The exit result arrives through the ExitCallback. Success asks the owner to
                    // refresh, and failure shows the returned message.
                    CloudSessionManager.getInstance().setCloudCallback(deviceInfo.deviceId.toString(), object : ExitCallback{
                        override fun exitSuccess() {
                            refreshDeviceCallBack(false)
                        }

                        override fun onFail(message: String) {
                            ToastUtil.showMessageOnApp(message)
                        }

                    })
                    GGSMD.trackCloudIdleAbortConfirmClick(deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.getReportStatusStr(), deviceInfo.deviceName)
                }else{
                    GGSMD.reportCloudIdleAbortCancelClick(deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.getReportStatusStr(), deviceInfo.deviceName)
                }
            }.show()

            // Both events fire as soon as the dialog opens, before the user answers.
            GGSMD.trackCloudIdleAbortClick(deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.getReportStatusStr(), deviceInfo.deviceName)
            GGSMD.trackCloudIdleAbortPopView(deviceInfo.gameId.toString(), deviceInfo.gameName, deviceInfo.getReportStatusStr(), deviceInfo.deviceName)
        }

        binding.statusIconOne.setOnClickListener {
            if (!it.isClickEnable()){
                return@setOnClickListener
            }

            ModifyHookDeviceNameDialog(context, deviceInfo.deviceName, deviceInfo) {
                // The callback fires only when the name changed; entering the same name does
                // nothing.
                if (deviceInfo.deviceName != it) {
                    modifyDeviceNameCallback(deviceInfo.deviceId, it)
                }
            }.show()

            GGSMD.reportCloudIdleChangePlantClick(deviceInfo.getReportStatusStr(), deviceInfo.deviceName)
            GGSMD.reportCloudIdleRenamePopView(deviceInfo.getReportStatusStr(), deviceInfo.deviceName)
        }


        //有分页
        if (deviceBean.size > 1) {
            binding.rvIndicator.isVisible = true
            val indicatorAdapter = CloudDevicesIndicatorAdapter(position, deviceBean.size)
            binding.rvIndicator.setHorizontalLayoutManager(true)
            // The decoration is added only on the first bind; without this check, each rebind
            // would stack another spacing decoration.
            if (binding.rvIndicator.itemDecorationCount == 0){
                binding.rvIndicator.addItemDecoration(HorizontalEndingDecoration(0, spacing))
            }
            binding.rvIndicator.adapter = indicatorAdapter
        }else {
            binding.rvIndicator.isVisible = false
        }

        // An empty list returns early, so llChangeGame and the selected-game fields keep their
        // values from the previous bind.
        if (gameList.isEmpty()){
            binding.rvGameList.isVisible = false
            return
        }

        binding.rvGameList.isVisible = true

        //过滤数据，只显示2个
        val gameTempList = mutableListOf<CloudGameResult>()

        // take(2) already returns the whole list when it has two or fewer games, so at most two
        // rows show.
        gameTempList.addAll(if (gameList.size>2) gameList.take(2) else gameList)

        // This changes the selected flag on the CloudGameResult objects from gameList itself and
        // marks the first row as the default.
        gameTempList.forEachIndexed { index, cloudGameResult ->
            cloudGameResult.selected = index == 0
            if (index == 0){
                selectedGameIcon = cloudGameResult.gameExtIcon
            }
        }

        // On the first bind, the first row's id is stored; later binds restore the stored id. For
        // example, with map {0: 57} and rows 12 and 57, row 57 is selected. An id matching neither
        // row leaves no row selected and the name empty.
        if (!selectGameIdMap.containsKey(position)){
            //默认第一个
            selectedGameId = gameTempList.find { cloudGameResult -> cloudGameResult.selected }?.gameId ?: 0
            selectGameIdMap[position] = selectedGameId
        }else {
            selectedGameId = selectGameIdMap[position] ?:0
            gameTempList.forEach {
                it.selected = selectedGameId == it.gameId
            }
        }

        selectedGameName = gameTempList.find { cloudGameResult -> cloudGameResult.selected }?.gameName ?: ""
        selectedGameIcon = gameTempList.find { cloudGameResult -> cloudGameResult.selected }?.gameExtIcon.orEmpty()


        // A row tap updates the fields and the map, so the choice survives the next rebind of this
        // position.
        val adapter = CloudGameAdapter(gameTempList) {
            selectedGameId = gameTempList[it].gameId
            selectedGameName = gameTempList[it].gameName
            selectedGameIcon = gameTempList[it].gameExtIcon
            selectGameIdMap[position] = selectedGameId
        }
        binding.rvGameList.setLayoutManager()
        // Every row but the first gets a top offset; with two rows, only index 1 gets spacing.
        binding.rvGameList.addItemDecorationCallbacks(callInfo = { index, childCount, outRect ->
            if (childCount>1 && index > 0 && index < childCount){
                outRect.set(0,spacing,0,0)
            }
        })
        binding.rvGameList.adapter = adapter

        //更换挂机游戏
        binding.llChangeGame.run {
            // The change button shows only when the full list holds more than two games.
            isVisible = gameList.size > 2

            setOnClickListener {
                if (!it.isClickEnable()){
                    return@setOnClickListener
                }

                GGSMD.reportCloudIdleSwapGameClick()

                // A game picked in the dialog updates the name and icon but not selectedGameId or
                // the map; its id goes straight to checkJumpAction.
                showGameListDialog(context){ it1 ->
                    selectedGameName = it1.gameName
                    selectedGameIcon = it1.gameExtIcon

                    GGSMD.reportCloudIdleSwapHangupClick(it1.gameId.toString(), it1.gameName)
                    // For action 1, a toast shows first and the purchase page opens after 2000 ms;
                    // the other actions run at once.
                    val time = if (commitAction == 1){
                        StringExt.instance.showToast("请先购买设备")
                        2000L
                    }else 0L
                    TaskUtils.instance.postDelayed2({
                        // This skips the action if the activity's lifecycle scope is no longer
                        // active when the delay ends.
                        if (context.lifecycleScope.isActive){
                            checkJumpAction(commitAction, context, refreshDeviceCallBack, deviceInfo, it1.gameId, hasFree)
                        }
                    },time)
                }
            }
        }
    }

    /**
     * Builds a CloudGameBean with the chosen icon, the device id as a string, 1 for trial or 0
     * otherwise, the fixed value 2, a one-item list holding the device name, and the session
     * listener. checkLoginAndRequest does the launch.
     */
    private fun startCloudGame(activity: AppCompatActivity,
                               deviceInfo: DeviceBean,
                               gameId: Int, isTry:Boolean){

        val deviceInfoList = arrayListOf(deviceInfo.deviceName)


        CloudSessionManager.getInstance().checkLoginAndRequest(
            activity,
            CloudGameBean(
                gameId,
                selectedGameIcon,
                deviceInfo.deviceId.toString(),
                if (isTry) 1 else 0,
                2,
                deviceInfoList,
                sessionCallback
            ), 0
        )

    }

    /**
     * Reads the cache up to 10 more times, 500 ms apart (about 5 s), on the IO dispatcher, then
     * switches to Main to display the result.
     */
    private fun pollingScreenShort(context: AppCompatActivity){

        val deviceInfo = currentDevice ?: return

        LifecycleExt.instance.getLifecycleScope(context)?.launch {

            // The first read happens before the loop, so an existing path skips the waiting
            // entirely.
            var screenShotPath = getCachedScreenPath(deviceInfo)

            var count = 10

            withContext(Dispatchers.IO) {

                while (StringUtils.isEmptyText(screenShotPath)) {

                    // The loop stops on cancellation or once all 10 retries are used, leaving the
                    // path possibly empty.
                    if (!isActive || count == 0) return@withContext

                    delay(500L)

                    screenShotPath = getCachedScreenPath(deviceInfo)

                    count--
                }

                if (!isActive) return@withContext

                // If no path appeared in time, the card keeps whatever background it already
                // shows.
                if (StringUtils.isEmptyText(screenShotPath)) return@withContext

                withContext(Dispatchers.Main) {

                    showScreenPic(deviceInfo,screenShotPath,context)


                }

            }

        }

    }

    //刷新界面截图
    @SuppressLint("CheckResult")
    private fun refreshScreenPic(context:AppCompatActivity,deviceInfo: DeviceBean){
        // This is the one-shot version used during setData: it shows the cached screenshot or
        // falls back to the default background.
        val screenPic = getCachedScreenPath(deviceInfo)

        if (screenPic.isNotEmpty()) {
           showScreenPic(deviceInfo,screenPic,context)
        }else {
            Glide.with(context)
                .load(R.drawable.bg_cloud_on_hook_card)
                .into(binding.ivGroupBg)
        }
    }

    private fun showScreenPic(deviceInfo: DeviceBean,
                              screenPic: String,
                              context:AppCompatActivity
                              ){

        // An empty path leaves the current image untouched.
        if (StringUtils.isEmptyText(screenPic)) return

        // Any path containing "http" is treated as remote; everything else is treated as a local
        // file path.
        if (screenPic.contains("http")){//网络图片
            ImageLoaders.loadImageOrPlaceholder(
                binding.ivGroupBg.context,
                binding.ivGroupBg,
                screenPic,
                ResExpFun.getDrawableById(R.drawable.bg_cloud_on_hook_card))
        }else{// 本地截图文件
            try {
                // The file is decoded into a bitmap through MediaStore first, then handed to
                // Glide.
                val bitmap =
                    MediaStore.Images.Media.getBitmap(context.contentResolver, Uri.fromFile(File(screenPic)))

                val requestBuilder = Glide.with(context)
                    .load(bitmap)

                //截图强制横屏
                if (deviceInfo.gameScreen == 0){
                    requestBuilder.apply(RequestOptions().transform(RotateTransformation(90f)))
                }

                requestBuilder.into(binding.ivGroupBg)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun getCachedScreenPath(deviceInfo: DeviceBean):String{
        // The key is the game id, not the device id, so devices running the same game share one
        // cached path; the method returns "" when nothing is stored.
        return MmkvPrefs.getStringWithDefault(deviceInfo.gameId.toString(),"")
    }

    @SuppressLint("CheckResult")
    private fun showGameListDialog(context: AppCompatActivity, selectGameCallBack:(CloudGameResult)->Unit){
        // Each tap fetches the game list again; the dialog opens only on a successful response,
        // and errors are just printed.
        BTApp.getInstances()
            .httpServer
            .getCloudGameList(BasePresenter.buildGetParams(HashMap()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess()) {
                    CloudOnHookGameListDialog(it.dataList.toMutableList()){ game ->
                        selectGameCallBack(game)
                    }.show(context.supportFragmentManager, CloudOnHookGameListDialog::class.simpleName)

                }
            }, { it.printStackTrace() })
    }

    /**
     * The status values match commitAction in setData. The gameId argument is used for the launch
     * and for analytics, and any status other than 1, 2 or 3 does nothing.
     */
    private fun checkJumpAction(status:Int,
                                   context:AppCompatActivity,
                                   refreshDeviceCallBack: (Boolean)->Unit,
                                   deviceInfo: DeviceBean,
                                   gameId:Int,
                                   hasFree:Boolean){


        // Falls back to the selected game's name when the device has no game name.
        val gameName = if (StringUtils.isEmptyText(deviceInfo.gameName)) selectedGameName else deviceInfo.gameName

        when (status) {
            1 -> {//购买设备 刷新当前界面
                WebActivity
                    .jump(
                        context,
                        "https://share.cloudhook.example/cloud/on/hook"
                    )
                // The owner is asked to refresh with true after the purchase page opens, as the
                // renewal button also does.
                refreshDeviceCallBack(true)
                AnalyticsEvents.reportCloudIdleBuyClick(gameId.toString(), gameName, "购买设备")
            }

            // Hooking launches at once, with no confirmation dialog.
            3 -> {//开始挂机
                startCloudGame(context,deviceInfo,gameId,hasFree)
                GGSMD.reportCloudIdleHangupClick(gameId.toString(), gameName, deviceInfo.getReportStatusStr())
            }

            2 -> {//免费试用
                GGSMD.reportCloudIdleFreeUseClick(gameId.toString(), gameName, "免费试用")
                GGSMD.reportCloudIdleFreePopupView()
                //免费试用确认弹窗
                CommonTwoOptionDialog(context,
                    "温馨提示",
                    "VIP用户免费试用云挂机功能，确定后即开始生效",
                    "","") {

                    // Only a confirmed trial launches the game and asks the owner to refresh with
                    // true.
                    if (it){
                        startCloudGame(context,deviceInfo,gameId,hasFree)
                        refreshDeviceCallBack(true)
                        GGSMD.reportCloudIdleFreeConfirmClick()
                    }else{
                        GGSMD.reportCloudIdleFreeCancelClick()
                    }

                }.show()

            }

        }
    }
}
