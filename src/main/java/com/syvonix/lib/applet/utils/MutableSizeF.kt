package com.syvonix.lib.applet.utils

/** A width and height that can change. */
data class MutableSizeF(var width: Float, var height: Float)
