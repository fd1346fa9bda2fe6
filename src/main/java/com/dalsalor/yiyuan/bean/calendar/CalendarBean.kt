/*
 * Immutable calendar entry tying a game's id and name to a start-end window.
 */
package com.dalsalor.yiyuan.bean.calendar

data class CalendarBean(
        val gameId: Int,
        val start: Long,
        val end: Long,
        val title: String,
        val desc: String,
        val gameName: String
)
