/*
 * Holds a mutable flash setting passed when hiding the camera.
 */
package com.syvonix.lib.applet.model

data class CameraHideParams(var flash: String)
