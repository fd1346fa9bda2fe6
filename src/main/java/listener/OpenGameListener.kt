package listener

/** Told after the game of the view was opened. */
fun interface OpenGameListener {
    fun invoke()
}
