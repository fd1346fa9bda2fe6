package callback

/** Outcome of a request: a message on success, a code and message on failure. */
interface ResultCallback {
    fun onSuccess(msg: String)
    fun onError(code: Int, msg: String)
}
