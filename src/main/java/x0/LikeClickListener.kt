/*
 * Callback for a card's reserve button, carrying the game id, the reserve value and the position.
 */
package x0

/**
 * 游戏卡片上的预约按钮点击
 */
interface LikeClickListener {
    fun onReserveClick(gameId: Int, reserve: Int, position: Int)
}
