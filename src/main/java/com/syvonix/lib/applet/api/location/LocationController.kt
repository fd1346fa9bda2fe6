/*
 * Keeps at most one location client per controller and ties its lifetime to the host activity.
 * Both start methods release any existing client first, build a new one from either the maps or
 * the modules plugin, and wrap the caller's callback so the activity is told location is in use
 * once updates begin. pauseLocation and resumeLocation follow the activity lifecycle.
 * stopLocation, destroyLocation and both start methods go through releaseLocation, which destroys
 * the client, clears the in-use mark and, for background clients, stops the foreground service.
 */
package com.syvonix.lib.applet.api.location

import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.FinAppLocationForegroundService
import com.syvonix.lib.applet.sdk.location.ILocationClient
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location

class LocationController {
    /**
     * Set to true only by startForegroundLocation and cleared on every release, so after
     * startLocation it stays false.
     */
    var locationEnabled = false
    var locationClient: ILocationClient? = null
    /**
     * Fixed at construction; this is the key under which the controller marks and clears its
     * location use on the activity.
     */
    val usingLocationId = hashCode()

    fun startForegroundLocation(
        locationClientFrom: String,
        activity: FinAppHomeActivity,
        coordType: CoordType,
        callback: LocationCallback
    ) {
        // Releasing first means a repeated start replaces the previous client and its service
        // instead of running two at once.
        releaseLocation(activity)
        locationEnabled = true
        val locationCallback = object : LocationCallback {
            override fun onStartLocation() {
                activity.notifyUsingLocation(usingLocationId)
                callback.onStartLocation()
                // The foreground service is started only once the client reports that it has
                // begun, not when startLocation is requested.
                FinAppLocationForegroundService.start(activity)
            }

            override fun onFailure(message: String?) {
                callback.onFailure(message)
            }

            override fun onLocationResult(location: Location) {
                callback.onLocationResult(location)
            }
        }
        // Any value other than "mapSdk" selects the modules plugin; both branches request
        // continuous updates, with background allowed and caching allowed.
        locationClient = if (locationClientFrom == "mapSdk") {
            LocationClientFactory.createMapLocationClient(
                activity,
                false,
                true,
                true,
                coordType,
                locationCallback
            )
        } else {
            LocationClientFactory.newLocationClient(
                activity,
                false,
                true,
                true,
                coordType,
                locationCallback
            )
        }
        locationClient?.startLocation()
    }

    fun startLocation(
        locationClientFrom: String,
        activity: FinAppHomeActivity,
        coordType: CoordType,
        callback: LocationCallback
    ) {
        // Same flow as startForegroundLocation, but background is false, so the foreground service
        // is never started or stopped for this client.
        releaseLocation(activity)
        val locationCallback = object : LocationCallback {
            override fun onStartLocation() {
                activity.notifyUsingLocation(usingLocationId)
                callback.onStartLocation()
            }

            override fun onFailure(message: String?) {
                callback.onFailure(message)
            }

            override fun onLocationResult(location: Location) {
                callback.onLocationResult(location)
            }
        }
        locationClient = if (locationClientFrom == "mapSdk") {
            LocationClientFactory.createMapLocationClient(
                activity,
                false,
                false,
                true,
                coordType,
                locationCallback
            )
        } else {
            LocationClientFactory.newLocationClient(
                activity,
                false,
                false,
                true,
                coordType,
                locationCallback
            )
        }
        locationClient?.startLocation()
    }

    fun stopLocation(
        activity: FinAppHomeActivity,
        callback: ICallback
    ) {
        // With no client, for example on a second stop, this fails, because the first release
        // already set locationClient to null.
        if (locationClient == null) fail(callback, "location update not enabled")
        else {
            releaseLocation(activity)
            callback.onSuccess(null)
        }
    }

    fun resumeLocation(activity: FinAppHomeActivity) {
        locationClient?.let {
            // The mark is restored only when resume reports success, while a started background
            // client is marked again and its service restarted even if it was never paused.
            if (it.resume()) {
                activity.notifyUsingLocation(usingLocationId)
            }
            if (it.allowBackground && it.isStarted()) {
                activity.notifyUsingLocation(usingLocationId)
                FinAppLocationForegroundService.start(activity)
            }
        }
    }

    fun pauseLocation(activity: FinAppHomeActivity) {
        locationClient?.let {
            // The client is kept so resumeLocation can continue it; only the in-use mark is
            // cleared, and any foreground service keeps running.
            it.pause()
            activity.cancelUsing(usingLocationId)
        }
    }

    fun destroyLocation(activity: FinAppHomeActivity) {
        releaseLocation(activity)
    }

    /**
     * Destroys the client before clearing its mark, and reads allowBackground from that client to
     * decide whether to stop the service; with no client, only the flag and field are reset.
     */
    private fun releaseLocation(activity: FinAppHomeActivity) {
        locationEnabled = false
        locationClient?.let {
            it.destroy()
            activity.cancelUsing(usingLocationId)
            if (it.allowBackground) {
                FinAppLocationForegroundService.stop(activity)
            }
        }
        locationClient = null
    }
}
