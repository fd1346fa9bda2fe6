/*
 * It has a single method, so lambdas fit; CloudLauncher calls it with cardType 2 and empty content
 * fields.
 */
package callback

/**
 * 首页卡片的点击埋点回调，由列表适配器交给各卡片：卡片类型、卡片 id、卡片标题、内容 id、内容、
 * 卡片形式（linkType）、游戏 id 与游戏名称。
 */
fun interface TrackCallback {
    fun onTrack(
        type: Int,
        keyId: Int,
        title: String?,
        contentId: String?,
        content: String?,
        cardType: Int,
        gameId: String?,
        gameName: String?
    )
}
