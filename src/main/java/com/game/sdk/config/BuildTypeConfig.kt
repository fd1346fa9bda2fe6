/*
 * Single-method hook that reports whether the build runs in debug mode.
 */
package com.game.sdk.config

interface BuildTypeConfig {
    fun buildIsDebug():Boolean
}
