/*
 * Runs the group chat against the local in-process IM (LocalIm) and the API stub. signIn resets
 * the IM, sets up NimManager, puts team t1 with two members, logs in both the app session and the
 * IM, and waits for sync. openChat answers the two enter-room endpoints, follows the intent
 * NimEnterHelper builds from MyGroupActivity into GamersCircleActivity, and returns its
 * ChatRoomFragment once the receiver model exists. Tests then feed messages through
 * LocalIm.receive or the input bar and read the adapter's items or the row views. signOut tears
 * the screen down before logging out and resetting the IM.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubRule
import apistub.tap
import apistub.withText
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.chart.attachment.RedEnvelopeMsgAttachment
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.ImgViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.MessageBaseViewHolder
import com.dalsalor.yiyuan.main.chat.fragment.ChatRoomFragment
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.chat.model.view.ChatRequestAtTipView
import com.dalsalor.yiyuan.main.chat.model.view.ChatRequestTipView
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.user.activity.MyGroupActivity
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.utils.AppLogUtil
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.local.LocalIm
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * A user who logs in sees their groups; from my groups into the group chat; a text typed and
 * sent there reaches the IM and the list, as does a member's reply; a picked image is sent; a manager
 * mutes a member, a red envelope record opens its details, which show what each member took, a
 * member's question shows its answer count, and the member list shows the team, where a tapped
 * member's page opens. A member's image and my own
 * show their pictures and times in their rows; a red envelope tip shows who took whose envelope, with
 * its time when the chat shows one there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class GamersCircleActivityTest {

    /**
     * Each test's API answers are set on this rule, and the mute and other requests are read back
     * from it.
     */
    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    /**
     * Room JSON used by both enter-room answers: account acc-me, team t1, room r1, game 301.
     */
    private val room = "{\"accid\":\"acc-me\",\"tid\":\"t1\",\"roomId\":\"r1\",\"roomName\":\"星海玩家圈\",\"gameId\":301," +
        "\"gameName\":\"星海\",\"sessionType\":0}"

    /**
     * The IM is reset before it is set up, the team and its members exist before the IM login, the
     * app session is saved before login2, and the wait ensures sync is done before any test opens
     * a chat.
     */
    @Before
    fun signIn() {
        // Each test starts from an empty local IM.
        LocalIm.get().reset()
        // As the splash does when the app starts.
        NimManager.getInstance().initNim()
        // Team t1 with u2 as its owner argument, and members acc-me and u2, both Normal; the
        // manager test later puts acc-me again as Manager.
        LocalIm.get().putTeam(Team("t1", "星海玩家圈", "u2"))
        LocalIm.get().putMember(TeamMember("t1", "acc-me", TeamMemberType.Normal))
        LocalIm.get().putMember(TeamMember("t1", "u2", TeamMemberType.Normal))
        AppSessionHelper.onLogin(BTApp.getContext(), LoginData().apply { token = "tk-chat" })
        // The user's accid and imToken match the login2 arguments below.
        AppSessionHelper.saveUserData(UserData().apply { id = "12"; accid = "acc-me"; imToken = "im-tk"; authentication = 1 })
        NimManager.getInstance().login2("acc-me", "im-tk")
        // Blocks until NimManager reports sync complete, so team data is ready when a screen reads
        // it.
        ApiStubRule.idleUntil { NimManager.getInstance().isDataSyncCompleted }
    }

    /** The chat screen a test opened; closed after it, so that its observers leave with it. */
    private var opened: ActivityController<GamersCircleActivity>? = null

    @After
    fun signOut() {
        // Null when a test opened no chat, in which case the ?. chain skips teardown; otherwise
        // the screen is destroyed before the IM logs out, so its observers are gone first.
        opened?.pause()?.stop()?.destroy()
        NimManager.getInstance().logoutIfNotActive()
        AppSessionHelper.clearLoginState(BTApp.getContext())
        // Empties the local IM again so nothing carries into the next test's signIn.
        LocalIm.get().reset()
    }

    /**
     * The first ChatRoomFragment in the screen's fragment manager, or null while none is added
     * yet.
     */
    private fun chatOf(screen: GamersCircleActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<ChatRoomFragment>().firstOrNull()

    /** Opens the group chat the way a row of my groups does and waits for its message list. */
    private fun openChat(): ChatRoomFragment {
        // enterType 0 with the room info; the enter call then returns the same room in dataList.
        api.answer("yunXinImApp/getEnterRoomInfo.json", "{\"code\":0,\"message\":\"\",\"data\":{\"enterType\":0,\"roomInfo\":$room}}")
        api.answer("yunXinImApp/enterRoom.json", "{\"code\":0,\"message\":\"\",\"dataList\":[$room]}")

        // The call a row of my groups (MyGroupAdapter) makes when tapped.
        val groups = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
        // createForTid is given team t1 and source OTHER; the -1 and 0 are passed as they stand.
        NimEnterHelper.openGamersCircle(groups, JumpEnterBean.createForTid("t1", -1, 0, NimEnterSourceType.OTHER))
        // The launched intent is taken from MyGroupActivity and used to build the chat screen, so
        // the screen gets the same extras a real tap gives.
        val started = shadowOf(groups).nextStartedActivity
        // The controller is kept in opened so signOut can destroy the screen.
        val screen = Robolectric.buildActivity(GamersCircleActivity::class.java, started).setup().also { opened = it }.get()

        // The receiver model exists only once the fragment has entered the room, so its presence
        // marks the chat as ready.
        ApiStubRule.idleUntil { chatOf(screen)?.getChartReceiverModelOf() != null }
        return chatOf(screen)!!
    }

    @Test
    fun textSentFromTheInputReachesTheImAndTheList() {
        val chat = openChat()
        chat.mBinding.inputBar.etContent.setText("今晚八点开黑")
        chat.mBinding.inputBar.sendButton.performClick()
        // The adapter's items list is kept as one reference, and the waits below poll it as
        // messages arrive.
        val shown = chat.getChartReceiverModelOf()!!.msgAdapter.items
        ApiStubRule.idleUntil { shown.any { it.content == "今晚八点开黑" } }

        val sent = shown.single { it.content == "今晚八点开黑" }
        // The sent message is looked up in LocalIm's store by its uuid, which shows it reached the
        // IM and not only the list.
        val stored = LocalIm.get().service(MsgService::class.java).queryMessageListByUuidBlock(listOf(sent.uuid))
        assertEquals("acc-me", stored.single().fromAccount)
        // The input is emptied after a send.
        assertEquals("", chat.mBinding.inputBar.etContent.text.toString())

        // The reply's time is one ms past now, so it sorts after the sent text.
        LocalIm.get().receive(IMMessage("t1", SessionTypeEnum.Team, MsgTypeEnum.text, System.currentTimeMillis() + 1).apply {
            fromAccount = "u2"; content = "收到"
        })
        ApiStubRule.idleUntil { shown.any { it.content == "收到" } }
        // The list holds the sent text first and the reply second, nothing more.
        assertEquals(listOf("今晚八点开黑", "收到"), shown.map { it.content })
    }

    @Test
    fun firstVisitGuidesToTheQuestionHelperAndThenTakesTouches() {
        // kolStatus 1 with kolAccId u2 is the room detail under which the question guide appears.
        api.answer("yunXinImApp/getRoomDetail.json", "{\"code\":0,\"message\":\"\",\"data\":{\"tid\":\"t1\",\"kolStatus\":1,\"kolAccId\":\"u2\"}}")
        val chat = openChat()
        val content = chat.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        // Returns the first child of the activity's content view that is of the given class, or
        // null; the guides are added there as overlays.
        fun guide(kind: Class<*>) = (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { kind.isInstance(it) }
        // Waits until the guide's confirm button has a click listener, so the tap below has
        // something to run.
        ApiStubRule.runUntil { guide(ChatRequestTipView::class.java)?.findViewById<View>(R.id.iv_confirm)?.hasOnClickListeners() == true }
        // The question entry in the input bar is shown while the guide is up.
        assertTrue(chat.mBinding.inputBar.flQuestion.isShown)

        guide(ChatRequestTipView::class.java)!!.findViewById<View>(R.id.iv_confirm).tap()
        // Tapping confirm removes the first guide from the content view.
        assertNull(guide(ChatRequestTipView::class.java))
        // The guide's next step lights up the input bar; a touch there closes it.
        ApiStubRule.runUntil { guide(ChatRequestAtTipView::class.java) != null }
        chat.mBinding.inputBar.etContent.tap()
        assertNull(guide(ChatRequestAtTipView::class.java))

        chat.mBinding.inputBar.etContent.setText("今晚八点开黑")
        // Lets 100 ms pass on the main looper between typing and the send tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        chat.mBinding.inputBar.sendButton.tap()
        val shown = chat.getChartReceiverModelOf()!!.msgAdapter.items
        ApiStubRule.idleUntil { shown.any { it.content == "今晚八点开黑" } }
        // After both guides are gone, the input takes touches again and the send goes through.
        assertTrue(shown.any { it.content == "今晚八点开黑" })
    }

    @Test
    fun myGroupsListsTheGroupsOfTheLoggedInAccount() {
        val groups = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
        // Returns the ViewModel scoped to this activity, the same instance the activity uses.
        val model = ViewModelProvider(groups)[MyGroupViewModel::class.java]
        // Waits until the model holds a non-empty group list.
        ApiStubRule.idleUntil { !model.groupData.value.isNullOrEmpty() }

        // Only team t1 is in LocalIm, so the list has exactly its name.
        assertEquals(listOf("星海玩家圈"), model.groupData.value!!.map { it.team.name })
    }

    @Test
    fun aTappedGroupReportsOnlyTheTipsItShows() {
        // Team t1 is put again, this time with an extension JSON naming room r1.
        LocalIm.get().putTeam(Team("t1", "星海玩家圈", "u2").apply { extension = "{\"roomid\":\"r1\"}" })
        // My groups reads the teams from the IM afresh, as on a new start.
        MyGroupListManager.INSTANCE.clearTeams()
        val groups = Robolectric.buildActivity(MyGroupActivity::class.java).setup().get()
        val screen = groups.findViewById<View>(android.R.id.content)
        ApiStubRule.idleUntil { screen.withText("星海玩家圈") != null }
        // The analytics payload is read from the debug log it is written to.
        AppLogUtil.enabled = true
        ShadowLog.clear()

        screen.withText("星海玩家圈")!!.tap()
        // single fails on none or on several entries, so the tap must log this event exactly once.
        val report = ShadowLog.getLogs().map { it.msg }.single { it.startsWith("track: imlist_imdetails_click_count") }
        // No tip shows on the group, so none is reported.
        assertEquals("", JSONObject(report.substringAfterLast("\n")).getString("prompt_type"))
    }

    @Test
    fun imagePickedInTheChatIsSentAsAnImageMessage() {
        val chat = openChat()
        // READ_MEDIA_IMAGES is granted so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The picker ignores a tap within 600 ms of the device's start, which the test clock is at.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The input bar's centre container opens the image picker.
        chat.mBinding.inputBar.centerContainer.performClick()
        // The picker's start is recorded with its intent, and the result below is returned for
        // that same intent.
        val picker = shadowOf(chat.requireActivity()).nextStartedActivityForResult
        // A real temp file, so the picked path exists on disk.
        val file = File.createTempFile("picked", ".png")
        val picked = LocalMedia().apply { realPath = file.path }

        // Returns RESULT_OK with the picked media packed the way PictureSelector packs its
        // results.
        shadowOf(chat.requireActivity()).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        val shown = chat.getChartReceiverModelOf()!!.msgAdapter.items
        ApiStubRule.idleUntil { shown.any { it.msgType == MsgTypeEnum.image } }

        val image = shown.single { it.msgType == MsgTypeEnum.image }
        // The image message's URL is the file URI of the picked path.
        assertEquals(Uri.fromFile(file).toString(), (image.attachment as ImageAttachment).url)
        assertEquals("acc-me", image.fromAccount)
    }

    @Test
    fun gameDiscussedFromTheGamePanelIsPutInTheInput() {
        val chat = openChat()
        // The call the game panel's "discuss" button (ClassifyGameFragment) makes.
        ClassifyEvent.instance.setDiscussData(GameInfoBean(gameName = "星海", gameId = 301))
        // The discussed game goes into the input as a hashtag with one trailing space: 星海 becomes
        // "#星海 ".
        assertEquals("#星海 ", chat.mBinding.inputBar.etContent.text.toString())
    }

    /** A member's text arrives in the open chat; returns the row that shows it. */
    private fun rowOf(chat: ChatRoomFragment, text: String): View {
        // The time is one ms past now so it sorts after earlier messages; a CustomMessageConfig is
        // set as on the other received messages.
        LocalIm.get().receive(IMMessage("t1", SessionTypeEnum.Team, MsgTypeEnum.text, System.currentTimeMillis() + 1).apply {
            fromAccount = "u2"; content = text; config = CustomMessageConfig()
        })
        val list = chat.getChartReceiverModelOf()!!.messageList
        ApiStubRule.idleUntil { list.withText(text) != null }
        // Returns the item view that holds the text, not the text view itself.
        return list.findContainingItemView(list.withText(text)!!)!!
    }

    @Test
    fun managerLongPressesAMessageAndMutesItsSenderForAChosenTime() {
        // acc-me is put again as Manager, replacing the Normal member from signIn.
        LocalIm.get().putMember(TeamMember("t1", "acc-me", TeamMemberType.Manager))
        // The manager answer with authCodes [1]; the test waits for these codes to load before the
        // long press.
        api.answer("yunXinImApp/communityCheckUserManager.json", "{\"code\":0,\"message\":\"\",\"data\":{\"manager\":true,\"authCodes\":[1]}}")
        // One duration choice, valued 600, so the picker below has a single row.
        api.answer("setting/getByCode.json", "{\"code\":0,\"message\":\"\",\"data\":[{\"name\":\"10分钟\",\"value\":600}]}")
        api.answer("yunXinImApp/userMuteManagement.json", "{\"code\":0,\"message\":\"\"}")
        val chat = openChat()
        // The long press must not come before the manager codes are loaded.
        ApiStubRule.idleUntil { NimManager.getInstance().communityManager.authCodes.isNotEmpty() }

        val list = chat.getChartReceiverModelOf()!!.messageList
        (list.findContainingViewHolder(rowOf(chat, "刷屏")) as MessageBaseViewHolder<*>).contentLayout!!.performLongClick()
        // The menu binds its rows on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The long-press menu is a PopupWindow, fetched from the application's shadow.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        (menu.withText("禁言")!!.parent as View).performClick()

        val durations = ShadowDialog.getLatestDialog()
        val times = durations.findViewById<RecyclerView>(R.id.recycler_view)
        ApiStubRule.idleUntil { times.childCount == 1 }
        // Picks the only duration, then saves it.
        times.getChildAt(0).performClick()
        durations.findViewById<View>(R.id.save_button).performClick()
        // Waits until the mute request is the last one sent.
        ApiStubRule.idleUntil { api.lastRequest()?.path == "/appapi/yunXinImApp/userMuteManagement" }

        val mute = JSONObject(api.lastRequest().body)
        assertEquals("u2", mute.getString("accid"))
        // 600 is the chosen row's value; u2 is the sender of the long-pressed message, and mute 1
        // is the value checked for it.
        assertEquals(600L, mute.getLong("time"))
        assertEquals(1, mute.getInt("mute"))
    }

    @Test
    fun redEnvelopeRecordShowsAndOpensItsDetails() {
        val chat = openChat()
        // A red envelope from u2 named 阿星, taken by acc-me; because the taker is this account, the
        // tip reads 你领取了阿星的红包.
        LocalIm.get().receive(IMMessage("t1", SessionTypeEnum.Team, MsgTypeEnum.custom, System.currentTimeMillis() + 1).apply {
            fromAccount = "u2"; config = CustomMessageConfig()
            attachment = RedEnvelopeMsgAttachment("hb-7", "poll-7", "u2", "阿星", "acc-me", "我")
        })
        val list = chat.getChartReceiverModelOf()!!.messageList
        ApiStubRule.idleUntil { list.withText("你领取了阿星的红包") != null }
        val tips = list.withText("你领取了阿星的红包") as TextView
        (tips.text as Spanned).getSpans(0, tips.text.length, ClickableSpan::class.java).single().onClick(tips)

        // The record answer is set after the click but before the details screen is built, since
        // the request is made once that screen is set up.
        api.answer("yunXinImApp/getImHbRecord.json", "{\"code\":0,\"message\":\"\",\"data\":{\"awardType\":0,\"hbName\":\"积分红包\"," +
            "\"nickname\":\"阿星\",\"receiveStatus\":1,\"num\":\"5\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1," +
            "\"result\":[{\"nickname\":\"阿月\",\"num\":\"5\",\"roomName\":\"星海玩家圈\"}]}}}")
        val started = shadowOf(chat.requireActivity()).nextStartedActivity
        // The envelope id from the attachment, hb-7, travels in KEY_HBID.
        assertEquals("hb-7", started.getStringExtra(RedEnvelopeDetailsActivity.KEY_HBID))
        val details = Robolectric.buildActivity(RedEnvelopeDetailsActivity::class.java, started).setup().get()
        val rows = details.findViewById<RecyclerView>(R.id.recyclerview)
        // Waits for the taker's row from the record answer.
        ApiStubRule.idleUntil { rows.withText("阿月") != null }
        assertNotNull(rows.withText("阿月"))
    }

    @Test
    fun redEnvelopeDetailsShowWhatEachMemberTook() {
        api.answer("yunXinImApp/getImHbRecord.json", "{\"code\":0,\"message\":\"\",\"data\":{\"awardType\":0,\"hbName\":\"积分红包\"," +
            "\"nickname\":\"阿星\",\"receiveStatus\":1,\"num\":\"5\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":[" +
            "{\"nickname\":\"阿月\",\"num\":\"5\",\"bestStatus\":1,\"roomName\":\"星海玩家圈\"}," +
            "{\"nickname\":\"阿海\",\"num\":\"2\",\"bestStatus\":0,\"roomName\":\"星海玩家圈\"}]}}}")
        // The intent RedEnvelopeDetailsActivity.start builds.
        val intent = Intent(RuntimeEnvironment.getApplication(), RedEnvelopeDetailsActivity::class.java)
            .putExtra(RedEnvelopeDetailsActivity.KEY_TID, "t1").putExtra(RedEnvelopeDetailsActivity.KEY_HBID, "hb-8")
            .putExtra(RedEnvelopeDetailsActivity.KEY_POLLINGID, "poll-8")
        // Built from the hand-made intent, so team, envelope and polling ids come from its extras.
        val details = Robolectric.buildActivity(RedEnvelopeDetailsActivity::class.java, intent).setup().get()
        val rows = details.findViewById<RecyclerView>(R.id.recyclerview)
        ApiStubRule.idleUntil { rows.withText("阿海") != null }

        // Each member's amount is searched within that member's own row: 阿月 has 5 and 阿海 has 2.
        assertNotNull(rows.findContainingItemView(rows.withText("阿月")!!)!!.withText("5"))
        assertNotNull(rows.findContainingItemView(rows.withText("阿海")!!)!!.withText("2"))
    }

    @Test
    fun memberListShowsTheTeam() {
        val chat = openChat()
        // The call the group settings' member row (NimGroupSettingActivity) makes.
        NimGroupMemberActivity.start(chat.requireActivity(), 1, "r1", "星海玩家圈", 0)
        val started = shadowOf(chat.requireActivity()).nextStartedActivity
        val members = Robolectric.buildActivity(NimGroupMemberActivity::class.java, started).setup().get()
        val rows = members.findViewById<RecyclerView>(R.id.rv)
        // Members are found by their accids; the wait ends once u2's row exists, and acc-me's row
        // must be there too.
        ApiStubRule.idleUntil { rows.withText("u2") != null }
        assertNotNull(rows.withText("acc-me"))
        assertNotNull(rows.withText("u2"))
    }

    @Test
    fun tappingAMemberInTheMemberListOpensTheirPage() {
        val chat = openChat()
        // The resume answer gives u2's openid.
        api.answer("membersinfo/getuserresume.json", "{\"code\":0,\"message\":\"\",\"data\":{\"openid\":\"open-u2\"}}")
        NimGroupMemberActivity.start(chat.requireActivity(), 1, "r1", "星海玩家圈", 0)
        val started = shadowOf(chat.requireActivity()).nextStartedActivity
        val members = Robolectric.buildActivity(NimGroupMemberActivity::class.java, started).setup().get()
        val rows = members.findViewById<RecyclerView>(R.id.rv)
        ApiStubRule.idleUntil { rows.withText("u2") != null }

        rows.findContainingItemView(rows.withText("u2")!!)!!.performClick()
        // The page starts only after the resume answer, so the wait polls for a started activity
        // without popping it.
        ApiStubRule.idleUntil { shadowOf(members).peekNextStartedActivity() != null }
        val page = shadowOf(members).nextStartedActivity
        assertEquals(PersonalCenterActivity::class.java.name, page.component!!.className)
        // open-u2 from the resume answer travels in OPEN_ID.
        assertEquals("open-u2", page.getStringExtra(PersonalCenterActivity.OPEN_ID))
    }

    @Test
    fun aMembersQuestionShowsItsAnswerCount() {
        val chat = openChat()
        LocalIm.get().receive(IMMessage("t1", SessionTypeEnum.Team, MsgTypeEnum.text, System.currentTimeMillis() + 1).apply {
            fromAccount = "u2"; content = "第三关怎么过"; config = CustomMessageConfig()
            // answer_num 3 in the remote extension is shown on the row as 3条回答.
            remoteExtension = mapOf<String, Any>("answer_num" to 3)
        })
        val list = chat.getChartReceiverModelOf()!!.messageList
        ApiStubRule.idleUntil { list.withText("第三关怎么过") != null }
        val row = list.findContainingItemView(list.withText("第三关怎么过")!!)!!
        // The row's binding shows its views on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertNotNull(row.withText("3条回答"))
    }

    @Test
    fun imagesShowTheirPicturesAndTimesInTheirRows() {
        val chat = openChat()
        val sent = System.currentTimeMillis()
        // A member's image (a row at the start) and, six minutes on, one from my own account (at the end).
        val times = mapOf("u2" to sent, "acc-me" to sent + 6 * 60_000)
        for ((from, time) in times) {
            LocalIm.get().receive(IMMessage("t1", SessionTypeEnum.Team, MsgTypeEnum.image, time).apply {
                // The text the IM gives a picture (my groups' list shows it as the last message).
                fromAccount = from; config = CustomMessageConfig(); content = "[图片]"
                // Each image gets its own temp file URI with a png extension; the two middle
                // values are null.
                attachment = ImageAttachment(Uri.fromFile(File.createTempFile("pic-$from", ".png")).toString(), null, null, "png")
            })
        }
        val list = chat.getChartReceiverModelOf()!!.messageList
        // Only the laid-out children whose holders are image rows.
        fun rows() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ImgViewHolder<*>>()
        // Waits until both image rows are laid out.
        ApiStubRule.idleUntil { rows().size == 2 }
        // The rows' bindings show their views on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        for (row in rows()) {
            val picture = row.itemView.findViewById<View>(R.id.image)
            // Shown with a non-zero width and height means the picture was laid out.
            assertTrue("picture shown", picture.isShown && picture.width > 0 && picture.height > 0)
            // isLeftLayout marks a row from another member, so it expects u2's time; other rows
            // expect acc-me's.
            val time = times.getValue(if (row.isLeftLayout) "u2" else "acc-me")
            // The expected time text comes from the same formatter the chat uses.
            assertNotNull("time shown", row.itemView.withText(ReceiverUtil.instance.formatMessageTime(time)))
        }
    }

    @Test
    fun redEnvelopeTipShowsWhoTookWhoseEnvelopeWithItsTime() {
        val chat = openChat()
        val taken = System.currentTimeMillis()
        // A second tip a second later: the chat shows no time on it.
        for ((n, time) in listOf(taken, taken + 1000).withIndex()) {
            LocalIm.get().receive(IMMessage("t1", SessionTypeEnum.Team, MsgTypeEnum.custom, time).apply {
                fromAccount = "u2"; config = CustomMessageConfig()
                // Both envelopes come from u2 named 阿星; the first is taken by 阿月, the second by
                // 阿海.
                attachment = RedEnvelopeMsgAttachment("hb-$n", "poll-$n", "u2", "阿星", "u3", if (n == 0) "阿月" else "阿海")
            })
        }
        val list = chat.getChartReceiverModelOf()!!.messageList
        // The second tip's text appearing means both tips are in the list.
        ApiStubRule.idleUntil { list.withText("阿海领取了阿星的红包") != null }
        // Lets the rows' bindings show their views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val first = list.findContainingItemView(list.withText("阿月领取了阿星的红包")!!)!!
        // The first tip's row shows its formatted time.
        assertNotNull(first.withText(ReceiverUtil.instance.formatMessageTime(taken)))
        val second = list.findContainingItemView(list.withText("阿海领取了阿星的红包")!!)!!
        assertNull(second.withText(ReceiverUtil.instance.formatMessageTime(taken + 1000)))
    }
}
