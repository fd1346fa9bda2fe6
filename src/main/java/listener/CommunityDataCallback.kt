package listener

import com.dalsalor.yiyuan.bean.share.CommunityManagerBean

/** Result of asking what the user may manage in a community. */
interface CommunityDataCallback {
    fun success(dataBean: CommunityManagerBean)
    fun fail(massage: String)
}
