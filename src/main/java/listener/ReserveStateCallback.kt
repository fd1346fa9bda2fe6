package listener

/** Told the new reserve state of a game after a reserve request. */
fun interface ReserveStateCallback {
    fun onReserveStateChanged(state: Int)
}
