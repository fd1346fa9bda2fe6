package weburl

/** The H5 pages that the community screens open, by type. */
object WebUrls {
    private const val SHARE_HOST = "https://share.example/"

    /** 1: the page listing more circles to follow. */
    @JvmStatic
    fun urlOf(type: Int): String = when (type) {
        1 -> SHARE_HOST + "game/community/circle/more"
        else -> SHARE_HOST
    }
}
