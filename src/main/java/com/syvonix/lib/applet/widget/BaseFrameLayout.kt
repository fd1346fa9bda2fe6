package com.syvonix.lib.applet.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The FrameLayout the applet's native page components (canvas, map, webrtc…) are built on. */
open class BaseFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
