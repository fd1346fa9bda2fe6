/*
 * Lets a caller ask whether community detail opens full screen, and dismiss it.
 */
package app.community

interface CommunityDetailController {
    val openFullScreenCommunityDetail: Boolean

    fun dismissCommunityDetail()
}
