/*
 * Models one applet launch report as an Event with an EventPayload. It fixes the event code
 * "applet_launch" plus a second label string, and forwards every other value to Event unchanged.
 */
package com.syvonix.lib.applet.modules.report.model

/**
 * Each override is also passed by position to Event's constructor after the two labels, so this
 * argument order must stay in step with Event's parameter order.
 */
data class AppletLaunchEvent(
        override val timestamp: Long,
        override val applet_id: String,
        override val applet_ver: String,
        override val applet_sequence: Int,
        override val is_gray: Boolean,
        override val basic_pack_version: String,
        override val organ_id: String,
        override val api_url: String,
        override val payload: EventPayload,
        override val ext_data: ExtDataEventInfo
) : Event<EventPayload>(
    "applet_launch", "小程序启动调用",
    timestamp, applet_id, applet_ver, applet_sequence, is_gray, basic_pack_version, organ_id, api_url,
    payload, ext_data
)
