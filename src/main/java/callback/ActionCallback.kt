package callback

/**
 * What a screen opened from an H5 game runs, once, instead of closing when the user goes back
 * (the game bridge passes one that relaunches the game).
 */
fun interface ActionCallback {
    fun execute()
}
