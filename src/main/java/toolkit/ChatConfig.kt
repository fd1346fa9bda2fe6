package toolkit

/** Switches of the group chat screen. */
object ChatConfig {
    /** 1 pulls each history page from the server; any other value reads the local store first. */
    @JvmField
    var historyMode = 0

    /** Whether showing the new-message tip is reported. */
    @JvmField
    var reportUnreadTip = true
}
