/*
 * Hosts native live-pusher views inside a page and connects the page's script requests (show,
 * update, remove, task calls) to pusher objects kept in LivePusherRegistry under each
 * nativeViewId. Each pusher view sits inside a FrameLayout wrapper tagged with its nativeViewId;
 * later layout updates and removal find that wrapper with findViewWithTag. Results go back through
 * pageCore, either as a callback on the callbackId or, for same-layer views, as a widget-ready
 * subscribe event, and pusher events go out on one shared subscribe channel. attachPageCore must
 * run before any call that touches pageCore. Page show and hide, and activity resume and pause,
 * drive the pause and resume passes, and each pause records per pusher whether it should push
 * again on resume.
 */
package com.syvonix.lib.applet.media.video.livePlayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.ILivePusher.EventHandler
import com.syvonix.lib.applet.interfaces.INativeView
import observer.LifecycleObserver
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.NativeViewEvent
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.embedded.EmbeddedManager
import com.syvonix.lib.applet.util.dp2pixels as dpToPixels
import com.syvonix.lib.applet.util.orZero
import com.syvonix.lib.applet.widget.NativeViewContainer
import org.json.JSONObject

/**
 * Holds at most one pusher at a time, because showLivePusher refuses a second one while
 * livePusherViews is not empty.
 */
class LivePusherContainer(context: Context) : NativeViewContainer(context) {

    /**
     * Set only by attachPageCore; any callback, event or pageCoreId read before that throws for an
     * uninitialized lateinit.
     */
    lateinit var pageCore: PageCore

    /**
     * Maps nativeViewId to the inner pusher view, not its tagged FrameLayout wrapper, so view
     * lookups and registry lookups share the same key.
     */
    val livePusherViews = mutableMapOf<String, View>()

    /**
     * Set true by onPageShow and false by onPageHide; while it is false, an activity onResume does
     * not resume the pushers.
     */
    private var pageResumed = false

    val pageCoreId get() = pageCore.pageCoreId

    /**
     * A parse failure answers fail at once, but a success answer may come later, after the pusher
     * reports that its permission step is complete.
     */
    fun showLivePusher(params: String?, callbackId: String?) {
        FLog.d(livePusherName, "showLivePusher params=$params callbackId=$callbackId")

        val showNativeViewParams: ShowNativeViewParams
        try {
            // 参数解析异常 回调 fail
            showNativeViewParams = gSon.fromJson(params, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("showLivePusher"))
            return
        }

        // 最多插入一个Pusher 回调 fail
        if (livePusherViews.isNotEmpty()) {
            reportDuplicatePusher(showNativeViewParams, callbackId)
            FLog.d(livePusherName, "showLivePusher one more apiFailString")
            return
        }
        // addLivePusher calls this lambda at once with false on failure, or with true about 200 ms
        // after the pusher signals onPusherPermissionComplete.
        addLivePusher(showNativeViewParams) { isPusherViewComplete ->
            FLog.d(livePusherName, "onPusherViewComplete  isPusherViewComplete=$isPusherViewComplete")
            notifyShowResult(showNativeViewParams, callbackId, isPusherViewComplete)
        }
    }

    /**
     * Answers ok only when the parse succeeds, the view is in livePusherViews and the registry
     * still has a pusher for that id; each other case answers fail.
     */
    fun updateLivePusher(params: String?, callbackId: String?) {
        FLog.d(livePusherName, "updateLivePusher params=$params callbackId=$callbackId")

        val showNativeViewParams: ShowNativeViewParams
        try {
            // 参数解析异常 回调 fail
            showNativeViewParams = gSon.fromJson(params, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePusher"))
            return
        }

        // 未找到push 回调 fail
        val livePusherView = livePusherViews[showNativeViewParams.nativeViewId]
        if (livePusherView == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePusher"))
            return
        }

        // 未找到push 核心类 回调 fail
        val pusher = LivePusherRegistry.get(showNativeViewParams.nativeViewId)
        if (pusher != null) {
            // Reads the free-form params section back into LivePusherParams by encoding it to JSON
            // and decoding it again.
            val jsonBody = gSon.toJson(showNativeViewParams.params)
            val livePusherParams: LivePusherParams? =
                gSon.fromJson(jsonBody, LivePusherParams::class.java)

            livePusherParams?.let {
                // The tag is set in addLivePusher; a view without it counts as not same-layer.
                val isSameLayer = livePusherView.getTag(R.id.fin_live_same_layer) as? Boolean
                    ?: false
                updatePusherView(livePusherView, isSameLayer, livePusherParams.hide)
            }

            // The pusher gets livePusherParams even when it is null, so it must handle a missing
            // params section itself.
            pusher.onUpdateLivePusher(context, livePusherParams, showNativeViewParams, livePusherView)
            // Layout changes only when the request has a style; without one, the size and position
            // stay as they are.
            updatePusherLayout(showNativeViewParams)
            pageCore.invokeCallbackHandler(callbackId, apiOkString("updateLivePusher"))
        } else {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePusher"))
        }
    }

    /**
     * Turns pusher events into page events for one nativeViewId; only a state change that has the
     * onPusherPermissionComplete key goes to the local callback, and the page never receives it.
     */
    private fun createPusherCallback(
        nativeViewId: String,
        callback: (Map<String, Any>) -> Unit
    ): ILivePusher.Callback {
        return object : ILivePusher.Callback {
            override fun onStateChange(params: Map<String, Any>) {
                if (params.containsKey("onPusherPermissionComplete")) {
                    FLog.d(livePusherName, "onPusherPermissionComplete")
                    callback(params)
                } else {
                    sendNativeViewEvent("live_pusher_statechange", nativeViewId, params)
                }
            }

            override fun onNetStatus(params: Map<String, Any>) {
                sendNativeViewEvent("live_pusher_netstatus", nativeViewId, params)
            }

            override fun onError(params: Map<String, Any>) {
                sendNativeViewEvent("live_pusher_error", nativeViewId, params)
            }

            override fun onAudioVolumeNotify(params: Map<String, Any>) {
                sendNativeViewEvent("live_pusher_audiovolumenotify", nativeViewId, params)
            }

            override fun onBgmProgress(params: Map<String, Any>) {
                sendNativeViewEvent("live_pusher_bgmprogress", nativeViewId, params)
            }

            override fun onBgmComplete() {
                sendNativeViewEvent("live_pusher_bgmcomplete", nativeViewId, emptyMap())
            }

            override fun onBgmStart() {
                sendNativeViewEvent("live_pusher_bgmstart", nativeViewId, emptyMap())
            }
        }
    }

    /**
     * Looks up the wrapper FrameLayout by its tag, so width, height and margins move the wrapper
     * while the pusher fills it. For example, style width 100 with no top sets the width to the
     * pixel value of 100 dp, and the missing top passes through orZero.
     */
    private fun updatePusherLayout(showNativeViewParams: ShowNativeViewParams) {
        val style = showNativeViewParams.style
        FLog.d(livePusherName, "updateLivePusherLocation style=$style")
        style ?: return
        val livePusherView = findViewWithTag<View>(showNativeViewParams.nativeViewId)
        val lp = livePusherView?.layoutParams as? FrameLayout.LayoutParams

        lp?.run {
            width = style.width?.dpToPixels(context).orZero()
            height = style.height?.dpToPixels(context).orZero()
            leftMargin = style.left?.dpToPixels(context).orZero()
            topMargin = style.top?.dpToPixels(context).orZero()
        }

        livePusherView?.requestLayout()
    }

    /**
     * Passes true, while the activity-driven resume passes false, so the pusher can tell a
     * page-level resume from an activity-level one.
     */
    fun onPageShow() {
        pageResumed = true
        resumeAllPushers(true)
    }

    /**
     * Assumes the host context is a FinAppHomeActivity; any other context makes this cast throw.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as FinAppHomeActivity).lifecycleRegistry.addObserver(lifecycleListener)
    }

    /**
     * Destroys every registered pusher and clears the map, so after a reattach no pusher is
     * tracked and showLivePusher can insert again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        livePusherViews.forEach {
            LivePusherRegistry.destroy(context, it.key, it.value)
        }
        livePusherViews.clear()
        (context as FinAppHomeActivity).lifecycleRegistry.removeObserver(lifecycleListener)
    }

    fun removeLivePusher(params: String?, callbackId: String?) {
        FLog.d(livePusherName, "removeLivePusher params=$params callbackId=$callbackId")

        // A null params answers fail; a missing nativeViewId key reads as an empty id, finds no
        // view and also answers fail.
        params ?: return pageCore.invokeCallbackHandler(callbackId, apiFailString("removeLivePusher"))
        val nativeViewId = JSONObject(params).optString("nativeViewId")
        val livePusherView = livePusherViews[nativeViewId]
        if (livePusherView == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("removeLivePusher"))
            return
        }
        // Releases the pusher in the registry first, then drops the wrapper view and the map
        // entry, so no tracked entry points to a destroyed pusher.
        LivePusherRegistry.destroy(context, nativeViewId, livePusherView)
        removeView(findViewWithTag(nativeViewId))
        livePusherViews.remove(nativeViewId)

        pageCore.invokeCallbackHandler(callbackId, apiOkString("removeLivePusher"))
    }

    /**
     * Tells the page twice: a live_pusher_error event with errno 1107001, then the fail result
     * through the same route notifyShowResult would use for this view.
     */
    private fun reportDuplicatePusher(showNativeViewParams: ShowNativeViewParams, callbackId: String?) {
        val data = mapOf(
            "errMsg" to "can insert only one pusher",
            "errno" to (1107001)
        )
        sendNativeViewEvent("live_pusher_error", showNativeViewParams.nativeViewId, data)

        val failJson = JSONObject()
        failJson.put("errMsg", "showLivePusher:fail can insert only one pusher")
        failJson.put("errno", (1107001))
        val errString = failJson.toString()

        if (showNativeViewParams.isSameLayer) {
            pageCore.notifySubscribeHandler(
                EmbeddedManager.getWidgetReadyEvent(showNativeViewParams.nativeViewId), errString
            )
        } else {
            pageCore.invokeCallbackHandler(callbackId, errString)
        }
    }

    /**
     * Every pusher event shares the custom_event_onLivePusherTask channel; the page tells events
     * apart by the eventName and nativeViewId inside the JSON.
     */
    fun sendNativeViewEvent(
        eventName: String,
        nativeViewId: String,
        detail: Map<String, Any>
    ) {
        val nativeViewEvent = NativeViewEvent(eventName, nativeViewId, detail)
        val json = gSon.toJson(nativeViewEvent)
        pageCore.notifySubscribeHandler("custom_event_onLivePusherTask", json)
    }

    /**
     * Same-layer views report through the widget-ready event for their nativeViewId, and other
     * views report through callbackId; only the ok or fail string differs in each pair.
     */
    private fun notifyShowResult(
        showNativeViewParams: ShowNativeViewParams,
        callbackId: String?,
        isSuccess: Boolean
    ) {
        FLog.d(livePusherName, "showLivePusher  isSuccess=$isSuccess isSameLayer=${showNativeViewParams.isSameLayer}")
        if (showNativeViewParams.isSameLayer) {
            if (isSuccess) {
                pageCore.notifySubscribeHandler(
                    EmbeddedManager.getWidgetReadyEvent(showNativeViewParams.nativeViewId), apiOkString("showLivePusher")
                )
            } else {
                pageCore.notifySubscribeHandler(
                    EmbeddedManager.getWidgetReadyEvent(showNativeViewParams.nativeViewId), apiFailString("showLivePusher")
                )
            }
        } else {
            if (isSuccess) {
                pageCore.invokeCallbackHandler(callbackId, apiOkString("showLivePusher"))
            } else {
                pageCore.invokeCallbackHandler(callbackId, apiFailString("showLivePusher"))
            }
        }
    }

    /**
     * Success is never reported from this method itself: it reports only through the permission
     * callback, so if the pusher never sends onPusherPermissionComplete the show request gets no
     * answer.
     */
    private fun addLivePusher(
        showNativeViewParams: ShowNativeViewParams,
        onInsertComplete: (Boolean) -> Unit
    ) {

        //已经插入直接返回Success
        if (livePusherViews.containsKey(showNativeViewParams.nativeViewId)) {
            onInsertComplete(true)
            return
        }

        // On a failed create, onInsertComplete(false) runs at once and nothing is added to the
        // view tree or the map.
        if (context == null) {
            onInsertComplete(false)
            return
        }

        //插入view 调用插件核心类创建
        val livePusherView = LivePusherRegistry.create(context, showNativeViewParams.nativeViewId)
        if (livePusherView != null) {
            val jsonBody = gSon.toJson(showNativeViewParams.params)
            val livePusherParams =
                gSon.fromJson(jsonBody, LivePusherParams::class.java)

            val pusherView = livePusherView.onCreateLivePusher(
                context, livePusherParams, showNativeViewParams, createPusherCallback(showNativeViewParams.nativeViewId) {
                    // postDelayed runs on this view's handler, so the result reaches the page
                    // about 200 ms after the permission signal.
                    postDelayed({ onInsertComplete(true) }, 200)
                }
            )
            val style = showNativeViewParams.style
            FLog.d(livePusherName, "addLivePusher style=$style")
            // For example, style width 300 and height 200 in dp become pixel sizes for the
            // wrapper, and a missing style passes each value through orZero.
            val width = style?.width?.dpToPixels(context).orZero()
            val height = style?.height?.dpToPixels(context).orZero()
            val lp = FrameLayout.LayoutParams(width, height)
            lp.leftMargin = style?.left?.dpToPixels(context).orZero()
            lp.topMargin = style?.top?.dpToPixels(context).orZero()

            // updateLivePusher reads this tag later to reapply visibility without the original
            // request.
            pusherView.setTag(R.id.fin_live_same_layer, showNativeViewParams.isSameLayer)

            // With hide set, the view starts INVISIBLE; without hide, a same-layer view also
            // starts INVISIBLE and any other view starts VISIBLE.
            updatePusherView(pusherView, showNativeViewParams.isSameLayer, livePusherParams?.hide)

            val baseView = FrameLayout(context)
            baseView.tag = showNativeViewParams.nativeViewId
            // Both -1 values mean MATCH_PARENT, so the pusher fills its wrapper while the
            // wrapper's own params decide its size and position.
            val baseLp = FrameLayout.LayoutParams(-1, -1)
            baseView.addView(pusherView, baseLp)
            addView(baseView, lp)

            // The entry is stored before the delayed success callback runs, so a second
            // showLivePusher in that window already fails as a duplicate.
            livePusherViews[showNativeViewParams.nativeViewId] = pusherView
        } else {
            onInsertComplete(false)
            return
        }
    }

    /**
     * A true hide always wins; otherwise a same-layer view is set INVISIBLE on every call,
     * including updates, and any other view is set VISIBLE.
     */
    private fun updatePusherView(
        livePusherView: View,
        isSameLayer: Boolean,
        hide: Boolean?
    ) {
        FLog.d(livePusherName, "updateLivePusherView isSameLayer=$isSameLayer  hide=$hide")
        if (hide == true) {
            livePusherView.visibility = View.INVISIBLE
            return
        }
        // TODO 同层渲染初始化的时候默认隐藏View
        if (isSameLayer) {
            livePusherView.visibility = View.INVISIBLE
        } else {
            livePusherView.visibility = View.VISIBLE
        }
    }

    private val lifecycleListener = object : LifecycleObserver {
        override fun onResume() {
            super.onResume()
            // The activity returning to the foreground does not restart pushers on a page the user
            // has hidden.
            if (pageResumed) {
                resumeAllPushers(false)
            }
        }

        override fun onPause() {
            super.onPause()
            // Pausing runs on every activity pause, whatever pageResumed holds, and it records
            // each pusher's auto-push flag.
            pauseAllPushers(false)
        }
    }

    /**
     * Acts only on pushers whose autoPushIfResume flag was set by syncAutoPush during the last
     * pause: state 34 calls livePusherStart, and any other state calls livePusherResume; ids with
     * no registry pusher are skipped.
     */
    private fun resumeAllPushers(isSyncSameLayer: Boolean) {
        livePusherViews.forEach { (k, v) ->
            val pusher = LivePusherRegistry.get(k)
            val eventHandler = pusher?.onCreateEventHandler(context, k, v)
            pusher?.onPageResume(isSyncSameLayer)
            if (pusher?.getBooleanValue(autoPushKey) == true) {
                if (pusher.state == 34) {
                    eventHandler?.livePusherStart(controlTypes, NativeCallbackAdapter())
                } else {
                    eventHandler?.livePusherResume(controlTypes, NativeCallbackAdapter())
                }
            }
        }
    }

    /**
     * onPagePause runs before syncAutoPush, so the flag is computed from the state the pusher has
     * after that call.
     */
    private fun pauseAllPushers(isSyncSameLayer: Boolean) {
        livePusherViews.forEach { (k, v) ->
            val pusher = LivePusherRegistry.get(k)
            val eventHandler = pusher?.onCreateEventHandler(context, k, v)
            pusher?.onPagePause(isSyncSameLayer)
            syncAutoPush(pusher, eventHandler)
        }
    }

    fun onPageHide() {
        pageResumed = false
        pauseAllPushers(true)
    }

    /**
     * Lifecycle-driven start, resume and pause calls pass this map as their data, where
     * page-issued tasks pass the data from the request.
     */
    private val controlTypes = mapOf("CONTROL_TYPE" to "byPageLifecycle")

    /**
     * A parse failure, or a missing pusher or view, returns without calling callback, so the
     * caller gets no answer in those cases.
     */
    fun invokeLivePusherTask(params: String, callback: ICallback) {
        FLog.d(livePusherName, "invokeLivePusherTask $params")

        val invokeNativeViewTaskParams: InvokeNativeViewTaskParams
        try {
            // 参数解析异常 直接返回
            invokeNativeViewTaskParams = gSon.fromJson(params, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val pusher = LivePusherRegistry.get(invokeNativeViewTaskParams.nativeViewId)
        pusher ?: return
        val pusherView = livePusherViews[invokeNativeViewTaskParams.nativeViewId]
        pusherView ?: return
        val eventHandler = pusher.onCreateEventHandler(
            context, invokeNativeViewTaskParams.nativeViewId, pusherView
        )
        dispatchPusherTask(eventHandler, invokeNativeViewTaskParams, object : INativeView.ICallback {
            override fun onFail(data: Map<String, Any>) {
                callback.onFail(JSONObject(data))
            }

            override fun onSuccess(data: Map<String, Any>) {
                callback.onSuccess(JSONObject(data))
            }
        })
    }

    private fun dispatchPusherTask(
        eventHandler: EventHandler,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        callback: INativeView.ICallback
    ) {
        // An eventName not listed here does nothing and leaves the callback uncalled.
        when (invokeNativeViewTaskParams.eventName) {
            "livePusherStart" -> eventHandler.livePusherStart(invokeNativeViewTaskParams.data, callback)
            "livePusherStop" -> eventHandler.livePusherStop(invokeNativeViewTaskParams.data, callback)
            "livePusherPause" -> eventHandler.livePusherPause(invokeNativeViewTaskParams.data, callback)
            "livePusherResume" -> eventHandler.livePusherResume(invokeNativeViewTaskParams.data, callback)
            "livePusherSwitchCamera" -> eventHandler.livePusherSwitchCamera(invokeNativeViewTaskParams.data, callback)
            "livePusherSnapshot" -> eventHandler.livePusherSnapshot(invokeNativeViewTaskParams.data, callback)
            "livePusherSetMICVolume" -> eventHandler.livePusherSetMICVolume(invokeNativeViewTaskParams.data, callback)
            "livePusherSetBGMVolume" -> eventHandler.livePusherSetBGMVolume(invokeNativeViewTaskParams.data, callback)
            "livePusherStopPreview" -> eventHandler.livePusherStopPreview(invokeNativeViewTaskParams.data, callback)
            "livePusherStartPreview" -> eventHandler.livePusherStartPreview(invokeNativeViewTaskParams.data, callback)
            "livePusherToggleTorch" -> eventHandler.livePusherToggleTorch(invokeNativeViewTaskParams.data, callback)
            "livePusherPlayBGM" -> eventHandler.livePusherPlayBGM(invokeNativeViewTaskParams.data, callback)
            "livePusherPauseBGM" -> eventHandler.livePusherPauseBGM(invokeNativeViewTaskParams.data, callback)
            "livePusherResumeBGM" -> eventHandler.livePusherResumeBGM(invokeNativeViewTaskParams.data, callback)
            "livePusherStopBGM" -> eventHandler.livePusherStopBGM(invokeNativeViewTaskParams.data, callback)
        }
    }

    /**
     * Only pageCore is stored; every other method depends on this call having run first.
     */
    fun attachPageCore(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
    }

    //<editor-fold> 自动推流 START

    private val autoPushKey = "autoPushIfResume"

    /**
     * The flag is true for state 32, or for state 34 when params ask for autopush; in every other
     * case it is false. For example, a state-32 pusher is flagged and paused here, and on the next
     * resume it gets livePusherResume, or livePusherStart if its state is then 34.
     */
    private fun syncAutoPush(pusher: ILivePusher?, eventHandler: EventHandler?) {
        if (pusher?.state == 32) {
            pusher.setBooleanValue(autoPushKey, true)
        } else if (pusher?.livePusherParams?.autopush == true) {
            if (pusher.state == 34) {
                pusher.setBooleanValue(autoPushKey, true)
            } else {
                pusher.setBooleanValue(autoPushKey, false)
            }
        } else {
            pusher?.setBooleanValue(autoPushKey, false)
        }

        // Only a pusher in state 32 is paused here; other states keep their current state and only
        // have their flag updated.
        if (pusher?.state == 32) {
            eventHandler?.livePusherPause(controlTypes, NativeCallbackAdapter())
        }
    }

    //</editor-fold> 自动推流 END

    companion object {
        private const val livePusherName = "LivePusherContainer"
    }

}
