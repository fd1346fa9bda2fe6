/*
 * Signals a successful exit, or reports a failure message.
 */
package app.callback4

interface ExitCallback {
    fun exitSuccess()
    fun onFail(message: String)
}
