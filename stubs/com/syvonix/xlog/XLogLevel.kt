// Stand-in for the log levels of the maker's xlog module (com.syvonix.xlog), which cannot be had.
// FLog compares its configured level against these: higher means fewer logs, LEVEL_NONE logs nothing.
package com.syvonix.xlog

object XLogLevel {
    const val LEVEL_VERBOSE = 0
    const val LEVEL_DEBUG = 1
    const val LEVEL_INFO = 2
    const val LEVEL_WARNING = 3
    const val LEVEL_ERROR = 4
    const val LEVEL_NONE = 6
}
