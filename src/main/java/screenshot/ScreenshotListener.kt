package screenshot

/**
 * Hears that the cloud device of a game has a new screenshot, saved at path.
 */
fun interface ScreenshotListener {
    fun onScreenshot(gameId: Int, deviceId: String, path: String)
}
