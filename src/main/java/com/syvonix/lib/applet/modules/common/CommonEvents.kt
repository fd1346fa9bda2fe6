@file:JvmName("CommonKt")
@file:JvmMultifileClass

package com.syvonix.lib.applet.modules.common

import com.syvonix.lib.applet.privatereport.EventRecorder

/**
 * Records the applet events (start, close, page show/hide, extension events) for the private
 * report.
 */
val eventRecorder: EventRecorder by lazy { EventRecorder() }
