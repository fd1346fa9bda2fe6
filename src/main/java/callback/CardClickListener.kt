package callback

/**
 * The home card click callback of [TrackCallback], under the name its callers here use.
 */
typealias CardClickListener = TrackCallback
