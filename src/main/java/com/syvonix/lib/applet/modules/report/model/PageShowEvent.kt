/*
 * Report event for a page being shown. Like PageHideEvent, it requires ext_data and passes it to
 * Event in place of the null default.
 */
package com.syvonix.lib.applet.modules.report.model

data class PageShowEvent(
        override val timestamp: Long,
        override val applet_id: String,
        override val applet_ver: String,
        override val applet_sequence: Int,
        override val is_gray: Boolean,
        override val basic_pack_version: String,
        override val organ_id: String,
        override val api_url: String,
        override val payload: PageShowEventPayload,
        override val ext_data: ExtDataEventInfo
) : Event<PageShowEventPayload>(
        "page_show",
        "页面展示",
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

/**
 * Names the shown page by its id and its path.
 */
data class PageShowEventPayload(
    val page_id: String,
    val page_path: String
) : EventPayload()
