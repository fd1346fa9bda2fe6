package callback

/** Asked for the next page of a list. */
fun interface LoadMoreCallback {
    fun onLoadMore()
}
