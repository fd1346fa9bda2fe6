/*
 * Finds and builds location clients from plugin classes that may be absent at run time, looking
 * each one up by its fully qualified name. Two probe methods report whether the maps plugin or the
 * modules plugin is usable. Two builder methods then create a client, either through the modules
 * plugin's constructor or through a static factory method on the maps plugin. The builders catch
 * nothing, so callers should probe first; otherwise a missing class or signature surfaces as a
 * reflection exception.
 */
package com.syvonix.lib.applet.api.location

import android.content.Context
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.ILocationClient
import com.syvonix.lib.applet.sdk.location.LocationCallback

// 定位实现位于可选插件中，通过反射加载
object LocationClientFactory {
    /**
     * Returns the plugin's own answer, called with a null receiver, so the method has to be static
     * on LocationUtils; only a missing class or method is turned into false, while exceptions
     * raised inside the call still propagate.
     */
    fun hasLocationClientCanUse(context: Context): Boolean {
        return try {
            Class.forName("com.syvonix.mop.plugins.maps.location.LocationUtils")
                .getDeclaredMethod(
                    "hasLocationClientCanUse",
                    Context::class.java
                ).invoke(null, context) as Boolean
        } catch (exception: ClassNotFoundException) {
            false
        } catch (exception: NoSuchMethodException) {
            false
        }
    }

    /**
     * Only proves the class loads; it does not check that the six-argument constructor used by
     * newLocationClient exists.
     */
    fun isLocationClientAvailable(): Boolean {
        return try {
            Class.forName("com.syvonix.mop.plugins.modules.location.LocationClient")
            true
        } catch (exception: ClassNotFoundException) {
            false
        }
    }

    fun newLocationClient(
        context: Context,
        isOnce: Boolean,
        background: Boolean,
        isLocationCacheAllowed: Boolean,
        coordType: CoordType?,
        locationCallback: LocationCallback
    ): ILocationClient {
        // Boolean::class.java is the primitive boolean type, so the plugin constructor must take
        // primitive booleans; coordType is passed through even when null, and any lookup or
        // constructor failure is thrown to the caller.
        return Class.forName("com.syvonix.mop.plugins.modules.location.LocationClient")
            .getDeclaredConstructor(
                Context::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Boolean::class.java,
                CoordType::class.java,
                LocationCallback::class.java
            )
            .newInstance(
                context,
                isOnce,
                background,
                isLocationCacheAllowed,
                coordType,
                locationCallback
            ) as ILocationClient
    }

    fun createMapLocationClient(
        context: Context,
        isOnce: Boolean,
        background: Boolean,
        isLocationCacheAllowed: Boolean,
        coordType: CoordType?,
        locationCallback: LocationCallback
    ): ILocationClient {
        val locationUtils =
            Class.forName("com.syvonix.mop.plugins.maps.location.LocationUtils")
        // Same argument order as newLocationClient, but this invokes a static method on
        // LocationUtils instead of a constructor.
        return locationUtils.getDeclaredMethod(
            "createLocationClient",
            Context::class.java,
            Boolean::class.java,
            Boolean::class.java,
            Boolean::class.java,
            CoordType::class.java,
            LocationCallback::class.java
        ).invoke(
            null,
            context,
            isOnce,
            background,
            isLocationCacheAllowed,
            coordType,
            locationCallback
        ) as ILocationClient
    }
}
