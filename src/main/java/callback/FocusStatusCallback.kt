package callback

/** Told the follow state that a follow or unfollow request has set. */
fun interface FocusStatusCallback {
    fun onResult(focusStatus: Int)
}
