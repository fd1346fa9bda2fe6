/*
 * Supplies the list of items for a given wheel view.
 */
package v8

import com.syvonix.lib.applet.externallib.wheel.WheelView

interface WheelItemProvider {

    fun getItems(index: WheelView): List<Any>
}
