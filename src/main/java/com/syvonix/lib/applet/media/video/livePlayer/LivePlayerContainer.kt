/*
 * Hosts native live-player views over a page and connects them to the page script through JSON
 * requests, callbacks and events. LivePlayerRegistry creates the player objects. Each one gets a
 * positioned frame in this container, and livePlayerViews keys it by nativeViewId so later update,
 * remove and task calls can find its view. Player callbacks become JSON events sent through
 * PageCore. Activity lifecycle changes and the page hide/resume calls pause and restart players
 * according to each player's autoPauseIf flags, with a per-player remembered flag that decides
 * whether to play again.
 */
package com.syvonix.lib.applet.media.video.livePlayer

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOkString
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.util.dp2pixels as dpToPixels
import com.syvonix.lib.applet.util.orZero
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.NativeViewEvent
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.widget.BaseNativeViewContainer
import com.growingio.android.sdk.autoburry.VdsAgent
import observer.LifecycleObserver
import org.json.JSONObject

/**
 * The context must be a FinAppHomeActivity, or attaching and detaching fail on the cast.
 * attachPageCore must run before any request method, because each of them reads pageCore.
 */
class LivePlayerContainer(context: Context) : BaseNativeViewContainer(context) {

    /**
     * This is a lateinit field, so reading pageCoreId or serving a request before attachPageCore
     * throws.
     */
    private lateinit var pageCore: PageCore

    /**
     * Maps nativeViewId to the player's own view, not the positioned frame around it; that outer
     * frame carries the id as its view tag instead.
     */
    val livePlayerViews: MutableMap<String, View> = mutableMapOf()

    /**
     * Passed as the task data on every play or stop issued by the pause/resume logic, so the
     * player can tell lifecycle-driven control from a script request.
     */
    private val controlTypeParams = mapOf("CONTROL_TYPE" to "byPageLifecycle")

    /**
     * Per-player boolean written by syncAutoPlay when players are paused and read by resumePlayers
     * to decide whether to start playback again.
     */
    private val autoPlayKey = "autoPlayIfResume"

    /**
     * True between onPageResume and onPageHide, so an activity resume restarts players only while
     * this page is the one showing.
     */
    private var pageResumed = false

    val pageCoreId: Int get() = pageCore.pageCoreId

    private val pageLifecycleListener = object : LifecycleObserver {

        // An activity pause takes the non-lifecycle branch, which honours each player's
        // autoPauseIfOpenNative flag.
        override fun onPause() {
            super.onPause()
            pausePlayers(false)
        }

        override fun onResume() {
            super.onResume()
            // If the page was hidden in the meantime, this skips the restart; the later
            // onPageResume call restarts the players instead.
            if (pageResumed) {
                resumePlayers(false)
            }
        }
    }

    /**
     * The observer is added on attach and removed on detach, so the container follows the activity
     * only while it is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as FinAppHomeActivity).lifecycleRegistry.addObserver(pageLifecycleListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Every player still in the map is destroyed when the container leaves the window.
        livePlayerViews.forEach { (id, view) ->
            LivePlayerRegistry.destroy(context, id, view)
        }
        (context as FinAppHomeActivity).lifecycleRegistry.removeObserver(pageLifecycleListener)
    }

    /**
     * Only pageCore is kept; appConfig is accepted but not stored.
     */
    fun attachPageCore(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
    }

    fun showLivePlayer(paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "showLivePlayer params=$paramsJson callbackId=$callbackId")

        // A JSON parse error answers the callback with a failure and adds nothing.
        val params = try {
            gSon.fromJson(paramsJson, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("showLivePlayer"))
            return
        }

        // Both outcomes of addLivePlayer, including a duplicate id, are mapped to an ok or fail
        // string for the same callbackId.
        addLivePlayer(params) {
            if (it) {
                pageCore.invokeCallbackHandler(callbackId, apiOkString("showLivePlayer"))
            } else {
                pageCore.invokeCallbackHandler(callbackId, apiFailString("showLivePlayer"))
            }
        }
    }

    fun removeLivePlayer(paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "removeLivePlayer params=$paramsJson callbackId=$callbackId")

        if (paramsJson == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("removeLivePlayer"))
            return
        }
        // The params are read with JSONObject rather than gSon, because only nativeViewId is
        // needed here.
        val params = JSONObject(paramsJson)
        val nativeViewId = params.optString("nativeViewId")

        val livePlayerView = livePlayerViews[nativeViewId]
        if (livePlayerView == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("removeLivePlayer"))
            return
        }

        // The player is destroyed first. Then the outer frame tagged with the id is removed, and
        // last the map entry, so a later show with the same id builds a fresh player.
        LivePlayerRegistry.destroy(context, nativeViewId, livePlayerView)
        removeView(findViewWithTag<View>(nativeViewId))
        livePlayerViews.remove(nativeViewId)

        pageCore.invokeCallbackHandler(callbackId, apiOkString("removeLivePlayer"))
    }

    fun invokeLivePlayerTask(params: String, callback: ICallback) {
        FLog.d(TAG, "invokeLivePlayerTask $params")
        // A parse failure, an id unknown to the registry or an id absent from livePlayerViews ends
        // the call without invoking callback.
        val invokeTaskParams = try {
            gSon.fromJson(params, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val livePlayer = LivePlayerRegistry.get(invokeTaskParams.nativeViewId) ?: return
        val livePlayerView = livePlayerViews[invokeTaskParams.nativeViewId] ?: return
        // A new event handler is made for each task from the stored view; none is cached.
        val eventHandler = livePlayer.onCreateEventHandler(context, invokeTaskParams.nativeViewId, livePlayerView)
        dispatchLivePlayerTask(eventHandler, invokeTaskParams, CallbackWrapper(callback))
    }

    fun updateLivePlayer(paramsJson: String?, callbackId: String?) {
        FLog.d(TAG, "updateLivePlayer params=$paramsJson callbackId=$callbackId")
        val params = try {
            gSon.fromJson(paramsJson, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePlayer"))
            return
        }
        // The id must be both in livePlayerViews and in LivePlayerRegistry; if either is missing,
        // the call answers with a failure.
        val livePlayerView = livePlayerViews[params.nativeViewId]
        if (livePlayerView == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePlayer"))
            return
        }
        val livePlayer = LivePlayerRegistry.get(params.nativeViewId)
        if (livePlayer == null) {
            pageCore.invokeCallbackHandler(callbackId, apiFailString("updateLivePlayer"))
            return
        }
        // params.params is round-tripped through JSON to turn the loosely typed map into
        // LivePlayerParams.
        val livePlayerParams = gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java)
        if (livePlayerParams != null) {
            val parentView = livePlayerView.findParentView()
            if (parentView != null) {
                // The parent of the player view is the black wrapper, which carries the same-layer
                // flag set in addLivePlayer; an untagged parent counts as false.
                val isSameLayer = parentView.getTag(R.id.fin_live_same_layer) as? Boolean ?: false
                updateViewVisibility(parentView, isSameLayer, livePlayerParams.hide)
            }
        }
        // The player is updated even if livePlayerParams parsed to null; only the visibility step
        // is skipped in that case.
        livePlayer.onUpdateLivePlayer(context, livePlayerParams, params, livePlayerView)
        // Position is recomputed only when style is present; otherwise the old size and margins
        // stay.
        updateLivePlayerLocation(params)
        pageCore.invokeCallbackHandler(callbackId, apiOkString("updateLivePlayer"))
    }

    /**
     * Returns null when the view is detached or its parent is not a View.
     */
    private fun View.findParentView(): View? {
        return parent as? View
    }

    private fun updateLivePlayerLocation(params: ShowNativeViewParams) {
        val style = params.style
        FLog.d(TAG, "updateLivePlayerLocation style=$style")
        style ?: return
        val view = findViewWithTag<View?>(params.nativeViewId)
        // The view found by tag is the outer frame, whose FrameLayout.LayoutParams hold the size
        // and margins set when it was added.
        val layoutParams = view?.layoutParams as? FrameLayout.LayoutParams
        if (layoutParams != null) {
            // Each style field goes through dpToPixels, and a missing field passes null to orZero.
            // With no width, the frame gets whatever orZero returns, not the player's natural
            // size.
            layoutParams.width = style.width?.dpToPixels(context).orZero()
            layoutParams.height = style.height?.dpToPixels(context).orZero()
            layoutParams.leftMargin = style.left?.dpToPixels(context).orZero()
            layoutParams.topMargin = style.top?.dpToPixels(context).orZero()
        }
        view?.requestLayout()
    }

    private fun addLivePlayer(params: ShowNativeViewParams, onResult: (Boolean) -> Unit) {
        // A second show for an id already in the map reports success without touching the existing
        // player, its style or its params.
        if (livePlayerViews.containsKey(params.nativeViewId)) {
            onResult.invoke(true)
            return
        }

        if (context == null) return

        // A null from the registry means no player could be made for this id, which is reported as
        // failure.
        val livePlayer = LivePlayerRegistry.create(context, params.nativeViewId)
        if (livePlayer == null) {
            onResult.invoke(false)
            return
        }

        val livePlayerParams = gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java)
        val livePlayerView = livePlayer.onCreateLivePlayer(
            context, livePlayerParams, params, createLivePlayerCallback(params.nativeViewId)
        )
        val style = params.style
        FLog.d(TAG, "addLivePlayer style=$style")
        // The frame is placed by leftMargin and topMargin inside this container, so style.left and
        // style.top are offsets from its top-left corner.
        val lp = FrameLayout.LayoutParams(
            style?.width?.dpToPixels(context).orZero(),
            style?.height?.dpToPixels(context).orZero()
        ).apply {
            leftMargin = style?.left?.dpToPixels(context).orZero()
            topMargin = style?.top?.dpToPixels(context).orZero()
        }

        // The black wrapper fills the outer frame and centres the player view, so any area the
        // player leaves uncovered shows black.
        val wrapperView = livePlayerView.wrapWithLayout().also {
            it.setTag(R.id.fin_live_same_layer, params.isSameLayer)
        }

        // Visibility is set on the wrapper, which is the same view that updateLivePlayer later
        // reaches through findParentView.
        updateViewVisibility(wrapperView, params.isSameLayer, livePlayerParams?.hide)

        // The tree is container → outer frame tagged with nativeViewId → black wrapper → player
        // view. removeLivePlayer and updateLivePlayerLocation rely on that tag.
        FrameLayout(context).apply {
            tag = params.nativeViewId
            addView(wrapperView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            this@LivePlayerContainer.addView(this, lp)
        }

        // The entry is stored only after the views are attached, so a failed create leaves no map
        // entry behind.
        livePlayerViews[params.nativeViewId] = livePlayerView
        onResult.invoke(true)
    }

    /**
     * The view is shown only when hide is not true and the player is not same-layer. For example,
     * hide = null with isSameLayer = true still gives INVISIBLE. Each change is also reported to
     * VdsAgent.
     */
    private fun updateViewVisibility(view: View, isSameLayer: Boolean, hide: Boolean?) {
        FLog.d(TAG, "updateLivePlayerView isSameLayer=$isSameLayer  hide=$hide")
        if (hide == true) {
            view.visibility = View.INVISIBLE
            VdsAgent.onSetViewVisibility(view, View.INVISIBLE)
        } else {
            if (isSameLayer) {
                view.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(view, View.INVISIBLE)
            } else {
                view.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            }
        }
    }

    private fun View.wrapWithLayout(): FrameLayout {
        val container = FrameLayout(this@LivePlayerContainer.context)
        container.setBackgroundColor(Color.BLACK)
        container.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
        return container
    }

    private fun dispatchLivePlayerTask(handler: ILivePlayer.EventHandler, params: InvokeNativeViewTaskParams, callback: INativeView.ICallback) {
        // Event names are matched exactly, including their mixed "liveplayer"/"livePlayer"
        // spelling. An unmatched name does nothing and never calls callback.
        when (params.eventName) {
            "liveplayerStop" -> handler.liveplayerStop(params.data, callback)
            "livePlayerPlay" -> handler.livePlayerPlay(params.data, callback)
            "liveplayerPause" -> handler.liveplayerPause(params.data, callback)
            "liveplayerResume" -> handler.liveplayerResume(params.data, callback)
            "liveplayerSnapshot" -> handler.liveplayerSnapshot(params.data, callback)
            "livePlayerMute" -> handler.livePlayerMute(params.data, callback)
            "liveplayerRequestFullScreen" -> handler.liveplayerRequestFullScreen(params.data, callback)
            "livePlayerExitFullScreen" -> handler.livePlayerExitFullScreen(params.data, callback)
            "livePlayerExitPictureInPicture" -> handler.livePlayerExitPictureInPicture(params.data, callback)
        }
    }

    /**
     * Each ILivePlayer callback is turned into a named event for viewId. The two
     * picture-in-picture callbacks carry an empty detail map.
     */
    private fun createLivePlayerCallback(viewId: String): ILivePlayer.Callback {
        return object : ILivePlayer.Callback {
            override fun onStateChange(params: Map<String, Any>) {
                dispatchEvent("live_player_statechange", viewId, params)
            }

            override fun onFullScreenChange(params: Map<String, Any>) {
                dispatchEvent("live_player_fullscreenchange", viewId, params)
            }

            override fun onNetStatus(params: Map<String, Any>) {
                dispatchEvent("live_player_netstatus", viewId, params)
            }

            override fun onAudioVolumeNotify(params: Map<String, Any>) {
                dispatchEvent("live_player_audiovolumenotify", viewId, params)
            }

            override fun onEnterPictureInPicture() {
                dispatchEvent("live_player_enterpictureinpicture", viewId, emptyMap())
            }

            override fun onLeavePictureInPicture() {
                dispatchEvent("live_player_leavepictureinpicture", viewId, emptyMap())
            }

            override fun onObjectFit(params: Map<String, Any>) {
                dispatchEvent("live_player_objectfit", viewId, params)
            }
        }
    }

    /**
     * lifecycle is true for page resume, which checks autoPauseIfNavigate, and false for activity
     * resume, which checks autoPauseIfOpenNative. Play is sent only when that flag is on and
     * syncAutoPlay stored true for the player.
     */
    private fun resumePlayers(lifecycle: Boolean) {
        livePlayerViews.forEach { (id, view) ->
            val livePlayer = LivePlayerRegistry.get(id)
            val eventHandler = livePlayer?.onCreateEventHandler(context, id, view)
            val livePlayerParams = livePlayer?.getLivePlayerParams()
            livePlayer?.onPageResume(lifecycle)
            // 根据设置的参数和状态，重置状态
            if (lifecycle) {
                // 是否需要在页面生命周期失活时暂停播放
                if (livePlayerParams?.autoPauseIfNavigate == true) {
                    // 是否需要由以前播放过
                    if (livePlayer?.getBooleanValue(autoPlayKey) == true) {
                        eventHandler?.livePlayerPlay(controlTypeParams, NativeCallbackAdapter())
                    }
                }
            } else {
                // 是否需要在打开新的原生层时暂停播放
                if (livePlayerParams?.autoPauseIfOpenNative == true) {
                    // 是否需要由以前播放过
                    if (livePlayer?.getBooleanValue(autoPlayKey) == true) {
                        eventHandler?.livePlayerPlay(controlTypeParams, NativeCallbackAdapter())
                    }
                }
            }
        }
    }

    /**
     * This mirrors resumePlayers. onPagePause always reaches the player, but the state is recorded
     * and playback stopped only when the matching autoPauseIf flag is set.
     */
    private fun pausePlayers(lifecycle: Boolean) {
        livePlayerViews.forEach { (id, view) ->
            val livePlayer = LivePlayerRegistry.get(id)
            val eventHandler = livePlayer?.onCreateEventHandler(context, id, view)
            val livePlayerParams = livePlayer?.getLivePlayerParams()
            livePlayer?.onPagePause(lifecycle)
            if (lifecycle) {
                // 是否需要在页面生命周期失活时暂停播放
                if (livePlayerParams?.autoPauseIfNavigate == true) {
                    syncAutoPlay(livePlayer, eventHandler)
                }
            } else {
                // 是否需要在打开新的原生层时暂停播放
                if (livePlayerParams?.autoPauseIfOpenNative == true) {
                    syncAutoPlay(livePlayer, eventHandler)
                }
            }
        }
    }

    // Remembers whether the player should resume later (state 22 is playing, 24 is an autoplay-ready state), then stops a playing one
    private fun syncAutoPlay(livePlayer: ILivePlayer?, eventHandler: ILivePlayer.EventHandler?) {
        if (livePlayer?.getState() == 22) {
            livePlayer.setBooleanValue(autoPlayKey, true)
        } else if (livePlayer?.getLivePlayerParams()?.autoplay == true && livePlayer?.getState() == 24) {
            livePlayer.setBooleanValue(autoPlayKey, true)
        } else {
            livePlayer?.setBooleanValue(autoPlayKey, false)
        }

        // The state is read again after the flag is recorded, so the remembered value reflects the
        // state before this stop.
        if (livePlayer?.getState() == 22) {
            eventHandler?.liveplayerStop(controlTypeParams, NativeCallbackAdapter())
        }
    }

    /**
     * Clearing pageResumed first keeps a later activity resume from restarting players on a hidden
     * page.
     */
    fun onPageHide() {
        pageResumed = false
        pausePlayers(true)
    }

    fun onPageResume() {
        pageResumed = true
        resumePlayers(true)
    }

    /**
     * The event is serialized as a NativeViewEvent and delivered through one fixed subscription
     * name, so the page tells players apart by nativeViewId and eventName.
     */
    fun dispatchEvent(eventName: String, nativeViewId: String, detail: Map<String, Any>) {
        val eventParams = NativeViewEvent(eventName, nativeViewId, detail)
        pageCore.notifySubscribeHandler("custom_event_onLivePlayerTask", gSon.toJson(eventParams))
    }

    /**
     * Adapts INativeView.ICallback to ICallback by wrapping each result map in a JSONObject.
     */
    private class CallbackWrapper(private val callback: ICallback) : INativeView.ICallback {

        override fun onFail(data: Map<String, Any>) {
            callback.onFail(JSONObject(data))
        }

        override fun onSuccess(data: Map<String, Any>) {
            callback.onSuccess(JSONObject(data))
        }
    }

    companion object {
        private const val TAG = "LivePlayerContainer"
    }

}
