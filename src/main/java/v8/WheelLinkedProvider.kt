/*
 * Supplies items for one wheel, and for a wheel linked to another.
 */
package v8

import com.syvonix.lib.applet.externallib.wheel.WheelView

interface WheelLinkedProvider {

    fun getItems(index: WheelView): List<Any>

    fun getLinkedItems(selectedWheel: WheelView, linkedWheel: WheelView): List<Any>
}
