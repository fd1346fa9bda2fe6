package loadmore

/** The message lists' load-more footer, under the name other lists use. */
typealias CustomLoadMoreView = MessageLoadMoreView
