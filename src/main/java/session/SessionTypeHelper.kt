package session

import u3.MessageService
import u3.MessageServiceFactory

/** The IM message service of a stored session type value (a super team's, else an ordinary team's). */
object SessionTypeHelper {
    @JvmStatic
    fun fromValue(sessionType: Int): MessageService? = MessageServiceFactory.forSessionType(sessionType)
}
