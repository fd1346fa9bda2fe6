/*
 * Checks that DiscoverDetailActivity.start opens a page that loads discover/gameList and shows the
 * answered games in rv_game_list. A bare host activity calls start, and the intent it fires is
 * caught and used to build the detail page.
 */
package com.dalsalor.yiyuan.main.classify

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubRule
import apistub.withText
import com.dalsalor.yiyuan.app.BTApp
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A discover card's "more" opens its detail page, whose rows show the card's games. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class DiscoverDetailActivityTest {

    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    @Test
    fun theDetailPageShowsTheCardsGames() {
        api.answer("discover/gameList.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":[" +
            "{\"gameId\":1001,\"gameName\":\"星海远航\",\"gameNamePrefix\":\"星海远航\",\"gameIcon\":\"http://127.0.0.1:9/i.png\",\"status\":1}]}}")
        // A plain AppCompatActivity is enough as the caller, because the test only needs the
        // intent that start fires.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DiscoverDetailActivity.start(host, "本周热玩", 1, "card-3")
        // Building the page from nextStartedActivity hands it exactly the extras that start
        // packed.
        val page = Robolectric.buildActivity(DiscoverDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val rows = page.findViewById<RecyclerView>(R.id.rv_game_list)
        // withText stays null until a row holding the game name is in the list, so the wait covers
        // both the network answer and the list filling in.
        ApiStubRule.idleUntil { rows.withText("星海远航") != null }
        assertNotNull(rows.withText("星海远航"))
    }
}
