package com.syvonix.lib.applet.model

import com.syvonix.lib.applet.page.components.coverview.model.Position

/**
 * The JSON a page sends to insert, update or remove a native canvas; the position is in dp.
 */
class CanvasParams(
    val canvasId: String,
    val type: String?,
    val position: Position
)
