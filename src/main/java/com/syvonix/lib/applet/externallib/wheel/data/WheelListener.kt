/*
 * Marker interface with no members, accepted by WheelAdapter.setWheelListener.
 */
package com.syvonix.lib.applet.externallib.wheel.data

internal interface WheelListener
