package z1

/**
 * Addresses of the H5 pages the app opens in its web screen: the service and privacy agreements
 * and a game circle's community page.
 */
object UrlConstants {

    private const val SHARE_HOST = "https://share.app.example/"

    /** 用户服务协议 */
    const val PROTOCOL_URL = SHARE_HOST + "protocol/services"

    /** 隐私政策 */
    const val PRIVACY_POLICY_URL = SHARE_HOST + "protocol/privacy"

    const val PRIVACY_PROTOCOL = PRIVACY_POLICY_URL

    const val privacyPolicy = PRIVACY_POLICY_URL

    /** 人机验证页，后接验证码的 appId */
    const val VERIFY_MACHINE_URL = SHARE_HOST + "verify/machine?appId="

    /**
     * The community page of a circle, opened on one community.
     */
    @JvmStatic
    fun buildCommunityUrl(circleId: Any?, communityType: Int, communityId: Any?): String =
        "${SHARE_HOST}game/community/$circleId?communityType=$communityType&communityId=$communityId"

    /**
     * The community page of a circle, opened for its game.
     */
    @JvmStatic
    fun getCommunityUrl(circleId: Any?, communityType: Int, gameId: Any?): String =
        "${SHARE_HOST}game/community/$circleId?communityType=$communityType&gameId=$gameId"
}
