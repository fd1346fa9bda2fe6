package com.syvonix.lib.applet.sdk.map

import androidx.fragment.app.Fragment

/**
 * A host-supplied handler of the applet's <map> events: it makes the map (a Fragment of the host's
 * map SDK) and applies the map's changes. A result with errMsg fails the applet's call.
 */
interface CustomMapEventHandler {

    open class HandleResult(val errMsg: String? = null)

    /** The result of an insert: the host's map fragment, shown in the page's map container. */
    class InsertResult(val mapFragment: Fragment?, errMsg: String? = null) : HandleResult(errMsg)

    /** Makes the map that params (insertNativeMap's json: mapId, style, ...) describes. */
    fun handleInsertMap(params: String): InsertResult?

    fun handleRemoveMap(mapIds: List<String>): HandleResult?

    fun handleUpdateMap(params: String): HandleResult?

    fun handleUpdateMapMarkers(params: String): HandleResult?
}
