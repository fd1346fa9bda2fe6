package formatter

import format.ValueFormatter
import model.LevelModel

/** The text of an hour or minute item of the time picker ("08时", "30分"). */
class TimeTextFormatter : ValueFormatter {
    override fun format(item: Any?): String? = (item as? LevelModel)?.getText() ?: item?.toString()
}
