package com.syvonix.lib.applet.main.event

/** The names the loader and the download states use for EventListener (the launch-step listener). */
typealias FinAppletEventCallback = EventListener

typealias EventCallback = EventListener
