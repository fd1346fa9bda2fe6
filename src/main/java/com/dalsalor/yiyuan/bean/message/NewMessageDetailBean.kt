package com.dalsalor.yiyuan.bean.message

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.StringUtils
import kotlin.collections.emptyList

data class NewMessageDetailBean(
    var readStatus: Int = 0,
    var createTime: String = "",
    var profile: String = "",
    var icon: String = "",
    var id: String = "",
    var title: String = "",
    var type: Int = 0,
    var content: String = "",
    var secondContent: String = "",
    var templateMsg: String = "",
    var messageTips: String = "",
    var msgType: Int = 0,
    var extField: String? = null,
    val memberIdentityList: List<UserTitleBean> = emptyList(),
    val openid: String? = null,
    val contentColour: String? = null,
    // 1 禁止跳转 0 正常跳转
    val disableJump: Int? = 0,
    val disableJumpDesc: String = "",
){
    fun getCreateTimeStr(): String{
        if(StringUtils.isNotEmpty(createTime)){
            // createTime must be all digits here; any other non-empty text makes toLong() throw
            // NumberFormatException. An empty value returns "".
            val c:Long = createTime.toLong()
            return DateUtils.second5String(c)
        }
        return ""
    }

    fun isDisableJump(): Boolean{
        // Only the value 1 disables the jump; null, 0 and any other value keep normal jumping.
        return disableJump != null && disableJump == 1
    }

    fun getCreateTimeStr2(): String{
        if(StringUtils.isNotEmpty(createTime)){
            createTime.toLong().let {
                return DateUtils.second17String(it)
            }
        }
        return ""
    }

    fun showMessageTip(): Boolean {
        return StringUtils.isNotEmpty(messageTips)
    }

    fun showRedPoint(): Boolean{
        // When a message tip is shown it takes the place of the red dot, even if the message is
        // unread.
        if(showMessageTip()){
            return false
        }
        // readStatus 0 means unread; any other value hides the dot.
        return readStatus == 0
    }
}
