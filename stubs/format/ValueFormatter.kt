// Stand-in for the shaded wheel-picker library's text formatter (its `format.ValueFormatter`,
// repackaged; the library is not served): turns a wheel item into the text shown for it.
package format

interface ValueFormatter {
    /** The text for the item, or null to fall back to the item's own text. */
    fun format(item: Any?): String?
}
