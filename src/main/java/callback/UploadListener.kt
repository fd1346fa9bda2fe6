package callback

/** The outcome of an image upload: the uploaded url, a server-side failure, or a network error. */
interface UploadListener {
    fun onSuccess(url: String, message: String?)

    fun onFail(message: String?)

    fun onError(message: String?)
}
