/*
 * Test screen that reads a game id from a text field, fetches that game's details through
 * CloudTextViewHolder, and then, depending on the button used, launches it as an H5 game or a mini
 * game, or requests the user's cloud devices and hands a CloudGameBean to CloudSessionManager. The
 * entry type chosen by the button travels with the detail request and comes back in
 * gameInfoListener.onSuccess to pick the branch. The performance dialog stores its pick in
 * selectedSpec, which later becomes the behavior type of the device request and reaches
 * checkLoginAndRequest.
 */
package com.dalsalor.yiyuan.main.cloud

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.callback4.CloudDevicesCallback
import app.callback4.GameInfoCallback
import com.dalsalor.yiyuan.base.H5GameInfo
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameBean
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudTextViewHolder
import com.dalsalor.yiyuan.utils.StringUtils
import com.dalsalor.yiyuan.utils.cloud.CloudSessionManager
import com.dalsalor.yiyuan.utils.web.WebGameLauncher
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R
import obvinex.bridge.MiniGameLauncher
import app.util3.MessageUtil

class CloudTestActivity : AppCompatActivity() {
    /**
     * Performance level chosen in the dialog, stored as the list index plus one; it stays 0 until
     * a choice is made, and that 0 is what closeCloudGame sends if used first.
     */
    private var selectedSpec = 0
    private var cloudViewHolder: CloudTextViewHolder? = null
    /**
     * Entry types sent with getGameDetail and matched again in gameInfoListener.onSuccess; only
     * these three values lead to any action there.
     */
    private val H5_TYPE = 1
    private val MINI_GAME_TYPE = 2
    private val SPEC_TYPE = 3

    /**
     * 关闭云挂机设备监听
     */
    private val closeCloudListener = CloudDevicesListener()

    /**
     * Requests the device list with the fixed game id 5 and the current selectedSpec;
     * CloudDevicesListener then registers the exit callback for the first device returned.
     */
    fun closeCloudGame(view: View) {
        cloudViewHolder?.getUserDevices(5, selectedSpec, closeCloudListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_cloud_test)
        // Created here, so the handlers that reach it through null checks or safe calls do nothing
        // before onCreate has run.
        cloudViewHolder = CloudTextViewHolder()
    }

    /**
     * The labels are shown in this order, so their positions map to selectedSpec values 1, 2 and
     * 3.
     */
    fun openCloudGame(view: View) {
        val spec = listOf("低性能", "中性能", "高性能")
        showSpecDialog(spec)
    }

    fun openH5Game(view: View) {
        requestGameDetail(H5_TYPE)
    }

    fun openMiniGame(view: View) {
        requestGameDetail(MINI_GAME_TYPE)
    }

    fun showSpecDialog(list: List<String>) {
        val adapter =
            ArrayAdapter(this, R.layout.item_cloud_spec_select, R.id.tv_item, list)
        val builder = AlertDialog.Builder(this, R.style.style_alert_dialog)
        val title = TextView(this)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        title.layoutParams = layoutParams
        title.text = "请选择一种测试云设备性能"
        title.layoutParams = title.layoutParams
        title.textAlignment = View.TEXT_ALIGNMENT_CENTER
        title.setTextColor(Color.BLACK)
        title.textSize = 20F
        title.height = 150
        title.gravity = Gravity.CENTER
        builder.setCustomTitle(title)
            .setAdapter(adapter) { dialogInterface, which ->
                VdsAgent.lambdaOnDialogClick(dialogInterface, which)
                MessageUtil.showMessage("选择了" + list[which])
                // Example: tapping the second entry gives which = 1, so selectedSpec becomes 2
                // before the game detail request starts.
                selectedSpec = which + 1
                requestGameDetail(SPEC_TYPE)
            }
        val dialog = builder.create()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * Reads the id from the input on every call; a non-numeric entry or a missing view holder
     * shows a prompt instead of sending a request.
     */
    fun requestGameDetail(enterType: Int) {
        val tintInput = findViewById<EditText>(R.id.et_input_text)
        val tintStr = tintInput.text.toString()
        if (StringUtils.isNumeric(tintStr) && cloudViewHolder != null) {
            cloudViewHolder!!.getGameDetail(enterType, tintStr.toInt(), gameInfoListener)
        } else {
            MessageUtil.showMessage("请先输入游戏id")
        }
    }

    /**
     * 从VM获取后的监听
     */
    private val gameInfoListener = object : GameInfoCallback {
        override fun onFail(message: String) {
            MessageUtil.showMessage(message)
        }

        // This listener reads deviceListCallback only when a response arrives, by which time every
        // property of the activity is initialized, even though that callback is declared further
        // down.
        override fun onSuccess(enterType: Int, gameInfoResult: GameInfoResult) {
            if (gameInfoResult.data == null) {
                MessageUtil.showMessage("data为空")
                return
            }
            val gameInfoBean = gameInfoResult.data!!
            // Branches on the entry type the request was started with; any other value does
            // nothing.
            when (enterType) {
                H5_TYPE -> WebGameLauncher.getInstance().launch(
                    this@CloudTestActivity,
                    gameInfoBean.h5url,
                    H5GameInfo(
                        gameInfoBean.gameId,
                        gameInfoBean.gameName,
                        gameInfoBean.gameIcon
                    ), gameInfoBean.gameScreens
                )
                MINI_GAME_TYPE -> MiniGameLauncher.getInstance().launchGameWithInfo(
                    this@CloudTestActivity,
                    gameInfoBean.gameId,
                    H5GameInfo(
                        gameInfoBean.gameId,
                        gameInfoBean.gameName,
                        gameInfoBean.gameIcon
                    ), gameInfoBean.miniGameAppid
                )
                // Passes the fetched game id and the selectedSpec set by the dialog as the
                // behavior type.
                SPEC_TYPE -> {
                    cloudViewHolder?.getUserDevices(
                        gameInfoBean.gameId,
                        selectedSpec,
                        deviceListCallback
                    )
                }
            }
        }
    }

    /**
     * Turns the first listed device into a CloudGameBean for
     * CloudSessionManager.checkLoginAndRequest.
     */
    private val deviceListCallback = object : CloudDevicesCallback {
        override fun onSuccess(
            gameId: Int,
            behaviorType: Int,
            cloudDevicesBean: CloudDevicesBean
        ) {
            val deviceBean = DeviceBean();
            var testFlag = 0
            // haveFree == 1 with no devices gives testFlag 1 and a fresh DeviceBean; with no
            // devices and any other haveFree, the DeviceBean also stays at its defaults but
            // testFlag stays 0.
            if (cloudDevicesBean.haveFree == 1 && cloudDevicesBean.deviceList.size == 0) {
                testFlag = 1
            } else {
                if (cloudDevicesBean.deviceList.size > 0) {
                    deviceBean.deviceId = cloudDevicesBean.deviceList.get(0).deviceId
                    deviceBean.deviceName = cloudDevicesBean.deviceList.get(0).deviceName
                    deviceBean.deviceStatus = cloudDevicesBean.deviceList.get(0).deviceStatus
                    deviceBean.gameId = cloudDevicesBean.deviceList.get(0).gameId
                    deviceBean.gameName = cloudDevicesBean.deviceList.get(0).gameName
                    deviceBean.endTime = cloudDevicesBean.deviceList.get(0).endTime
                }
            }
            // gameId and behaviorType are the values handed through getUserDevices, so
            // behaviorType here is the selectedSpec picked in the dialog.
            CloudSessionManager.getInstance()
                .checkLoginAndRequest(
                    this@CloudTestActivity,
                    CloudGameBean(
                        gameId,
                        "",
                        deviceBean.deviceId.toString(),
                        testFlag,
                        1,
                        arrayListOf(deviceBean.deviceName)
                    ),
                    behaviorType
                )
        }

        override fun onFail(message: String) {
            MessageUtil.showMessage(message)
        }
    }
}
