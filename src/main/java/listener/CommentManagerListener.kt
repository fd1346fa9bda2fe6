package listener

/** The two actions of the comment manager: edit and delete. */
interface CommentManagerListener {
    fun onEditClick()
    fun onDeleteClick()
}
