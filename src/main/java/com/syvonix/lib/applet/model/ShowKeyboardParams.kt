/*
 * Keyboard display parameters: password flag and type, extending ShowParams.
 */
package com.syvonix.lib.applet.model

data class ShowKeyboardParams(
        val password: Boolean,
        val type: String
) : ShowParams()
