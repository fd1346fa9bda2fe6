package callback

/**
 * The load-more listener of [OnLoadMoreListener], under the name its callers here use.
 */
typealias LoadMoreListener = OnLoadMoreListener
