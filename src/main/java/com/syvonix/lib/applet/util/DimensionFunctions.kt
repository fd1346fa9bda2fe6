package com.syvonix.lib.applet.util

import android.content.Context

/** dp → px for the given context (the two-argument form the editors call). */
fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)
