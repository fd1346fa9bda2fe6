package listener

import com.dalsalor.yiyuan.bean.community.CommunityStatusBean

/** Receives a comment's mute status; a failed lookup gives a default status. */
fun interface CommunityStatusListener {
    fun successStatus(statusBean: CommunityStatusBean)
}
