/*
 * Declares an empty DebugCallback interface with no members to implement.
 */
package com.syvonix.lib.applet.devtools

interface DebugCallback {
}
