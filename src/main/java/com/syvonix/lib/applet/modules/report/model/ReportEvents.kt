package com.syvonix.lib.applet.modules.report.model

import com.google.gson.JsonObject
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.common.gSon
import java.util.UUID

/** The event as the device keeps it until it is sent. */
fun Event<*>.toReportEvent(): ReportEvent =
    ReportEvent(UUID.randomUUID().toString(), api_url, event_type, timestamp, gSon.toJson(this, Event::class.java))

/** The kept event, to send; its payload stays as the JSON it was recorded with. */
fun ReportEvent.toEvent(): Event<Any> = gSon.fromJson(content, StoredEvent::class.java)

/** An event read back from the device's queue. */
internal class StoredEvent(
    event_type: String,
    event_desc: String,
    timestamp: Long,
    applet_id: String,
    applet_ver: String,
    applet_sequence: Int,
    is_gray: Boolean,
    basic_pack_version: String,
    organ_id: String,
    api_url: String,
    payload: JsonObject,
    ext_data: ExtDataEventInfo?,
    custom_data: JsonObject?
) : Event<Any>(
    event_type, event_desc, timestamp, applet_id, applet_ver, applet_sequence, is_gray,
    basic_pack_version, organ_id, api_url, payload, ext_data, custom_data
)
