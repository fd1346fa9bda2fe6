package com.syvonix.lib.applet.main

/** The applet side's SDK configuration, under the name the store client uses. */
typealias AppletConfigHolder = FinAppEnv
