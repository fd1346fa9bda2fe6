package com.syvonix.lib.applet.adaptive

/** The phone adaptive, under the name the fallback adaptive extends. */
typealias ixdevia_2 = MainAdaptive
