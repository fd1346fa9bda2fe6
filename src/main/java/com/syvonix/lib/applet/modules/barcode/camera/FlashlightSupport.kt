package com.syvonix.lib.applet.modules.barcode.camera

import android.content.Context
import android.content.pm.PackageManager

/** Whether the scanner can offer its flashlight button. */
object FlashlightSupport {

    @JvmStatic
    fun isFlashlightSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}
