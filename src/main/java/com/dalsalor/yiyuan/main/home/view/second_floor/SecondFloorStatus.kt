/*
 * Each status fixes the drag-height and trigger rates that SecondFloor passes to the refresh
 * layout; only Preview carries a page URL and an image.
 */
package com.dalsalor.yiyuan.main.home.view.second_floor

sealed class SecondFloorStatus(
    val dragHeightRate: Float,
    val triggerRate: Float
) {

    object Dragging : SecondFloorStatus(1f, 0.5f)

    object IdleStatus : SecondFloorStatus(0f, 0f)

    data class Preview(
        val url: String,
        val image: String
    ) : SecondFloorStatus(5f, 1f) {
        override fun toString(): String = "SecondFloor(url=$url, image=$image)"
    }
}
