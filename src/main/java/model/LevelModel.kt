package model

/**
 * One entry of a picker wheel (a year, an hour, an option...), with the entries of the next
 * wheel that belong to it.
 */
class LevelModel(private val text: String) {

    val children: MutableList<LevelModel> = ArrayList()

    /** The children, under the name the linkage adapters read. */
    val items: List<LevelModel>
        get() = children

    fun getText(): String = text

    override fun toString(): String = text
}
