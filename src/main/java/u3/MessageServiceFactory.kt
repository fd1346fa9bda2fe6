/*
 * Chooses a MessageService implementation from an integer session type, treating every value other
 * than the super-team one as an ordinary team.
 */
package u3

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

object MessageServiceFactory {
    @JvmStatic
    fun forSessionType(sessionType: Int): MessageService? {
        val type = sessionTypeOf(sessionType)
        return when (type) {
            SessionTypeEnum.Team -> NimTeamService()
            SessionTypeEnum.SUPER_TEAM -> SuperTeamMessageService()
            else -> null
        }
    }

    /**
     * 非超大群的会话类型一律按普通群处理
     */
    @JvmStatic
    fun sessionTypeOf(sessionType: Int): SessionTypeEnum {
        // For example, SUPER_TEAM.value maps to SUPER_TEAM, while any other int, including an
        // unknown one, maps to Team.
        return if (sessionType == SessionTypeEnum.SUPER_TEAM.value) {
            SessionTypeEnum.SUPER_TEAM
        } else {
            SessionTypeEnum.Team
        }
    }
}
