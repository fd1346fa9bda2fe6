/*
 * Builds a reportable event for an applet moving to the background, filling the shared Event
 * fields with the fixed key applet_hide.
 */
package com.syvonix.lib.applet.modules.report.model

/**
 * Unlike the custom event, no custom data is supplied, so the Event constructor call ends at
 * ext_data.
 */
data class AppletHideEvent(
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
        "applet_hide",
        "小程序切入后台",
        timestamp,
        applet_id,
        applet_ver,
        applet_sequence,
        is_gray,
        basic_pack_version,
        organ_id,
        api_url,
        payload,
        ext_data
)
