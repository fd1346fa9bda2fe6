/*
 * Contract for a callback that fires when the shortcut tips are dismissed.
 */
package com.game.sdk.domain

interface ShortCutTipsListener {
    fun tipsDismiss()
}
