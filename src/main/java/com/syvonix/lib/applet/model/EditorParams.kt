package com.syvonix.lib.applet.model

/**
 * The JSON a page sends for its native <input>/<textarea> editors and keyboard accessory bars
 * (sizes in dp, colours as CSS strings). Show params carry the whole editor; update params only
 * what changes (null = unchanged).
 */

/** Place and look of an editor. */
class Style(
    var left: Float = 0f,
    var top: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
    /** Top relative to the scrolled page, when the page scrolls the input itself. */
    var offsetTop: Float? = null,
    var marginBottom: Float = 0f,
    var maxHeight: Float? = null,
    var fontSize: Float = 16f,
    var color: String? = null,
    var textAlign: String? = null,
    var fontWeight: String? = null,
    var backgroundColor: String? = null
)

/** Look of the placeholder text. */
class PlaceholderStyle(
    var fontSize: Float = 16f,
    var color: String? = null,
    var fontWeight: String? = null
)

/** showKeyboard / showTextArea: a new editor. */
open class ShowParams(
    var inputId: Long? = null,
    var style: Style = Style(),
    var placeholder: String = "",
    var placeholderStyle: PlaceholderStyle = PlaceholderStyle(),
    var defaultValue: String? = null,
    var maxLength: Int = 140,
    var disabled: Boolean = false,
    var focus: Boolean = false,
    var adjustPosition: Boolean = true,
    var holdKeyboard: Boolean = false,
    var confirmType: String? = null,
    var confirmHold: Boolean = false,
    var cursor: Int = -1,
    var selectionStart: Int = -1,
    var selectionEnd: Int? = null,
    /** The page's own data, handed back with the editor's events. */
    var data: String? = null
)

class ShowTextAreaParams(
    var showConfirmBar: Boolean = true,
    var autoHeight: Boolean = false,
    var fixed: Boolean = false
) : ShowParams()

/** updateKeyboard / updateTextArea: what changes on an existing editor. */
open class UpdateParams(
    var inputId: Long? = null,
    var style: Style? = null,
    var placeholderStyle: PlaceholderStyle? = null,
    var value: String? = null,
    var maxLength: Int? = null,
    var focus: Boolean? = null,
    var adjustPosition: Boolean? = null,
    var holdKeyboard: Boolean? = null,
    var confirmType: String? = null,
    var confirmHold: Boolean? = null,
    var cursor: Int? = null
)

class UpdateTextAreaParams(
    var showConfirmBar: Boolean? = null
) : UpdateParams()

/** The bar shown above the keyboard for one input. */
class KeyboardAccessoryStyle(
    var height: Float? = null
)

class KeyboardAccessoryParams(
    var inputId: Long = 0L,
    var id: String? = null,
    var hide: Boolean = false,
    var style: KeyboardAccessoryStyle? = null
)
