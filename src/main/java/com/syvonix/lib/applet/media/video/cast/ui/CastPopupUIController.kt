/*
 * Runs a popup that lists DLNA cast targets for one video and relays the cast lifecycle to the
 * bottom-bar controller. createDevicesPopup builds a bottom or right-hand sheet and binds its
 * RecyclerView; showPopup shows it and starts one device search a second later. Discovery
 * callbacks add or remove entries in devices, and the visible list is rebuilt from that list
 * grouped by the persisted history of used device ids. Tapping a device casts the video, stores it
 * in the companion-level castingDev and closes the sheet; on cast success, playback starts, the id
 * is saved to history, and a one-second timer polls the media position. init must run first, and
 * lifecycle events from FinAppHomeActivity bind and unbind the cast service, stop the timer and
 * release the handler.
 */
package com.syvonix.lib.applet.media.video.cast.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import observer.LifecycleObserver
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.video.cast.DLNACastHandlerHelper
import com.syvonix.lib.applet.media.video.cast.bean.CastMediaDevice
import com.syvonix.lib.applet.media.video.cast.bean.CastVideo
import com.syvonix.lib.applet.media.video.cast.listener.DLNACastEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAPauseEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAPlayEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNASeekToEventListener
import com.syvonix.lib.applet.media.video.cast.listener.DLNAStopEventListener
import com.syvonix.lib.applet.media.video.cast.listener.OnCastMediaDeviceRegistryListener
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.webview.WebViewActivity
import com.syvonix.lib.applet.util.isWebUrl
import com.syvonix.lib.applet.util.nullToZero
import com.syvonix.lib.applet.utils.PreferenceDelegate
import com.syvonix.lib.applet.utils.RepeatTimer
import com.syvonix.lib.applet.utils.ThreadUtils
import org.jetbrains.annotations.NotNull

class CastPopupUIController(
    @NotNull val context: Context,
    @NotNull val castBBarUIController: CastingBottomBarUIController,
) : LifecycleObserver, OnCastMediaDeviceRegistryListener {
    /**
     * Null until setOnCastingUIActionListener is called; told when the sheet is shown or
     * dismissed.
     */
    private var actionListener: CastingUIActionListener? = null
    val TAG = CastPopupUIController::class.java.simpleName

    /**
     * Local asset page opened when the tips title is tapped.
     */
    private val CAST_TIPS_PATH = "file:///android_asset/web/cast/cast_tips.html"
    /**
     * Set by createDevicesPopup; while null, showing and dismissing do nothing.
     */
    private var bottomVSheet: BottomSheet? = null

    /**
     * Bound in iniView; isPopupShowing treats its window attachment as the sign that the sheet is
     * visible.
     */
    private var rv_fin_cast_devices: RecyclerView? = null
    private val mAdapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * The adapter holds this same list, so the list is refreshed by clearing it, refilling it and
     * calling notifyDataSetChanged, not by assigning a new list.
     */
    private val devicesUIItems = ArrayList<Any>()
    /**
     * Only devices whose deviceType equals DEVICE_TYPE are kept; the duplicate check and remove
     * rely on CastMediaDevice equality.
     */
    private val devices = ArrayList<CastMediaDevice>()
    private val DEVICE_TYPE = "MediaRenderer"
    private var videoData: VideoData? = null
    /**
     * False selects the right-hand sheet, the only mode in which tapping the tips title also
     * closes the popup.
     */
    private var isBottom = true

    /**
     * Persisted ids of devices a cast has succeeded on. Each write replaces the whole list, so it
     * must be reassigned rather than changed in place.
     */
    private var historyConnectedDeviceIds: List<String> by PreferenceDelegate(
        context,
        "cast-historyConnectedDeviceIds",
        listOf()
    )
    private var appConfig: AppConfig? = null

    /**
     * Set to true when the user picks a device.
     */
    @Volatile
    private var isNeedSynchronized: Boolean = false
    /**
     * Guards showPopup so that searchDevice is called only once until onStop clears it.
     */
    private var isSearching = false

    /**
     * Runs from iniView once rv_fin_cast_devices is bound; a missing RecyclerView skips adapter
     * setup entirely.
     */
    private fun configView() {
        rv_fin_cast_devices?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // Click path for a device row: show the connecting UI, hide the casting status view,
            // mark the row selected, start the cast, remember the device, then close the sheet.
            mAdapter.register(
                CastDeviceItem::class.java,
                CastDeviceItemViewBinder { item ->
                    castBBarUIController.castConnectingUIShow()
                    castBBarUIController.setCastingStatusViewHide(isVideoFullscreen = false, true)
                    FLog.d(TAG, "cast:videoSrc :${videoData?.src}")
                    item.isSelected = true
                    isNeedSynchronized = true

                    // The video name falls back to "Video" when videoData or its name is null.
                    DLNACastHandlerHelper.getDLNACastHandler().cast(
                        item.device,
                        CastVideo(getVideoPath(), videoData?.name ?: "Video"))

                    // The cast success callback in init reads castingDev to record history, and
                    // the list builders compare against it to flag the casting row.
                    castingDev = item.device
                    dismissPopup()
                })

            mAdapter.register(CastTitleItem::class.java, CastTitleItemViewBinder())
            mAdapter.items = devicesUIItems
            it.adapter = mAdapter
            // Fills the list at creation time, before any prepareData call.
            initListData()
        }
    }


    /**
     * Both branches call iniView before setView, so the RecyclerView and click listeners are wired
     * before the sheet exists; the right-hand variant differs only in style, layout and
     * isRight(true). Each call replaces the previous sheet.
     */
    private fun createVerticalBottomSheet(isBottom: Boolean = true) {
        bottomVSheet = if (isBottom) {
            BottomSheet.Builder(context, R.style.FinAppletTheme_BottomSheet_Cast).run {
                val dialogView: View = LayoutInflater.from(context)
                    .inflate(R.layout.fin_applet_cast_v_bottom_popup_window, null)
                iniView(dialogView)
                setView(dialogView)
                enableDrag(false)
                create()
            }
        } else {
            BottomSheet.Builder(context, R.style.FinAppletTheme_RightSheet_Cast).run {
                val dialogView: View = LayoutInflater.from(context)
                    .inflate(R.layout.fin_applet_cast_v_right_popup_window, null)
                iniView(dialogView)
                isRight(true)
                enableDrag(false)
                setView(dialogView)
                create()
            }
        }
    }

    /**
     * Closes the sheet through its back-press handling, then notifies the listener; does nothing
     * if no sheet was created.
     */
    private fun dismissBottomSheet() {
        bottomVSheet?.let {
            it.onBackPressed()
            actionListener?.onPopupHide()
        }

    }


    private fun dismissPopup() {
        dismissBottomSheet()
    }

    /**
     * A source that isWebUrl accepts is returned unchanged. Otherwise it is resolved to a local
     * file path through appConfig, and the result is an empty string when appConfig is null
     * because init ran with a context other than FinAppHomeActivity.
     */
    private fun getVideoPath(): String {
        val videoPath = if (videoData?.src.isWebUrl()) {
            videoData!!.src.orEmpty()
        } else {
            appConfig?.getLocalFile(context, videoData!!.src)?.absolutePath ?: ""
        }
        return videoPath
    }

    // Splits the found devices into previously connected ones and the rest
    private fun groupDevice(): Map<String, List<CastMediaDevice>> {
        // groupBy leaves out keys that have no devices, which is why callers default missing
        // groups to an empty list. Example: devices A and B with history [A] give
        // {is_connected=[A], can_connect=[B]}.
        return devices.groupBy {
            if (historyConnectedDeviceIds.contains(it.id)) {
                IS_CONNECTED_KEY
            } else {
                CAN_CONNECT_KEY
            }
        }
    }


    private fun iniView(dialogView: View) {
        rv_fin_cast_devices = dialogView.findViewById(R.id.rv_fin_cast_devices)
        dialogView.findViewById<View>(R.id.iv_fin_cast_close).setOnClickListener {
            dismissPopup()
        }
        // In right-hand mode the popup is closed before the tips page opens; in bottom mode it
        // stays open underneath.
        dialogView.findViewById<View>(R.id.tv_fin_cast_title_tips).setOnClickListener {
            if (!isBottom) {
                dismissPopup()
            }
            WebViewActivity.start(
                context,
                CAST_TIPS_PATH,
                context.getString(R.string.fin_applet_cast_pop_control_tips)
            )
        }
        configView()
    }

    /**
     * Builds the first list. With no devices it shows a single can-connect title. The can-connect
     * titles here pass true as the second CastTitleItem argument, whereas prepareData passes false
     * everywhere.
     */
    private fun initListData() {
        devicesUIItems.clear()
        if (devices.isEmpty()) {
            devicesUIItems.add(
                CastTitleItem(
                    context.getString(
                        R.string.fin_applet_cast_pop_item_title_can_connect
                    ), true
                )
            )
        } else {
            val groupDeviceList = groupDevice()
            val connectedDevices = groupDeviceList[IS_CONNECTED_KEY] ?: listOf()
            val canConnectDevices = groupDeviceList[CAN_CONNECT_KEY] ?: listOf()
            // When devices is non-empty, at least one group is non-empty, so exactly one of the
            // three branches below runs.
            if (connectedDevices.isEmpty() && canConnectDevices.isNotEmpty()) {
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_can_connect
                        ), true
                    )
                )
                for (device in canConnectDevices) {
                    devicesUIItems.add(CastDeviceItem(device.name, device))
                }
            }

            if (connectedDevices.isNotEmpty() && canConnectDevices.isEmpty()) {
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_near_connected
                        ), false
                    )
                )
                // The third argument is true only for the row whose id matches the shared
                // castingDev.
                for (device in connectedDevices) {
                    devicesUIItems.add(
                        CastDeviceItem(
                            device.name,
                            device,
                            castingDev?.id == device.id
                        )
                    )
                }
                // In the connected-only case the "other devices" title is still added, with no
                // rows beneath it.
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_can_connect_other
                        ), true
                    )
                )
            }
            if (connectedDevices.isNotEmpty() && canConnectDevices.isNotEmpty()) {
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_near_connected
                        ), false
                    )
                )
                for (device in connectedDevices) {
                    devicesUIItems.add(
                        CastDeviceItem(
                            device.name,
                            device,
                            castingDev?.id == device.id
                        )
                    )
                }
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_can_connect_other
                        ), true
                    )
                )
                for (device in canConnectDevices) {
                    devicesUIItems.add(CastDeviceItem(device.name, device))
                }

            }
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * False before any sheet has been created, and whenever the list is detached from the window.
     */
    private fun isPopupShowing(): Boolean {
        if (null == rv_fin_cast_devices) {
            return false
        }
        return rv_fin_cast_devices!!.isAttachedToWindow
    }

    @Synchronized
    private fun pauseCallBack() {
        castBBarUIController.onCastPause()
    }

    @Synchronized
    private fun playCallBack() {
        startSynchronizePosition()
        castBBarUIController.onCastPlay()
    }

    /**
     * Same grouping as initListData, but it returns early while the popup is hidden. In that case
     * the list is only rebuilt by a later add, remove or endRunnable event. An empty device list
     * shows the "no device" title, and the connected-only case ends with the "no other device"
     * title.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun prepareData() {
        if (!isPopupShowing()) {
            return
        }
        devicesUIItems.clear()
        if (devices.isEmpty()) {
            devicesUIItems.add(
                CastTitleItem(
                    context.getString(
                        R.string.fin_applet_cast_pop_item_title_no_dev_to_con
                    ), false
                )
            )
        } else {
            val groupDeviceList = groupDevice()
            val connectedDevices = groupDeviceList[IS_CONNECTED_KEY] ?: listOf()
            val canConnectDevices = groupDeviceList[CAN_CONNECT_KEY] ?: listOf()
            if (connectedDevices.isEmpty() && canConnectDevices.isNotEmpty()) {
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_can_connect
                        ), false
                    )
                )
                for (device in canConnectDevices) {
                    devicesUIItems.add(CastDeviceItem(device.name, device))
                }
            }

            if (connectedDevices.isNotEmpty() && canConnectDevices.isEmpty()) {
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_near_connected
                        ), false
                    )
                )
                for (device in connectedDevices) {
                    devicesUIItems.add(
                        CastDeviceItem(
                            device.name,
                            device,
                            castingDev?.id == device.id
                        )
                    )
                }
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_no_other_dev
                        ), false
                    )
                )
            }
            if (connectedDevices.isNotEmpty() && canConnectDevices.isNotEmpty()) {
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_near_connected
                        ), false
                    )
                )
                for (device in connectedDevices) {
                    devicesUIItems.add(
                        CastDeviceItem(
                            device.name,
                            device,
                            castingDev?.id == device.id
                        )
                    )
                }
                devicesUIItems.add(
                    CastTitleItem(
                        context.getString(
                            R.string.fin_applet_cast_pop_item_title_can_connect_other
                        ), false
                    )
                )
                for (device in canConnectDevices) {
                    devicesUIItems.add(CastDeviceItem(device.name, device))
                }

            }
        }
        // A full refresh, because the whole item list was rebuilt.
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Returns early if the sheet is already showing, so the listener is not told twice.
     */
    private fun showBottomSheet() {
        bottomVSheet?.let {
            if (it.isShowing) {
                return
            }
            actionListener?.onPopupShow()
            it.show()
        }
    }

    private fun startSynchronizePosition() {
        if (isNeedSynchronized) {
            val position = videoData?.position.nullToZero()
            if (position > 1000) {
                DLNACastHandlerHelper.getDLNACastHandler().seekTo(position)
                isNeedSynchronized = false
            }
        }
    }

    /**
     * Called on cast success and on every onResume; each tick asks the handler for the media
     * position.
     */
    @Synchronized
    private fun startTimer() {
        finTimer.start(1000, -1, repeatListener)
    }

    @Synchronized
    private fun stopCallBack() {
        castBBarUIController.onCastStop()
    }


    //------------------------------------外部调用------------------------------

    fun createDevicesPopup(isBottom: Boolean = true, videoData: VideoData) {
        // Stores the display mode and video before building the sheet, because iniView and the
        // click handler read them.
        this.isBottom = isBottom
        this.videoData = videoData
        createVerticalBottomSheet(isBottom)
        // Removing any pending endRunnable first keeps only one timeout pending when the popup is
        // created again; it fires 10 seconds later unless a device arrives before then.
        ThreadUtils.getMainHandler().removeCallbacks(endRunnable)
        ThreadUtils.getMainHandler().postDelayed(endRunnable, 10 * 1000)

    }

    /**
     * appConfig is only available when the context is FinAppHomeActivity, which is also the only
     * case in which lifecycle callbacks reach this controller.
     */
    fun init() {
        FLog.d(TAG, "init  ${hashCode()}")
        if (context is FinAppHomeActivity) {
            appConfig = context.mAppConfig
            context.lifecycleRegistry.addObserver(this)
        }

        DLNACastHandlerHelper.getDLNACastHandler().init(context)
        DLNACastHandlerHelper.getDLNACastHandler().registerDeviceListener(this)
        DLNACastHandlerHelper.getDLNACastHandler().registerActionCallbacks(object :
            DLNACastEventListener {
            override fun onSuccess(result: String?) {
                FLog.d(TAG, "DLNACastEventListener onSuccess : $result")
                // Playback is requested 300 ms after the cast succeeds, not immediately.
                ThreadUtils.getMainHandler().postDelayed({
                    DLNACastHandlerHelper.getDLNACastHandler().play()
                }, 300)
                castingDev?.let {
                    // The id is appended only if it is new, so repeated casts to one device do not
                    // grow the persisted list.
                    val curIds = historyConnectedDeviceIds.toMutableList()
                    if (!curIds.contains(it.id)) {
                        curIds.add(it.id)
                        historyConnectedDeviceIds = curIds
                    }
                }
                castBBarUIController.castingUIShow()
                // Starts position polling once the cast is established.
                startTimer()
            }

            override fun onFailed(msg: String?) {
                // A failed cast only updates the bottom bar; castingDev keeps the device that was
                // tapped.
                castBBarUIController.castFailedUIShow()
                FLog.d(TAG, "DLNACastEventListener  src:${videoData?.src}.u onFailed : $msg")
            }
        }, object : DLNAPauseEventListener {
            override fun onSuccess(result: Void?) {
                FLog.d(TAG, "DLNAPauseEventListener onSuccess : $result")
            }

            override fun onFailed(result: String?) {
                FLog.d(TAG, "DLNAPauseEventListener onFailed : $result")
            }
        }, object : DLNAPlayEventListener {
            override fun onSuccess(result: Void?) {
                FLog.d(TAG, "DLNAPlayEventListener onSuccess : $result")
            }

            override fun onFailed(result: String?) {
                FLog.d(TAG, "DLNAPlayEventListener onFailed : $result")
            }
        }, object : DLNASeekToEventListener {
            override fun onSuccess(result: Long?) {
                FLog.d(TAG, "DLNASeekToEventListener onSuccess : $result")
            }

            override fun onFailed(result: String?) {
                FLog.d(TAG, "DLNASeekToEventListener onFailed : $result")
            }
        }, object : DLNAStopEventListener {
            override fun onSuccess(result: Void?) {
                FLog.d(TAG, "DLNAStopEventListener onSuccess : $result")
            }

            override fun onFailed(result: String?) {
                FLog.d(TAG, "DLNAStopEventListener onFailed : $result")
            }
        })
        DLNACastHandlerHelper.getDLNACastHandler().bindCastService(context)
    }

    /**
     * Releases the handler before detaching from the activity lifecycle.
     */
    override fun onDestroy() {
        FLog.d(TAG, "onDestroy")
        DLNACastHandlerHelper.getDLNACastHandler().release()
        removeCastObserver()
        super.onDestroy()
    }

    override fun onDeviceAdded(device: CastMediaDevice) {
        FLog.d(
            TAG,
            "  ${hashCode()}  onDeviceAdded  : ${device.name}  {}" +
                    "  ${device.id}  {}  ${device.deviceType} "
        )
        // Filters out duplicates and other device types. The first accepted device cancels the
        // pending timeout, so endRunnable will not run unless createDevicesPopup schedules it
        // again.
        if (!devices.contains(device) && device.deviceType == DEVICE_TYPE) {
            devices.add(device)
            ThreadUtils.getMainHandler().removeCallbacks(endRunnable)
            prepareData()
        }
    }

    override fun onDeviceRemoved(device: CastMediaDevice) {
        FLog.d(TAG, "onDeviceRemoved:${device.name}")
        // For this non-null list the check is simply "empty"; removing from an empty list is
        // skipped, along with the rebuild.
        if (devices.isNullOrEmpty()) {
            return
        }
        devices.remove(device)
        prepareData()
    }

    override fun onDeviceUpdated(device: CastMediaDevice) {
        FLog.d(TAG, "onDeviceUpdated:${device.name}")
    }


    override fun onPause() {
        super.onPause()
        FLog.d(TAG, "onPause")
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts on every resume, even when nothing is casting, and the cast service
        // is rebound.
        startTimer()
        FLog.d(TAG, "onResume")
        DLNACastHandlerHelper.getDLNACastHandler().bindCastService(context)
    }

    override fun onStart() {
        super.onStart()
        FLog.d(TAG, "onStart")
    }

    override fun onStop() {
        super.onStop()
        // Unbinding is wrapped so that a failure is logged and the timer stop and search reset
        // below still run.
        try {
            DLNACastHandlerHelper.getDLNACastHandler().unbindCastService(context)
        } catch (e: Exception) {
            e.printStackTrace()
            FLog.d(TAG, "onStop:${e.message} ")
        }
        FLog.d(TAG, "onStop")
        finTimer.stop()
        FLog.d(TAG, "stopTimer 2")
        // Clearing this lets the next showPopup start a fresh device search.
        isSearching = false
    }

    /**
     * Runs 10 seconds after popup creation when no device was found. It turns off loading on every
     * title item and rebuilds the list, which, when the popup is showing and still empty, replaces
     * the can-connect title with the "no device" title.
     */
    private var endRunnable = object : Runnable {
        override fun run() {
            FLog.d(TAG, "endRunnable")
            for (v in devicesUIItems) {
                if (v is CastTitleItem)
                    v.setLoading(false)
            }
            prepareData()
        }
    }

    /**
     * Clears the shared casting device so rebuilt lists no longer flag a row, and stops position
     * polling.
     */
    fun quitCast() {
        castingDev = null
        finTimer.stop()
    }

    internal val finTimer = RepeatTimer()

    // Polled once a second while casting
    private val repeatListener = object : RepeatTimer.Listener {
        override fun onFinish() {
        }

        override fun onTick(msUntilFinished: Long) {
            DLNACastHandlerHelper.getDLNACastHandler().getMediaPosition()
        }
    }
    /**
     * Group keys used by groupDevice and read back by both list builders.
     */
    private val IS_CONNECTED_KEY = "is_connected"
    private val CAN_CONNECT_KEY = "can_connect"

    companion object {
        /**
         * Kept in the companion object, so every controller instance shares it, and a new popup
         * still marks the device that an earlier instance cast to.
         */
        private var castingDev: CastMediaDevice? = null
    }

    fun setOnCastingUIActionListener(actionListener: CastingUIActionListener) {
        this.actionListener = actionListener
    }

    fun removeCastObserver() {
        if (context is FinAppHomeActivity) {
            context.lifecycleRegistry.removeObserver(this)
        }
    }

    /**
     * The search is posted one second after the sheet is shown and runs only when no search has
     * been started since the last onStop.
     */
    fun showPopup() {
        showBottomSheet()
        ThreadUtils.getMainHandler().postDelayed(object : Runnable {
            override fun run() {
                if (!isSearching) {
                    DLNACastHandlerHelper.getDLNACastHandler().searchDevice()
                    FLog.d(TAG, "searchDevice")
                    isSearching = true
                }
            }
        }, 1000)
    }
}
