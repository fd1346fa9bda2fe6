package com.game.sdk.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubRule
import apistub.tap
import com.game.sdk.SDKAppService
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.utils.Constants
import com.game.sdk.utils.UserLoginUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The in-game SDK's dialogs: adding a sub account sends the user's token, and the switch confirm left
 * open while the game screen is recreated comes back with it; a server's safety popup shows for code 3,
 * also before any login, and no other code leaves a dialog on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class SdkDialogsTest {

    @get:Rule
    val api = ApiStubRule("app.sdk.api", "")

    private val game = Robolectric.buildActivity(AppCompatActivity::class.java).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun pointAtStandIn() {
        // The SDK reads its host once into this field; each test's stand-in has its own port.
        Constants.requestNetWorkMain = System.getProperty("app.sdk.api")
        SDKAppService.isLogin = false
    }

    @Test
    fun addingASubAccountSendsTheUsersToken() {
        AddSubAccountDialog.jump(game.get(), "player1", "token-1", mutableListOf(), MiniGameInfo(tipRecord = null))
        idle()
        val dialog = game.get().supportFragmentManager.fragments.filterIsInstance<AddSubAccountDialog>().single()
        dialog.mBinding!!.inputNickName.setText("alt")

        dialog.mBinding!!.add.tap()
        ApiStubRule.idleUntil { api.lastRequest() != null }

        assertEquals("/sdkapi/user/add/gameuser", api.lastRequest().path)
        assertEquals("token-1", api.lastRequest().header("token"))
    }

    @Test
    fun anOpenSwitchConfirmComesBackWhenTheGameIsRecreated() {
        SwitchSubAccountDialog.jump(game.get(), "alt") {}
        idle()

        // A rotation: the system builds each fragment again through its no-argument constructor.
        game.recreate()

        assertTrue(game.get().supportFragmentManager.fragments.single() is SwitchSubAccountDialog)
    }

    @Test
    fun aSafetyPopupShowsBeforeAnyLogin() {
        UserLoginUtils.getInstance().userInfoBean = null

        SafeDialog.show(game.get(), """{"code":3,"popupWindow":{"title":"账号存在风险","description":"请实名认证"}}""")

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aReplyOtherThanCodeThreeLeavesNoDialog() {
        SafeDialog.show(game.get(), """{"code":0}""")

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
