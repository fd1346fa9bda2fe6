/*
 * Creates an ILocalInterfaceAppletHandler by reflection from a class name and caches it, so later
 * calls return that instance whatever name they pass.
 */
package app.mapper

import com.syvonix.lib.applet.sdk.api.ILocalInterfaceAppletHandler

/**
 * 封装Handler的获取
 */
object HandlerProvider {

    @JvmField
    var cachedHandler: ILocalInterfaceAppletHandler? = null

    fun getHandler(className: String): ILocalInterfaceAppletHandler? {
        if (cachedHandler != null) return cachedHandler
        return try {
            Class.forName(className).newInstance() as ILocalInterfaceAppletHandler
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }.also {
            // A failed load caches null, so the next call tries again.
            cachedHandler = it
        }
    }

}
