/*
 * Shows the user's cloud idle devices as ViewPager2 pages and refreshes them from CloudViewModel.
 * initData registers lifecycle-bound observers and asks for the idle game list and the purchased
 * devices. Each result is written into the shared devices and gameResults lists, which the adapter
 * reads, and the adapter is then notified. currentPosition follows the selected page and chooses
 * the device that single-device refreshes read and overwrite. setLoading blocks paging while a
 * request is in flight, and onResume refreshes again when the user comes back from another screen.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudErrorBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameResult
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.game.FreeTimeBean
import com.dalsalor.yiyuan.databinding.ActCloudOnHookBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.game.CloudWelfareTimeTipsDialog
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudViewModel
import com.dalsalor.yiyuan.main.game.adapter.CloudOnHookAdapter
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.MmkvPrefs
import com.dalsalor.yiyuan.utils.cloud.CloudErrorCodes
import com.dalsalor.yiyuan.utils.cloud.CloudGameManager
import com.dalsalor.yiyuan.utils.extension.StringExt
import app.kefu.ConsultHelper
import screenshot.ScreenshotListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CloudOnHookActivity: BaseActivity() {

    /**
     * Created at most once, by handleFreeTime, and then only shown again when it is not already
     * showing.
     */
    private var welfareTipsDialog: CloudWelfareTimeTipsDialog? = null

    /**
     * Set when the adapter's callback passes true. The next onResume then reloads the whole device
     * list instead of refreshing only the current device.
     */
    private var pendingRefresh = false

    /**
     * Holds the last expiry dialog. While it is showing, requestDeviceRefresh does nothing, and
     * onDestroy dismisses it.
     */
    private var optionDialog: CommonTwoOptionDialog? = null
    /**
     * Lazy, so the same Observer instance is given to observeForever and later to removeObserver
     * in onDestroy. It is bound to no lifecycle, so that removal is the only thing that detaches
     * it.
     */
    private val errorReportObserver by lazy {
        Observer<CloudErrorBean> { error ->
            when (error.code) {
                in CloudErrorCodes.codes -> {
                    // With no message attached, the text comes from the CloudErrorCodes.messages
                    // table. If the code has no entry there, an empty string is sent. Codes
                    // outside CloudErrorCodes.codes are never submitted.
                    if (error.codeMessage.isEmpty()) {
                        val codeMsg = CloudErrorCodes.messages[error.code] ?: ""
                        viewModel.submitCodeFeedback(error.gameId, error.code, codeMsg)
                    } else {
                        viewModel.submitCodeFeedback(error.gameId, error.code, error.codeMessage)
                    }
                }
            }
        }
    }

    private var currentPosition = 0

    private var adapter: CloudOnHookAdapter? = null

    private val viewModel: CloudViewModel by viewModels()

    private val devices = arrayListOf<DeviceBean>()
    private val gameResults = arrayListOf<CloudGameResult>()

    /**
     * Lets onResume skip its refresh the first time, because initData has just sent the same
     * requests.
     */
    private var firstResume = true

    private val binding: ActCloudOnHookBinding by lazy {
        ActCloudOnHookBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * The observers are registered before the requests are fired. setLoading then locks paging
     * until handleDeviceList clears it.
     */
    override fun initData() {
        //监听已挂机游戏列表
        viewModel.getGameListLiveData().observe(this, gameResultsObserver)
        //监听用户购买的云设备
        viewModel.getCloudDevicesLiveData().observe(this, deviceListObserver)
        //监听指定设备状态请求
        viewModel.getDeviceLiveData().observe(this, deviceStatusObserver)
        //监听设备名称修改
        viewModel.getEditNameLiveData().observe(this, renameObserver)
        //请求已挂机列表
        viewModel.getCloudOnHookGameList()
        //请求用户购买设备
        viewModel.getUseBuyDevices()
        setLoading()

        // Once the "cloud_free_time_tips" preference is true, the free-time request is never made
        // and its observer is never attached.
        if (!MmkvPrefs.getBoolean("cloud_free_time_tips", false)) {
            viewModel.getFreeTimeLiveData().observe(this, freeTimeObserver)
            viewModel.getFreeTimeData()
        }
    }

    override fun initViewProperty() {
        initListeners()
        // Observed without a lifecycle owner, so it has to be removed in onDestroy.
        ClassifyEvent.instance.cloudErrorEvent.observeForever(errorReportObserver)
    }

    private fun initListeners() {
        binding.closeButton.setOnClickListener {
            onBackClick()
        }
        binding.helpButton.setOnClickListener { openRulePage(it) }
        binding.customerButton.setOnClickListener { openCustomerService(it) }
        // The two lambdas handle a device rename and a refresh. A refresh flag of true defers the
        // refresh to the next onResume, while false refreshes the current page right away.
        adapter = CloudOnHookAdapter(devices, gameResults, { id, name ->
            viewModel.editUserBuyDeviceName(id, name)
        }, {
            if (it) {
                pendingRefresh = true
            } else {
                requestDeviceRefresh()
            }
        })
        adapter?.setCloudServiceListener(object : ScreenshotListener {
            override fun onScreenshot(
                gameId: Int,
                deviceId: String,
                screenShortPath: String
            ) {
                // Every device whose gameId matches gets the screenshot path, not only the first
                // one. The Any() payload asks for a partial rebind of that item.
                if (devices.isEmpty()) return
                (0 until devices.size).forEach { index ->
                    val item = devices[index]
                    if (item.gameId == gameId) {
                        item.cloudScreenPic = screenShortPath
                        adapter?.notifyItemChanged(index, Any())
                    }
                }
            }
        })

        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This index is the one requestDeviceRefresh and handleDeviceRefresh use to
                // address devices.
                currentPosition = position
                // The range check guards against a page index outside devices while the list is
                // being rebuilt.
                if (devices.isNotEmpty() && position in devices.indices) {
                    GGSMD.reportCloudIdleHomeView(
                        devices[position].getReportStatusStr(),
                        devices[position].deviceName
                    )
                }
            }
        })
    }

    override fun onDestroy() {
        // The shared CloudGameManager is released together with this screen.
        CloudGameManager.instance.release()
        ClassifyEvent.instance.cloudErrorEvent.removeObserver(errorReportObserver)
        super.onDestroy()
        optionDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * 刷新指定设备
     */
    private fun requestDeviceRefresh() {
        // Returns when the list is empty or the page index is past its end, for example after the
        // list has shrunk.
        if (currentPosition >= devices.size) {
            return
        }
        val id = devices[currentPosition].deviceId
        //不是真机则不请求
        if (id == 0) {
            return
        }

        // Skips the refresh while the expiry dialog is up, so the page under it is not reloaded
        // and the dialog is not raised a second time.
        optionDialog?.takeIf { it.isShowing }?.let { return }

        viewModel.refreshAppointDevice(id)
        setLoading()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleDeviceList(model: BaseDataModel<CloudDevicesBean>) {
        setLoading(false)
        if (!model.isSuccess) {
            return
        }

        // One extra placeholder device is always appended after the purchased ones. It is the last
        // page, shown as "add or try" rather than a real device.
        val device = DeviceBean()
        devices.clear()
        devices.addAll(model.data.deviceList)

        // The free-trial label and hasFree apply only when the server offers a free trial and the
        // user owns no device.
        if (model.data.haveFree == 1 && devices.size == 0) {
            adapter?.hasFree = true
            device.setDefaultStatusString("免费试用")
        } else {
            adapter?.hasFree = false
            device.setDefaultStatusString("")
        }

        // The name numbers the placeholder after the owned devices. With 2 devices it becomes
        // "设备3", and with none it is "设备1".
        if (devices.size <= 0) {
            device.deviceName = "设备1"
        } else {
            device.deviceName = "设备${devices.size + 1}"
        }
        devices.add(device)
        adapter?.notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun handleGameResults(model: BaseDataListModel<CloudGameResult>) {
        if (!model.isSuccess()) {
            return
        }

        // An empty list returns early, so the adapter keeps whatever games it already shows.
        if (model.dataList.isEmpty()) {
            return
        }
        adapter?.updateGames(model.dataList)
    }

    private fun handleDeviceRename(model: Pair<Int, BaseDataModel<String>>) {
        if (model.second.isSuccess) {
            val device = devices.find { it.deviceId == model.first } ?: return
            // On success the response message carries the new name. A device id that is not in the
            // list is ignored.
            device.deviceName = model.second.message
            adapter?.notifyItemChanged(devices.indexOf(device))
        } else {
            StringExt.showToast(model.second.message)
        }
    }

    private fun handleDeviceRefresh(model: BaseDataModel<DeviceBean>) {
        setLoading(false)
        if (model.isSuccess) {
            // The response replaces the device at the current page index, not the device found by
            // its id.
            devices[currentPosition] = model.data
            adapter?.notifyItemChanged(currentPosition)
            // Status 2 gives the device-expired text and status 3 gives the free-trial-expired
            // text with isFree set. Both offer a buy button, and both outcomes and the view itself
            // are reported through GGSMD with isFree.
            if (model.data.deviceStatus == 3 || model.data.deviceStatus == 2) {
                var isFree = false
                val strMsg: String
                if (model.data.deviceStatus == 2) {
                    strMsg = "当前设备已到期，已自动退出挂机。请前往购买设备。"
                } else {
                    strMsg = "当前免费体验时长已到期，已自动退出挂机。请前往购买设备。"
                    isFree = true
                }
                CommonTwoOptionDialog(this, "温馨提示", strMsg, "", "去购买") {
                    if (it) {
                        // 去购买
                        WebActivity.jump(
                            this@CloudOnHookActivity,
                            "https://share.app.example/cloud/on/hook?deviceId=${model.data.deviceId}"
                        )
                        GGSMD.reportCloudIdleExpiryGoBuy(isFree)
                    } else {
                        // 取消购买到期弹框
                        GGSMD.reportCloudIdleExpiryCancel(isFree)
                    }
                }.apply {
                    // Kept so requestDeviceRefresh can see that it is showing and onDestroy can
                    // dismiss it.
                    optionDialog = this
                    show()
                }
                GGSMD.reportCloudIdlePlantExpiryView(isFree)
            }
        }
    }

    /**
     * Loading takes effect at once, disabling clicks and swiping. Clearing it waits 500 ms on
     * lifecycleScope, and the job is cancelled if the activity is destroyed first.
     */
    private fun setLoading(loading: Boolean = true) {
        if (loading) {
            binding.viewPager.isClickable = false
            binding.setOnHook(true)
            binding.viewPager.isUserInputEnabled = false
            return
        }

        lifecycleScope.launch {
            delay(500L)
            // Stops the unlock from running when the coroutine has been cancelled during the
            // delay.
            if (!isActive) {
                return@launch
            }
            binding.viewPager.isClickable = true
            binding.setOnHook(false)
            binding.viewPager.isUserInputEnabled = true
        }
    }

    /**
     * Each read of this getter builds a new Observer. It is read only once, in initData, and the
     * observer is removed together with this activity's lifecycle.
     */
    private val gameResultsObserver: Observer<in BaseDataListModel<CloudGameResult>>
        get() = Observer { handleGameResults(it) }

    private val deviceStatusObserver: Observer<in BaseDataModel<DeviceBean>>
        get() = Observer { handleDeviceRefresh(it) }

    private val deviceListObserver: Observer<in BaseDataModel<CloudDevicesBean>>
        get() = Observer { handleDeviceList(it) }

    private val renameObserver: Observer<in Pair<Int, BaseDataModel<String>>>
        get() = Observer { handleDeviceRename(it) }
    private val freeTimeObserver: Observer<in BaseDataModel<FreeTimeBean>>
        get() = Observer { handleFreeTime(it) }

    private fun handleFreeTime(model: BaseDataModel<FreeTimeBean>) {
        // Only a successful response whose haveFree is 1 shows the tips dialog. Any other result
        // is ignored without a message.
        if (model.isSuccess && model.data != null) {
            if (model.data.haveFree == 1) {
                if (welfareTipsDialog == null) {
                    welfareTipsDialog = CloudWelfareTimeTipsDialog(this, model.data.hourDesc)
                }
                if (welfareTipsDialog?.isShowing != true) {
                    welfareTipsDialog?.show()
                }
            }
        }
    }

    private fun openCustomerService(view: View) {
        // Opens the consult page with a fixed entry label, then reports the click.
        ConsultHelper.openConsult(this, "云挂机-右上角-我的客服", 0)
        GGSMD.reportCloudIdleServiceClick()
    }
    private fun openRulePage(view: View) {
        WebActivity.jump(this, "https://share.app.example/cloud/on/hook/rule")
        GGSMD.reportCloudIdleTutorialClick()
    }
    private fun onBackClick() {
        finish()
    }
    override fun onResume() {
        super.onResume()
        //有待刷新标记时重新请求设备列表
        if (pendingRefresh && !firstResume) {
            setLoading()
            pendingRefresh = false
            //请求用户购买设备
            viewModel.getUseBuyDevices()
            return
        }
        if (!firstResume) {
            // On every later resume the currently selected device is refreshed.
            requestDeviceRefresh()
        }
        firstResume = false
    }
    companion object {
        fun start(context: Context) {
            // The activity starts only when checkLoginOrJump returns true.
            if (AppSessionHelper.checkLoginOrJump(context)) {
                val intent = Intent(context, CloudOnHookActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
