package u3

import android.os.Looper
import com.netease.nimlib.local.LocalIm
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Game group chat through the team message service the chat screens get from MessageServiceFactory, over the in-process IM stand-in. */
@RunWith(RobolectricTestRunner::class)
class NimTeamServiceTest {

    private val team = SessionTypeEnum.Team
    private lateinit var service: MessageService
    private var result: String? = null

    private val callback = object : RequestCallback<Void?> {
        override fun onSuccess(param: Void?) { result = "ok" }
        override fun onFailed(code: Int) { result = "failed $code" }
        override fun onException(exception: Throwable?) { result = "exception" }
    }

    @Before
    fun setUp() {
        LocalIm.get().reset()
        LocalIm.get().setAccount("me")
        LocalIm.get().putTeam(Team("t1", "原神玩家圈", "owner"))
        LocalIm.get().putMember(TeamMember("t1", "me", TeamMemberType.Normal))
        LocalIm.get().putMember(TeamMember("t1", "u2", TeamMemberType.Normal))
        service = MessageServiceFactory.forSessionType(team.value)!!
    }

    private fun text(from: String, content: String) =
        IMMessage("t1", team, MsgTypeEnum.text, System.currentTimeMillis()).apply {
            fromAccount = from
            this.content = content
        }

    private fun history(): List<IMMessage> {
        var list: List<IMMessage>? = null
        service.queryMessageListEx(MessageBuilder.createEmptyMessage("t1", team, System.currentTimeMillis() + 1000),
            QueryDirectionEnum.QUERY_OLD, 20, true)
            .setCallback(object : RequestCallback<List<IMMessage?>?> {
                override fun onSuccess(param: List<IMMessage?>?) { list = param?.filterNotNull() }
                override fun onFailed(code: Int) { list = emptyList() }
                override fun onException(exception: Throwable?) { list = emptyList() }
            })
        idleUntil { list != null }
        return list!!
    }

    @Test
    fun sentAndReceivedMessagesAreInTheHistory() = runBlocking {
        val received = ArrayList<IMMessage?>()
        service.observeReceiveMessage(Observer { received.addAll(it.orEmpty()) }, true)

        service.sendMessage(text("me", "今晚八点开黑"), false)!!.setCallback(callback)
        val incoming = text("u2", "收到")
        LocalIm.get().receive(incoming)
        idleUntil { result != null && received.isNotEmpty() }

        assertEquals("ok", result)
        assertSame(incoming, received.single())
        assertEquals(listOf("今晚八点开黑", "收到"), history().map { it.content })
    }

    @Test
    fun membersAreListedAndOneIsMuted() = runBlocking {
        assertEquals(setOf("me", "u2"), service.queryMemberList2("t1")!!.map { it.account }.toSet())

        service.muteTeamMembers2("t1", arrayListOf("u2"), true)!!.setCallback(callback)
        idleUntil { result != null }

        assertEquals("ok", result)
        assertEquals(listOf("u2"), service.queryMutedTeamMembers("t1")!!.map { it!!.account })
        assertTrue(service.queryTeamMemberBlock("t1", "u2")!!.mute)
    }

    /** The stand-in answers on the main looper: run it until done holds (5 s at most). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
