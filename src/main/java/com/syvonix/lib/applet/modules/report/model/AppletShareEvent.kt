/*
 * Models one applet share report as an Event with an EventPayload. It fixes the event code
 * "applet_share" plus a second label string, and hands all other values to Event as given.
 */
package com.syvonix.lib.applet.modules.report.model

/**
 * Being a data class, equals, hashCode and copy cover only these ten constructor properties. The
 * two labels are constants, so they never differ between two instances.
 */
data class AppletShareEvent(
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
    "applet_share", "小程序分享",
    timestamp, applet_id, applet_ver, applet_sequence, is_gray, basic_pack_version, organ_id, api_url,
    payload, ext_data
)
