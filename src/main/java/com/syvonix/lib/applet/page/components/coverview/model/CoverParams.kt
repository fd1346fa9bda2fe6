package com.syvonix.lib.applet.page.components.coverview.model

/**
 * The JSON the page sends for a cover view (insert/update of cover-view, cover-image,
 * scroll-view): which view, where, how it looks; sizes in dp. update merges a later
 * update's non-null fields into these.
 */
class CoverParams(
    var viewId: String? = null,
    var parentId: String? = null,
    var fixed: Boolean? = null,
    var zIndex: Int? = null,
    var url: String? = null,
    var position: Position? = null,
    var style: Style? = null,
    var label: Label? = null,
    var inScrollCoverView: Boolean? = null,
    var inKeyboardAccessory: Boolean? = null
) {
    fun update(other: CoverParams) {
        if (other === this) return
        other.viewId?.let { viewId = it }
        other.parentId?.let { parentId = it }
        other.fixed?.let { fixed = it }
        other.zIndex?.let { zIndex = it }
        other.url?.let { url = it }
        other.position?.let { position = it }
        other.style?.let { style = it }
        other.label?.let { label = it }
        other.inScrollCoverView?.let { inScrollCoverView = it }
        other.inKeyboardAccessory?.let { inKeyboardAccessory = it }
    }
}

/** Place and size of a cover, in dp, page coordinates (offset*: relative to its parent). */
class Position(
    var left: Float? = null,
    var top: Float? = null,
    var width: Float? = null,
    var height: Float? = null,
    var offsetLeft: Float? = null,
    var offsetTop: Float? = null
)

/** The CSS-like look of a cover; padding is top, right, bottom, left. */
class Style(
    var bgColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Float? = null,
    var borderRadius: Float? = null,
    var padding: List<Float>? = null,
    var scaleX: Float? = null,
    var scaleY: Float? = null,
    var rotate: Float? = null,
    var opacity: Float? = null,
    var left: Float? = null,
    var top: Float? = null,
    var offsetLeft: Float? = null,
    var offsetTop: Float? = null
)

/** The text of a cover-view. */
class Label(
    var content: String? = null,
    var color: String? = null,
    var fontSize: Double? = null,
    var fontWeight: String? = null,
    var letterSpacing: Double? = null,
    var lineBreak: String? = null,
    var lineHeight: Double? = null,
    var textAlign: String? = null,
    var whiteSpace: String? = null
)

/** removeCoverView: which view. */
class RemoveParams(var viewId: String? = null)

/** animateCoverView: which view, to what final look, how long (ms), with what easing. */
class AnimateParams(
    var viewId: String? = null,
    var finalStyle: Style? = null,
    var duration: Long = 0L,
    var easing: String? = null
)
