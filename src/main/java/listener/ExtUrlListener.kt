package listener

/** A link in a quoted topic reply was tapped: cid is the comment it opens, commentType its kind. */
fun interface ExtUrlListener {
    fun onUrlClick(cid: String?, commentType: Int)
}
