/*
 * Describes one element-click report event: it carries the common report fields and hands them to
 * the generic Event base, together with the fixed type "element_click" and a display name.
 */
package com.syvonix.lib.applet.modules.report.model

/**
 * Each property overrides one in Event and is also passed to Event's constructor by position, so
 * the argument order here must match that constructor's parameters.
 */
data class ElementClickEvent(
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
    "element_click",
    "小程序元素点击",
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
