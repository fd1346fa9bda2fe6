package com.syvonix.lib.applet.util

import android.content.Context

/** The id of the applet this context (its screen) runs. */
fun Context.getAppId(): String = currentAppId
