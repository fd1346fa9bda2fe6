/*
 * Callback for a tap on a game card, carrying the game id and the list position.
 */
package x0

/**
 * 游戏卡片点击，打开游戏详情
 */
interface GameClickListener {
    fun onGameClick(gameId: Int, position: Int)
}
