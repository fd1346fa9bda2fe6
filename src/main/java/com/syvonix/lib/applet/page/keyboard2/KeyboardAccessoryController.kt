/*
 * Declares the operations for accessory bars keyed by input id: insert, update and remove from
 * JSON params with a callback id, plus show, hide, lookup, height and teardown.
 */
package com.syvonix.lib.applet.page.keyboard2

interface KeyboardAccessoryController {

    fun insertKeyboardAccessory(bottomMargin: Int, paramsJson: String?, callbackId: String?)

    fun findAccessory(inputId: Long): KeyboardAccessoryView?

    fun removeKeyboardAccessory(paramsJson: String?, callbackId: String?)

    fun updateKeyboardAccessory(paramsJson: String?, callbackId: String?)

    fun showAccessory(inputId: Long, bottomMargin: Int): Boolean

    fun hideAccessory(inputId: Long)

    fun onDestroy()

    fun getAccessoryHeight(): Int
}
