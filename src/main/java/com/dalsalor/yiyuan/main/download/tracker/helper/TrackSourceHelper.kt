/*
 * Builds the tracking maps that are bound to views as track nodes and reads values back through
 * the parent-walking lookup. buildRootSource tags a container with its class plus level-1 tab
 * source. buildLoadSource carries the level-2 name, id and type. getRootViewClass recovers the
 * class from the nearest ancestor holding key_root_view_container.
 */
package com.dalsalor.yiyuan.main.download.tracker.helper

import android.view.View

/**
 * @description: 埋点工具
 */
object TrackSourceHelper {

    @JvmStatic
    fun buildLoadSource(
        name: String,
        id: String,
        type: String,
        tabName: String? = null,
        tabId: String? = null
    ): Map<String, Any?> = mapOf(
        "load_source_2_name" to name,
        "load_source_2_id" to id,
        "load_source_2_type" to type,
        "load_source_1_name" to tabName,
        "load_source_1_id" to tabId
    )

    @JvmStatic
    fun buildRootSource(
        clazz: Class<*>,
        tabName: String? = null,
        tabId: String? = null
    ): Map<String, Any?> = mapOf(
        "key_root_view_container" to clazz,
        "load_source_1_name" to tabName,
        "load_source_1_id" to tabId
    )

    @JvmStatic
    fun getRootViewClass(view: View): Class<*>? {
        val source = view.findTrackValue("key_root_view_container")
        // A non-Class value under the key also yields null.
        return source as? Class<*>
    }

    /** Stores [source] as the view's track node. */
    @JvmStatic
    fun bindTrackData(view: View, source: Map<*, *>?) = view.setTrackNode(source)

    @JvmStatic
    fun findTrackValue(view: View, key: String): Any? = view.findTrackValue(key)
}

fun View.getRootViewClass(): Class<*>? = TrackSourceHelper.getRootViewClass(this)
