package urls

/**
 * H5 页面地址
 */
object UrlHelper {

    /**
     * 圈子广场，currentIndex 为打开时选中的分类
     */
    @JvmStatic
    fun getCircleSquareUrl(currentIndex: Int): String = "https://share.app.example/squares/list?currentIndex=$currentIndex"
}
