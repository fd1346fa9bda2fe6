/*
 * Tests DownloadButton in two cases: the reserve flow for a signed-in user, and an app removed
 * from the device. The reserve test binds a coming game through setReverse and waits for state 9,
 * shown as 预约. After a tap it expects state 10 and 已预约, a true from the callback, the game's
 * reserve field changed, and game/reserve sent with the game id. The uninstall test seeds an
 * installed package and a download row, then removes the package and pauses and resumes the
 * activity. It expects the row gone and the button's entity back at status 0. Signing out after
 * each test keeps login state from reaching the next test.
 */
package com.dalsalor.yiyuan.main.download

import android.content.pm.PackageInfo
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubRule
import apistub.tap
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.game.HomeReserveGame
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.AppSessionHelper
import com.dalsalor.yiyuan.utils.extension.setReverse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Reserving a coming game from the reserve list: its download button reads 预约, sends game/reserve and turns to 已预约;
 * a game uninstalled outside the box turns its button back to download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class)
class DownloadButtonReserveTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    /**
     * Runs after every test, including the uninstall test that never signs in.
     */
    @After
    fun signOut() = AppSessionHelper.clearLoginState(BTApp.getContext())

    @Test
    fun reserveClickBooksTheGame() {
        api.answer("game/reserve.json", """{"code":0,"message":"","data":1}""")
        // A token and a user id are stored first, so the button acts for a signed-in user.
        AppSessionHelper.onLogin(BTApp.getContext(), LoginData().apply { token = "tk-reserve" })
        AppSessionHelper.saveUserData(UserData().apply { id = "12" })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = DownloadButton(activity)
        activity.setContentView(button)
        // as GameReserveViewHolder binds a coming game that is not reserved yet
        val game = HomeReserveGame().apply { gameId = 913; gameName = "仙侠传"; status = 2; reserveStatus = 1; reserve = 2 }
        // Records every value the reserve callback passes, so a second call would show up as a
        // second entry.
        val reserved = mutableListOf<Boolean>()

        // The three-argument lambda is left empty; only the reserve callback is observed.
        button.setReverse(913, { _, _, _ -> }, gameInfo = game, reserveCallBack = { reserved += it })
        // A width above zero means the button has been laid out, so the tap lands on a measured
        // view.
        ApiStubRule.runUntil { button.state == 9 && button.width > 0 }
        assertEquals("预约", button.statusText.text.toString())
        button.tap()
        ApiStubRule.idleUntil { reserved.isNotEmpty() }

        assertEquals(listOf(true), reserved)
        assertEquals(10, button.state)
        assertEquals("已预约", button.statusText.text.toString())
        // The same game object passed in is changed in place, from reserve 2 to 1.
        assertEquals(1, game.reserve)
        assertEquals("/appapi/game/reserve", api.lastRequest().path)
        // The reserved game's id travels in the query.
        assertTrue(api.lastRequest().query.contains("gameId=913"))
    }

    @Test
    fun anUninstalledGameTurnsBackToDownload() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = screen.get()
        // the game was installed from the box, and its download row says so
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.xianxia914" })
        // The row is seeded through the same manager the test later queries for game 914.
        DownloadEntityManager.getInstance(activity).addTask(DownloadEntity().apply {
            gameId = 914; key = "k914"; status = 3; packageName = "com.example.xianxia914"
        })
        val button = DownloadButton(activity)
        activity.setContentView(button)
        // The bound entity sets no status; the status 3 asserted next matches the seeded row.
        button.bind(DownloadEntity().apply { gameId = 914; packageName = "com.example.xianxia914" }, null, 0) { _, _, _ -> }
        assertEquals(3, DownloadButton.getEntity(button).status)

        // the user uninstalls it and comes back to the screen
        shadowOf(activity.packageManager).removePackage("com.example.xianxia914")
        // Pausing and then resuming replays the return to the screen; the test then waits for game
        // 914's row to be removed.
        screen.pause().resume()
        ApiStubRule.idleUntil { DownloadEntityManager.getInstance(activity).findByGameId(914) == null }

        // Once the row is gone, the button's entity must report status 0.
        assertEquals(0, DownloadButton.getEntity(button).status)
    }
}
