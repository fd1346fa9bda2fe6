package listener

import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean

/** Receives the reasons a post can be locked for. */
interface LockReasonListener {
    fun onReasonsLoaded(reasonBean: List<LockCommunityReasonBean>)
    fun onError(message: String)
}
