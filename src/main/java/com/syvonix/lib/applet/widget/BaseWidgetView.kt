package com.syvonix.lib.applet.widget

import android.content.Context
import android.util.AttributeSet

/** A native widget placed over an applet page (e.g. <camera>). */
open class BaseWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr)
