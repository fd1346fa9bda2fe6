package app.report

/**
 * Caught errors of the screens, handed on to CrashReporter.
 */
object ErrorReporter {
    @JvmStatic
    fun report(throwable: Throwable) = CrashReporter.reportCaught(throwable)

    @JvmStatic
    fun reportError(throwable: Throwable) = CrashReporter.reportCaught(throwable)
}
