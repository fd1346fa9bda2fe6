package com.syvonix.lib.applet.modules.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the SDK's own screens (the applet screen, the code scanner...); jobs that report back
 * to a screen bind to it (AsyncJob.bindTo).
 */
open class BaseActivity : AppCompatActivity()
