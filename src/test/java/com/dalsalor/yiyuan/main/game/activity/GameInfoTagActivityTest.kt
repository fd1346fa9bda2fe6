/*
 * Tests the tag screen and the rank-tag screen, both started from a plain host activity against
 * stubbed game-page replies. openRowOf launches a screen through its start function, waits for the
 * stubbed game's row, taps it and returns the detail intent the tap started. A further test fills
 * the rank list with 40 games with differing tag counts and scrolls it step by step. It checks
 * that rows reused for other games show only their own tags.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubRule
import apistub.withText
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.GameInfoRankTagGameItemBinding
import com.dalsalor.yiyuan.databinding.GameInfoTagGameItemBinding
import com.norteria.kapaiougdt00.R
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A game tag opens its tag screen or its rank-tag screen; each lists the tag's games and a row opens the game. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class GameInfoTagActivityTest {

    /**
     * A new stub server per test.
     */
    @get:Rule
    val api = ApiStubRule("app.api.base", "/appapi/")

    /**
     * One game as JSON, used as a template; the scroll test makes its 40 games by replacing the
     * id, the name and the empty tagList in it.
     */
    private val game = "{\"gameId\":1001,\"gameName\":\"星海远航\",\"gameNamePrefix\":\"星海远航\",\"iconUrl\":\"http://127.0.0.1:9/i.png\",\"status\":1,\"playersNum\":\"1200\",\"gameTag\":\"\",\"keyPoint\":\"\",\"tagList\":[],\"gameTagList\":[]}"

    @Test
    fun tagScreenListsTheTagsGamesAndOpensOne() {
        // The tag endpoint's page sits under "data", while the rank endpoint below uses
        // "dataPage".
        api.answer("category/tag/gamepage.json", "{\"code\":0,\"message\":\"\",\"data\":{\"pageNo\":1,\"totalPages\":1,\"result\":[$game]}}")
        // The returned intent must carry gameId 1001, the stubbed game's id.
        val game = openRowOf({ GameInfoTagActivity.start(it, "二次元", "t-9") }, GameInfoTagActivity::class.java)
        assertEquals(1001, game.getIntExtra("gameId", 0))
    }

    @Test
    fun rankTagScreenListsTheRankAndOpensOne() {
        api.answer("rankinglist/tag/gamepage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":[$game]}}")
        val game = openRowOf({ GameInfoTagRankActivity.start(it, "热门榜", "t-9") }, GameInfoTagRankActivity::class.java)
        assertEquals(1001, game.getIntExtra("gameId", 0))
    }

    @Test
    fun rankTagRowsScrolledIntoViewShowOnlyTheirOwnTags() {
        // Games 1..20 have two tags, the rest one or none in turn: rows scrolled in reuse rows that showed two.
        val games = (1..40).joinToString(",") { i ->
            val tags = if (i <= 20) "[\"动作\",\"冒险\"]" else if (i % 2 == 0) "[\"休闲\"]" else "[]"
            // For example, i = 22 gives gameId 2022, name 游戏22 and tagList ["休闲"], while i = 21
            // gives an empty tagList.
            game.replace("1001", "${2000 + i}").replace("星海远航", "游戏$i").replace("\"tagList\":[]", "\"tagList\":$tags")
        }
        api.answer("rankinglist/tag/gamepage.json", "{\"code\":0,\"message\":\"\",\"dataPage\":{\"pageNo\":1,\"totalPages\":1,\"result\":[$games]}}")
        // The start functions need an activity to start from; the started intent is then taken
        // from its shadow.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GameInfoTagRankActivity.start(host, "热门榜", "t-9")
        val screen = Robolectric.buildActivity(GameInfoTagRankActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_game_tag_list)
        // The first row shown means the page reply has been bound.
        ApiStubRule.idleUntil { list.withText("游戏1") != null }

        // Scrolled a quarter screen at a time, as a finger does, so rows leaving the top are reused below;
        // each shown row must show its own game's tags.
        var checked = 0
        // At most 200 steps, leaving early once the last game, 游戏40, is on screen.
        for (step in 0 until 200) {
            // A quarter of the list's height per step, so each step moves rows off the top to be
            // rebound below.
            list.scrollBy(0, list.height / 4)
            // Runs pending main-thread work so the scrolled rows are bound before they are read.
            shadowOf(Looper.getMainLooper()).idle()
            // Rows are reached through their data binding; any child that is not a rank-tag row is
            // dropped by the safe cast.
            for (row in (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? GameInfoRankTagGameItemBinding }) {
                val tags = row.mRankItem.tagList
                // Counts rows with fewer than two tags, the rows where a leftover second tag from
                // a reused row would show.
                if (tags.size < 2) checked++
                assertEquals(row.mRankItem.gameName, listOf(tags.getOrElse(0) { "" }, tags.getOrElse(1) { "" }),
                    listOf(row.tvTag1.text.toString(), row.tvTag2.text.toString()))
            }
            if (list.withText("游戏40") != null) break
        }
        // Proves the scroll actually reached the one-tag and no-tag games, so the loop did not
        // pass by checking only two-tag rows.
        assertEquals(true, checked > 0)
    }

    /** Opens the screen the way a tag does, waits for the game's row and taps it: returns the game detail's intent. */
    private fun openRowOf(start: (Activity) -> Unit, screenClass: Class<out Activity>): android.content.Intent {
        // A plain activity to start the screen from.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        start(host)
        val screen = Robolectric.buildActivity(screenClass, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_game_tag_list)
        ApiStubRule.idleUntil { list.withText("星海远航") != null }

        // The row is found from the text view holding the game name, then its binding is read from
        // the containing item view.
        val row = DataBindingUtil.getBinding<ViewDataBinding>(list.findContainingItemView(list.withText("星海远航")!!)!!)
        ((row as? GameInfoTagGameItemBinding)?.gameItemRoot ?: (row as GameInfoRankTagGameItemBinding).gameItemRoot).performClick()
        // The tap's intent is read from the tag screen's shadow, not started.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(GameInfoActivity::class.java.name, opened.component!!.className)
        return opened
    }
}
