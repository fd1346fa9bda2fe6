/*
 * Models one applet show report as an Event with an EventPayload. It sets the event code
 * "applet_show" plus a second label string, and forwards each remaining value to Event unchanged.
 */
package com.syvonix.lib.applet.modules.report.model

/**
 * The arguments after the two labels go to Event positionally, in the same order as these
 * properties. Reordering either list would silently swap same-typed String fields.
 */
data class AppletShowEvent(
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
    "applet_show", "小程序显示",
    timestamp, applet_id, applet_ver, applet_sequence, is_gray, basic_pack_version, organ_id, api_url,
    payload, ext_data
)
