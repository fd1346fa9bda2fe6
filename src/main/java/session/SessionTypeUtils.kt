package session

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import u3.MessageServiceFactory

/** The session type of a stored session type value (a super team, else an ordinary team). */
object SessionTypeUtils {
    @JvmStatic
    fun forSessionType(sessionType: Int): SessionTypeEnum = MessageServiceFactory.sessionTypeOf(sessionType)
}
