/*
 * Data class pairing an id with a mutable enableDebug flag.
 */
package com.syvonix.lib.applet.db.entity

data class FinAppletExtInfo(
    val id: String,
    /**
     * 是否打开调试
     */
    var enableDebug: Boolean
)
