package listener

/** Taps on the tags of a tag flow and on its "more" view. */
interface TagClickListener<T> {
    fun onTagClick(position: Int, bean: T)
    fun onMoreClick()
}
