package callback

/** The answer to a confirm dialog. */
interface AffirmCallback {
    fun onConfirm()

    fun onCancel()
}
