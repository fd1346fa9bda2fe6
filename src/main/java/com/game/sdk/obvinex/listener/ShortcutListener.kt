/*
 * A single-callback interface, invoked when shortcut creation may proceed.
 */
package com.game.sdk.obvinex.listener

interface ShortcutListener {
    fun createShortcut()
}
