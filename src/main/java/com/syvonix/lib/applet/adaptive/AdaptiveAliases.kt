package com.syvonix.lib.applet.adaptive

/** The phone adaptive, under the name the fallback adaptive extends. */
typealias ixdevia_2 = MainAdaptive

/** The config-change hook of an activity, under the name the game config module uses. */
typealias ActivityHooker = HookFragment
