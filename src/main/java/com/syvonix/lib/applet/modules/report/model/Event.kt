package com.syvonix.lib.applet.modules.report.model

import com.google.gson.JsonObject

/**
 * One event of the private report (applet start, page show...): its type and description, the
 * applet and framework it happened in, and what the type adds (payload, page data, custom data).
 * from and userId are filled in when the event is recorded.
 */
abstract class Event<Payload>(
    open val event_type: String,
    open val event_desc: String,
    open val timestamp: Long,
    open val applet_id: String,
    open val applet_ver: String,
    open val applet_sequence: Int,
    open val is_gray: Boolean,
    open val basic_pack_version: String,
    open val organ_id: String,
    open val api_url: String,
    open val payload: Payload,
    open val ext_data: ExtDataEventInfo? = null,
    open val custom_data: JsonObject? = null
) {
    /** The scene the applet was opened from. */
    var from: Int = 0

    /** A token of the user (never the raw user id). */
    var userId: String? = null
}

/** The payload of events that carry none of their own. */
open class EventPayload
