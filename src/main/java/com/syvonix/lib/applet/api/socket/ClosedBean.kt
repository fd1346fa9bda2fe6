/*
 * Holds the code and reason a caller asked to close a socket with.
 */
package com.syvonix.lib.applet.api.socket

data class ClosedBean(val code: Int, val reason: String)
