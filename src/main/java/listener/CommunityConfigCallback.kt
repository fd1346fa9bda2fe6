package listener

import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean

/** Result of loading a community's module configuration. */
interface CommunityConfigCallback {
    fun onSuccess(dataBean: CommunityConfigListBean)
    fun onError(massage: String)
}
