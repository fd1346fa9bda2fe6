package com.syvonix.lib.applet.utils

import android.content.Context
import com.syvonix.lib.applet.client.FinAppClient

/** The application the SDK was initialised with, or null before init. */
fun getGlobalAppContext(): Context? = FinAppClient.application
