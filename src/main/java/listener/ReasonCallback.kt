package listener

import com.dalsalor.yiyuan.bean.share.CommunityReasonBean

/** The choice made in a manage dialog: a reason confirmed, or cancel. */
interface ReasonCallback {
    fun cancel()
    fun onReasonSelected(bean: CommunityReasonBean)
}
