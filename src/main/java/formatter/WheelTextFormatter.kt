package formatter

import format.ValueFormatter
import model.LevelModel

/** The text of a single-column picker item (a LevelModel's text). */
class WheelTextFormatter : ValueFormatter {
    override fun format(item: Any?): String? = (item as? LevelModel)?.getText() ?: item?.toString()
}
