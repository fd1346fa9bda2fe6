/*
 * Routes an applet's API calls by name to native modules and carries their answers back. onCreate
 * builds the modules from createApis, maps every name each module reports to it, and registers the
 * manager in a list kept per activity. That list lets find fall back to the other managers of the
 * same activity. Async calls are posted to the main thread and answered through a BridgeCallback
 * or the caller's ICallback. Sync calls return a string on the calling thread. Lifecycle calls
 * reach each distinct module once, and onDestroy clears both maps and unregisters the manager.
 */
package com.syvonix.lib.applet.api

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.api.canvas.CanvasModule
import com.syvonix.lib.applet.api.debug.RemoteDebugApi
import com.syvonix.lib.applet.api.debug.SetEnableDebugApi
import com.syvonix.lib.applet.api.device.AccelerometerApi
import com.syvonix.lib.applet.api.device.AccessibilityApi
import com.syvonix.lib.applet.api.device.CompassApi
import com.syvonix.lib.applet.api.device.DeviceMotionApi
import com.syvonix.lib.applet.api.device.GyroscopeApi
import com.syvonix.lib.applet.api.device.MakePhoneCallApi
import com.syvonix.lib.applet.api.device.NetworkTypeApi
import com.syvonix.lib.applet.api.device.ScanCodeApi
import com.syvonix.lib.applet.api.device.ScreenApi
import com.syvonix.lib.applet.api.device.SystemInfoApi
import com.syvonix.lib.applet.api.device.VibrateApi
import com.syvonix.lib.applet.api.domain.NonBusinessDomainApi
import com.syvonix.lib.applet.api.file.FileModule
import com.syvonix.lib.applet.api.interaction.AlertApi
import com.syvonix.lib.applet.api.interaction.ButtonApi
import com.syvonix.lib.applet.api.interaction.KeyboardApi
import com.syvonix.lib.applet.api.interaction.PageScrollToApi
import com.syvonix.lib.applet.api.interaction.TabBarApi
import com.syvonix.lib.applet.api.location.LocationModule
import com.syvonix.lib.applet.api.manage.AppletNavigateApi
import com.syvonix.lib.applet.api.manage.AuthorizeApi
import com.syvonix.lib.applet.api.manage.FavoriteAppletApi
import com.syvonix.lib.applet.api.manage.ManageAppletApi
import com.syvonix.lib.applet.api.manage.ReportEventApi
import com.syvonix.lib.applet.api.media.CameraHandler
import com.syvonix.lib.applet.api.media.ChooseMediaApi
import com.syvonix.lib.applet.api.media.InnerAudioApi
import com.syvonix.lib.applet.api.media.LivePlayerTaskApi
import com.syvonix.lib.applet.api.media.LivePusherApi
import com.syvonix.lib.applet.api.media.NativeViewApi
import com.syvonix.lib.applet.api.media.VideoApi
import com.syvonix.lib.applet.api.media.VoiceApi
import com.syvonix.lib.applet.api.scope.ScopeSettingApi
import com.syvonix.lib.applet.api.worker.WorkerModule
import com.syvonix.lib.applet.api.menu.MenuApi
import com.syvonix.lib.applet.api.profile.UserProfileApi
import com.syvonix.lib.applet.api.request.DownloadFileApi
import com.syvonix.lib.applet.api.request.RequestApi
import com.syvonix.lib.applet.api.request.TaskAbortApi
import com.syvonix.lib.applet.api.request.UploadFileApi
import com.syvonix.lib.applet.api.socket.WebSocketApi
import com.syvonix.lib.applet.api.storage.StorageApi
import com.syvonix.lib.applet.api.task.tcp.TcpSocketModule
import com.syvonix.lib.applet.api.udp.UdpSocketModule
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.interfaces.IBridge
import com.syvonix.lib.applet.interfaces.inner.InnerApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import java.util.WeakHashMap
import m6.Base64ImageModule
import m6.MoreMenuModule
import m6.OperateWxDataApi
import m6.ShareAppMessageApi

/**
 * The native APIs of one applet screen, by name: a script's invoke is answered through the
 * bridge's callback (under its callback id), a sync invoke by the return value of a SyncApi.
 * The APIs of a screen may be split over several managers (AppletApiHost holds the page ones);
 * a name one does not hold is looked up in the others of the same screen.
 */
open class ApiManager(
    protected val activity: FinAppHomeActivity,
    protected val eventListener: OnEventListener,
    private val appConfig: AppConfig
) : ApiListener {

    /**
     * A module that reports several names is stored under each of them. If two modules report the
     * same name, the later one in createApis wins, because the put overwrites.
     */
    private val apis = LinkedHashMap<String, IApi>()
    /**
     * Keyed by request code. A second startActivityForResult with the same code replaces the first
     * entry, so only the latest caller gets that result.
     */
    private val pendingResults = HashMap<Int, Pair<IApi, ICallback>>()
    /**
     * Async invocations are posted here, so modules run on the UI thread whatever thread the
     * bridge calls from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getAppConfig(): AppConfig = appConfig

    override fun getAppContext(): FinAppContext = activity.appContext

    /** Applets run in the host's process here, so the IPC hop is a direct call. */
    override fun callIpc(method: String, action: () -> Unit) = action()

    /**
     * Like callIpc, this runs the action at once on the caller's thread, with no switch to the
     * main thread.
     */
    override fun callInMainProcess(method: String, action: () -> Unit) = action()

    /** The APIs this manager holds. */
    protected open fun createApis(): List<IApi> {
        // request, download and upload are kept in locals so that TaskAbortApi gets the same
        // instances that are registered.
        val request = RequestApi(activity, activity.appContext)
        val download = DownloadFileApi(activity, this)
        val upload = UploadFileApi(activity, this)
        return listOf(
            request, download, upload, TaskAbortApi(activity, request, download, upload),
            FileModule(activity, this), StorageApi(activity, this),
            WebSocketApi(activity), TcpSocketModule(activity), UdpSocketModule(activity),
            AlertApi(activity), ButtonApi(activity, this), UserProfileApi(activity, this),
            ScopeSettingApi(activity, activity.appContext), AuthorizeApi(activity),
            ManageAppletApi(activity, activity.appContext), ReportEventApi(activity),
            FavoriteAppletApi(activity, activity.appContext), AppletNavigateApi(activity, this),
            ChooseMediaApi(activity, this), VideoApi(activity, this), InnerAudioApi(activity), VoiceApi(activity),
            CameraHandler(activity, this), LocationModule(activity), WorkerModule(activity),
            AccessibilityApi(activity), DeviceMotionApi(activity), AccelerometerApi(activity), CompassApi(activity),
            GyroscopeApi(activity), VibrateApi(activity), MakePhoneCallApi(activity), NetworkTypeApi(activity),
            SystemInfoApi(activity), ScreenApi(activity), ScanCodeApi(activity, this), NonBusinessDomainApi(activity),
            SetEnableDebugApi(activity, activity.appContext), RemoteDebugApi(activity, this),
            ShareAppMessageApi(activity, this), OperateWxDataApi(activity, this), MoreMenuModule(activity, this),
            Base64ImageModule(activity, this)
        )
    }

    /**
     * Meant to run once: a second call would build new modules over the old names and add this
     * manager to MANAGERS again.
     */
    open fun onCreate() {
        for (api in createApis()) {
            for (name in api.apis()) {
                apis[name] = api
            }
            // A module's onCreate runs only after its names are mapped.
            api.onCreate()
        }
        // After this, sibling managers of the same activity can reach names held here.
        MANAGERS.getOrPut(activity) { mutableListOf() }.add(this)
    }

    /**
     * The local map is searched first, then the activity's other managers in registration order,
     * and the first match wins. This manager is skipped in the second step because its map was
     * already checked. A null name finds nothing.
     */
    private fun find(name: String?): IApi? {
        name ?: return null
        apis[name]?.let { return it }
        return MANAGERS[activity]?.firstNotNullOfOrNull { if (it === this) null else it.apis[name] }
    }

    /** An async call from a script: answered later through bridge.callback(callbackId, …). */
    fun invokeApi(event: Event, bridge: IBridge) {
        val name = event.name
        val api = find(name)
        if (api == null) {
            FLog.d(TAG, "no api for $name")
            // An unknown name is answered at once, on the caller's thread, with "<name>:fail not
            // supported"; nothing is posted.
            bridge.callback(event.callbackId, apiFail(name, "not supported").toString())
            return
        }
        // A blank or malformed params string becomes an empty object here rather than an error.
        val param = parse(event.params)
        // Exceptions a module throws while this runnable executes are caught and sent as
        // "<name>:fail <message>". Anything it throws later, from its own threads, is not caught
        // here.
        mainHandler.post {
            try {
                // The callback keeps the api so that a result from startActivityForResult can be
                // routed back to it.
                val callback = BridgeCallback(api, name, event.callbackId, bridge)
                // Inner API modules take their params as the JSON text the script sent.
                if (api is InnerApi) {
                    // name cannot be null here, because find returns null for a null name and that
                    // case returned above. Null params are sent as "{}".
                    api.invokeAsync(name.orEmpty(), event.params ?: "{}", callback)
                } else {
                    api.invoke(name, param, callback)
                }
            } catch (e: Exception) {
                FLog.e(TAG, "api $name failed", e)
                bridge.callback(event.callbackId, apiFail(name, e).toString())
            }
        }
    }

    /** A call made on the native side (a <web-view>'s invokeMiniProgramAPI), answered to [callback]. */
    fun invokeApi(name: String, params: String?, callback: ICallback) {
        val api = find(name)
        if (api == null) {
            // Unlike the script path, the failure goes to the caller's own callback.
            callback.onFail(apiFail(name, "not supported"))
            return
        }
        mainHandler.post {
            try {
                if (api is InnerApi) {
                    api.invokeAsync(name, params ?: "{}", callback)
                } else {
                    // The caller's callback is used directly, so its startActivityForResult does
                    // not go through pendingResults, and onActivityResult below will not route
                    // that result.
                    api.invoke(name, parse(params), callback)
                }
            } catch (e: Exception) {
                FLog.e(TAG, "api $name failed", e)
                callback.onFail(apiFail(name, e))
            }
        }
    }

    /** A sync call from a script: the answer of a SyncApi, or null. */
    fun invokeApiSync(event: Event): String? {
        // Runs on the caller's thread with nothing posted. InnerApi gets the raw text, or "{}"
        // when there is none.
        val api = find(event.name)
        if (api is InnerApi) {
            return api.invokeSync(event.name ?: return null, event.params ?: "{}")
        }
        // A missing module and a module that is not a SyncApi both give null.
        api as? SyncApi ?: return null
        return try {
            api.invoke(event.name, parse(event.params))
        } catch (e: Exception) {
            FLog.e(TAG, "sync api ${event.name} failed", e)
            // With no exception message, apiFailString gives the bare "<name>:fail".
            apiFailString(event.name, e.localizedMessage)
        }
    }

    fun callApi(event: Event, bridge: IBridge) = invokeApi(event, bridge)

    fun callSyncApi(event: Event): String? = invokeApiSync(event)

    /**
     * Null, empty or whitespace-only text gives {}. So does text that does not parse as an object,
     * such as "[1]".
     */
    private fun parse(params: String?): JSONObject =
        try {
            if (params.isNullOrBlank()) JSONObject() else JSONObject(params)
        } catch (e: Exception) {
            JSONObject()
        }

    /** The answer channel of a script's call: back through [bridge] under the call's callback id. */
    inner class BridgeCallback(
        private val api: IApi,
        private val name: String?,
        private val callbackId: String?,
        val bridge: IBridge
    ) : ICallback {
        override fun onSuccess(result: JSONObject?) {
            // A null result becomes "<name>:ok". A non-null one is sent as it is, so the module
            // must supply its own errMsg.
            bridge.callback(callbackId, (result ?: apiOk(name)).toString())
        }

        override fun onFail(result: JSONObject?) {
            // A null result becomes "<name>:fail".
            bridge.callback(callbackId, (result ?: apiFail(name)).toString())
        }

        override fun onCancel() {
            bridge.callback(callbackId, apiCancelString(name))
        }

        override fun startActivity(intent: Intent) {
            activity.startActivity(intent)
        }

        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            // The entry is stored before the launch, so the result always finds it.
            pendingResults[requestCode] = api to this
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /** A result for an API that started an activity goes back to that API with its callback. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An unknown code, or one whose result was already delivered, is ignored. remove lets each
        // entry be used at most once.
        val (api, callback) = pendingResults.remove(requestCode) ?: return
        api.onActivityResult(requestCode, resultCode, data, callback)
    }

    /**
     * toSet ensures a module registered under several names gets each lifecycle call only once.
     */
    fun onResume() = apis.values.toSet().forEach { it.onResume() }

    fun onPause() = apis.values.toSet().forEach { it.onPause() }

    fun onStop() = apis.values.toSet().forEach { it.onStop() }

    fun onNewIntent(intent: Intent) = apis.values.toSet().forEach { it.onNewIntent(intent) }

    /**
     * Modules are destroyed before the maps are cleared. Once this manager is removed from
     * MANAGERS, sibling managers no longer reach its modules.
     */
    fun onDestroy() {
        apis.values.toSet().forEach { it.onDestroy() }
        apis.clear()
        pendingResults.clear()
        MANAGERS[activity]?.remove(this)
    }

    companion object {
        private const val TAG = "ApiManager"
        /**
         * Shared by all managers. The activity is held weakly, so a list goes away once its
         * activity is collected, even without onDestroy.
         */
        private val MANAGERS = WeakHashMap<FinAppHomeActivity, MutableList<ApiManager>>()
    }
}

/** The name the service and containers use for the API manager. */
typealias ApisManager = ApiManager

/** The page-level APIs of an applet (tab bar, scrolling, keyboard, native views, menu, canvas). */
class AppletApiHost(
    activity: FinAppHomeActivity,
    eventListener: OnEventListener,
    appConfig: AppConfig
) : ApiManager(activity, eventListener, appConfig) {

    /**
     * Only the page modules live here; other names are reached through find in the activity's
     * other managers.
     */
    override fun createApis(): List<IApi> = listOf(
        TabBarApi(activity), PageScrollToApi(activity), KeyboardApi(activity), NativeViewApi(activity),
        LivePusherApi(activity), LivePlayerTaskApi(activity), MenuApi(activity), CanvasModule(activity, this)
    )
}
