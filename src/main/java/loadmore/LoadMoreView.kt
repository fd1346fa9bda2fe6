package loadmore

/** The message lists' load-more footer, under the name the reply and fan lists use. */
typealias LoadMoreView = MessageLoadMoreView
