/*
 * Exposes location start, background start and stop as applet APIs, and pushes each fix or failure
 * back to the applet as an "onLocationChange" or "onLocationChangeError" event. apis() picks the
 * location SDK and lists the three events only when one is usable. Each start asks for an applet
 * scope, then for the fine and coarse runtime permissions, and only then hands a callback to the
 * LocationController. A background start first broadcasts a check to other module instances and
 * waits 200 ms for a reply before going on. Because sdkType is set only in apis() and the start
 * paths read it with !!, apis() must have returned a non-empty list before a start event arrives.
 */
package com.syvonix.lib.applet.api.location

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.common.broadcastPermission
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location
import com.syvonix.lib.applet.utils.ThreadUtils

import java.util.Locale

import org.json.JSONObject

class LocationModule(private val activity: FinAppHomeActivity) : AppletApi(activity) {

    /**
     * Created on the first invoke; the lifecycle hooks test isInitialized, so they do nothing
     * until an API has been called.
     */
    private lateinit var locationManager: LocationController
    /**
     * Holds "mapSdk", "extSdk" or null; null makes apis() return an empty array, so no location
     * events get registered.
     */
    private var sdkType: String? = null

    /**
     * Raised once per background check so that each check carries its own id, for example 1 for
     * the first check and 2 for the second.
     */
    private var broadcastCounter = 0
    /**
     * Ids of checks that another module answered; the receiver adds them and the delayed check in
     * checkBackgroundLocation removes them.
     */
    private val locationBackgroundTimes by lazy { mutableListOf<Int>() }
    /**
     * Identifies this instance in broadcasts so that it can skip its own check and pick out
     * replies addressed to it.
     */
    private val sender by lazy { this.hashCode().toString() }

    override fun apis(): Array<String> {
        when {
            // The order matters: when both clients are usable, "mapSdk" wins over "extSdk".
            LocationClientFactory.hasLocationClientCanUse(activity) -> sdkType = "mapSdk"
            LocationClientFactory.isLocationClientAvailable() -> sdkType = "extSdk"
        }

        return sdkType?.let {
            arrayOf("startLocationUpdate", "startLocationUpdateBackground", "stopLocationUpdate")
        } ?: emptyArray()
    }

    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke(event=$event, params=$param)")
        if (!::locationManager.isInitialized) {
            locationManager = LocationController()
        }

        when (event) {
            "startLocationUpdate" -> {
                // Success is reported before location starts, so any later start failure reaches
                // the applet only through the onLocationChangeError event, not this callback.
                requestLocationScope(event, appId, false, callback) {
                    callback.onSuccess(null)
                    startLocationUpdate(param.parseCoordType())
                }
            }
            "startLocationUpdateBackground" -> {
                requestLocationScope(event, appId, true, callback) {
                    // A false result means another module replied that it already locates in the
                    // background, and the request is refused.
                    checkBackgroundLocation { must ->
                        if (must) {
                            callback.onSuccess(null)
                            startBackgroundLocation(param.parseCoordType())
                        } else {
                            fail(callback, "reach max concurrent background count")
                        }
                    }
                }
            }
            "stopLocationUpdate" -> {
                // Stopping needs no scope or permission check; it relies on the controller having
                // been created at the top of invoke.
                stopLocationUpdate(callback)
            }
        }
    }

    private fun requestLocationScope(
        event: String,
        appId: String,
        isBackground: Boolean,
        callback: ICallback,
        block: () -> Unit
    ) {
        AppletScopeManager(context, appId).run {
            val scopeRequest = ScopeRequest().apply {
                if (isBackground) {
                    addScope(SCOPE_USER_LOCATION_BACKGROUND)
                } else {
                    addScope(SCOPE_USER_LOCATION)
                }
            }
            // A true result means the applet-level scope was granted; only then are the system
            // location permissions requested.
            requestScope(scopeRequest) { must ->
                if (must) {
                    activity.askForPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                        .onGranted {
                            // The request holds exactly the one scope added above, so first() is
                            // that scope, and its result is recorded before the work runs.
                            authResultCallback(scopeRequest.requestScopeList.first().scope, true)
                            block()
                        }
                        .onDenied {
                            FLog.d(TAG, "定位失败，未授予定位权限!")
                            run {
                                authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                            }
                            // it carries the permissions that were denied, and they are passed on
                            // to the error reply.
                            unauthorized(callback, event, it)
                        }
                        .onDisallowByApplet {
                            FLog.d(TAG, "定位失败，SDK设置了禁止主动发起运行时权限申请!")
                            run {
                                authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                            }
                            disableAuthorized(callback, event)
                        }
                        .go()
                } else {
                    // When the scope is refused, the result is recorded as false and the call
                    // fails without any system permission prompt.
                    authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                    authDeny(callback, event)
                }
            }
        }
    }

    private fun startLocationUpdate(type: CoordType) {
        locationManager.startLocation(
            sdkType!!,
            activity,
            type,
            object : LocationCallback {
                override fun onStartLocation() {

                }

                override fun onFailure(msg: String?) {
                    FLog.d(TAG, "startLocationUpdate failure: $msg")
                    notifyLocationChangeError(msg)
                }

                override fun onLocationResult(location: Location) {
                    notifyLocationChange(location)
                }
            }
        )
    }

    private fun startBackgroundLocation(type: CoordType) {
        // Uses the same callback handling as the foreground start; only the controller method
        // differs.
        locationManager.startForegroundLocation(
            sdkType!!,
            activity,
            type,
            object : LocationCallback {
                override fun onStartLocation() {

                }

                override fun onFailure(msg: String?) {
                    FLog.d(TAG, "startLocationUpdateBackground failure: $msg")
                    notifyLocationChangeError(msg)
                }

                override fun onLocationResult(location: Location) {
                    notifyLocationChange(location)
                }
            }
        )
    }

    override fun onCreate() {
        val filter = IntentFilter().apply {
            addAction(ACTION_CHECK_LOCATION_BACKGROUND)
            addAction(ACTION_IS_LOCATION_BACKGROUND)
        }
        // Registering with the broadcast permission means that only senders holding it can reach
        // this receiver.
        activity.registerReceiver(receiver, filter, activity.broadcastPermission(), null)
    }

    override fun onDestroy() {
        // The receiver is always unregistered, while the controller is destroyed only if an invoke
        // ever created it.
        activity.unregisterReceiver(receiver)
        if (::locationManager.isInitialized) {
            locationManager.destroyLocation(activity)
        }
    }

    override fun onPause() {
        if (::locationManager.isInitialized) {
            locationManager.pauseLocation(activity)
        }
    }

    override fun onResume() {
        if (::locationManager.isInitialized) {
            locationManager.resumeLocation(activity)
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_CHECK_LOCATION_BACKGROUND -> {
                    val sender = intent.getStringExtra(EXTRA_SENDER)
                    // A module never answers its own check, and it answers only while its
                    // controller exists and reports location enabled.
                    if (sender != this@LocationModule.sender &&
                        this@LocationModule::locationManager.isInitialized &&
                        locationManager.locationEnabled
                    ) {
                        // Inside apply, sender is the local value read from the intent, so the
                        // reply goes back to the checking module and echoes its id.
                        val times = intent.getIntExtra(EXTRA_TIMES, 0)
                        val broadcast = Intent(ACTION_IS_LOCATION_BACKGROUND).apply {
                            putExtra(EXTRA_SENDER, sender)
                            putExtra(EXTRA_TIMES, times)
                        }
                        context.sendBroadcast(
                            broadcast,
                            activity.broadcastPermission()
                        )
                    }
                }
                ACTION_IS_LOCATION_BACKGROUND -> {
                    val sender = intent.getStringExtra(EXTRA_SENDER)
                    // Only replies to this module's own checks are kept; replies meant for other
                    // instances are ignored.
                    if (sender == this@LocationModule.sender) {
                        val times = intent.getIntExtra(EXTRA_TIMES, 0)
                        locationBackgroundTimes.add(times)
                    }
                }
            }
        }
    }

    private fun checkBackgroundLocation(callback: (Boolean) -> Unit) {
        // Pre-increment, so ids start at 1 and 0 is never used, which keeps them apart from the
        // getIntExtra default.
        val times = ++broadcastCounter
        val broadcast = Intent(ACTION_CHECK_LOCATION_BACKGROUND).apply {
            putExtra(EXTRA_SENDER, sender)
            putExtra(EXTRA_TIMES, times)
        }
        activity.sendBroadcast(
            broadcast,
            activity.broadcastPermission()
        )
        // Another module answering within the delay means it already locates in the background
        ThreadUtils.getHandler().postDelayed({
            // For example, check 3 is answered within 200 ms: update is true, the callback gets
            // false, and the request fails as over the concurrent limit.
            val update = times in locationBackgroundTimes
            // Removing the id stops the list from growing with each check that was answered in
            // time.
            locationBackgroundTimes.remove(times)
            callback.invoke(!update)
        }, 200)
    }

    private fun stopLocationUpdate(callback: ICallback) {
        locationManager.stopLocation(activity, callback)
    }

    private fun notifyLocationChange(location: Location) {
        JSONObject().apply {
            put("type", location.coordType)
            put("latitude", location.latitude)
            put("longitude", location.longitude)
            put("speed", location.speed)
            put("accuracy", location.accuracy)
            put("altitude", location.altitude)
            put("verticalAccuracy", location.verticalAccuracy)
            // horizontalAccuracy repeats the same accuracy value that is sent as "accuracy".
            put("horizontalAccuracy", location.accuracy)
        }.also {
            activity.notifyServiceSubscribeHandler("onLocationChange", it.toString(), 0)
        }
    }

    private fun notifyLocationChangeError(msg: String?) {
        JSONObject().apply {
            put("errMsg", msg)
        }.also {
            activity.notifyServiceSubscribeHandler("onLocationChangeError", it.toString(), 0)
        }
    }

    private fun JSONObject.parseCoordType(): CoordType {
        // A missing type, or any value other than "wgs84", becomes "gcj02"; the result is
        // upper-cased to match the enum, so "wgs84" gives WGS84.
        var type = optString("type", "gcj02")
        // 只接受gcj02或wgs84
        if (type != "wgs84") {
            type = "gcj02"
        }
        return CoordType.valueOf(type.uppercase(Locale.getDefault()))
    }

    companion object {
        private const val TAG = "LocationModule"
        private const val SCOPE_USER_LOCATION = "scope.userLocation"
        private const val SCOPE_USER_LOCATION_BACKGROUND = "scope.userLocationBackground"
        /**
         * All instances share these action strings; only the sender extra tells the participants
         * apart.
         */
        private const val ACTION_CHECK_LOCATION_BACKGROUND = "LocationModule.CHECK_LOCATION_BACKGROUND"
        private const val ACTION_IS_LOCATION_BACKGROUND = "LocationModule.IS_LOCATION_BACKGROUND"
        private const val EXTRA_SENDER = "sender"
        private const val EXTRA_TIMES = "times"
    }

}
