package com.syvonix.lib.applet.widget

import android.content.Context
import android.util.AttributeSet

/** The layer of a page that holds its same-layer native views (live player/pusher), by id tag. */
open class BaseNativeViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr)

/** The name the live-pusher layer uses for BaseNativeViewContainer. */
typealias NativeViewContainer = BaseNativeViewContainer
