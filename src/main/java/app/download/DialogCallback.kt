package app.download

/** Actions of the money-card lottery dialog, handled by the screen that opened it. */
interface DialogCallback {
    fun close()
    fun onBuyClick()
    fun onClick()
    fun onRefreshMemberInfo()
}
