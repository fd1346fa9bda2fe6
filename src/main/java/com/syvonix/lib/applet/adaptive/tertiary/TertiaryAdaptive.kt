package com.syvonix.lib.applet.adaptive.tertiary

import com.syvonix.lib.applet.adaptive.MainAdaptive
import com.syvonix.lib.applet.main.FinAppHomeActivity

/**
 * The adaptive of tablets: the applet keeps the orientation its pages ask for (none is forced
 * after loading, unlike phones, which are held in portrait).
 */
class TertiaryAdaptive(activity: FinAppHomeActivity) : MainAdaptive(activity)
