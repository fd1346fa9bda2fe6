/*
 * Builds a reportable applet event from caller-supplied fields, fixing its type key as
 * custom_event and attaching caller-provided JSON custom data.
 */
package com.syvonix.lib.applet.modules.report.model

import com.google.gson.JsonObject

/**
 * Callers pass only event data because the type key and label are constants; custom_data goes
 * through as the last Event argument.
 */
data class AppletCustomEvent(
        override val timestamp: Long,
        override val applet_id: String,
        override val applet_ver: String,
        override val applet_sequence: Int,
        override val is_gray: Boolean,
        override val basic_pack_version: String,
        override val organ_id: String,
        override val api_url: String,
        override val payload: EventPayload,
        override val ext_data: ExtDataEventInfo,
        override val custom_data: JsonObject
) : Event<EventPayload>(
        "custom_event",
        "自定义事件",
        timestamp,
        applet_id,
        applet_ver,
        applet_sequence,
        is_gray,
        basic_pack_version,
        organ_id,
        api_url,
        payload,
        ext_data,
        custom_data
)
