package app.download

/** Touches on the swipe list: a touch starts, a drag closes the swipe, a release ends it. */
interface UserClickListener {
    fun onUserTouch()
    fun onUserRelease()
    fun onUserDrag()
}
