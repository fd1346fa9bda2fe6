/*
 * Drives four of the app's custom views inside a bare AppCompatActivity and checks how they behave
 * after a data change or a touch. show() makes a view the activity's content and drains the main
 * looper, so the view is attached and laid out before the test acts on it. Steps that schedule
 * work idle the looper again, sometimes for a set span of looper time, so that scheduled flips,
 * scrolls and layouts can run.
 */
package com.dalsalor.yiyuan.custom

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistub.tap
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.bean.game.DownUserInfo
import com.dalsalor.yiyuan.custom.gameinfo.LoopScrollAvatar
import com.dalsalor.yiyuan.custom.guide.GuideLayout
import com.tencent.mmkv.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Custom views driven on plain data: the emoji grid's magnifier during a slide, the ad marquee
 * going from several ads to one, the avatar loop given a shorter list, and the guide overlay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class, shadows = [ShadowMMKV::class])
class CustomViewsTest {

    /**
     * JUnit creates a fresh class instance for each test method, so every test gets its own
     * activity.
     */
    private val host: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(view: View) {
        host.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Idling the main looper runs the layout and anything posted by setContentView, so
        // children have positions and sizes when show returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSlideOntoAnItemWaitingForLayoutKeepsTheMagnifierOnItsEmoji() {
        val grid = EmojiRecyclerView(host)
        // Eight beans with ids 1 to 8 give the grid at least two children to slide between.
        val emojis = (1..8).map { NetworkEmojiBean(id = it, name = "e$it", tabId = 1, url = "https://img.example.com/$it.png") }
        grid.updateNetworkEmojis(emojis, 0, true)
        show(grid)
        // Selecting child 0 opens the magnifier at adapter position 0, which the next line
        // confirms.
        grid.onNetworkEmojiSelected(emojis[0], 0, grid.getChildAt(0))
        assertEquals(0, grid.currentPopupPosition)

        // The list is refreshed while the finger is still down: until the next layout its rows have
        // no adapter position.
        grid.updateNetworkEmojis(emojis, 0, true)
        // Child 1 is the neighbour the finger slides onto. Its left, top and size are in grid
        // coordinates, so the event lands on its centre.
        val next = grid.getChildAt(1)
        val time = SystemClock.uptimeMillis()
        val move = MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, next.left + next.width / 2f, next.top + next.height / 2f, 0)
        grid.handleTouchMove(move)
        move.recycle()

        // The popup position stays 0 and the magnifier stays open: a row without an adapter
        // position must neither move the magnifier onto another emoji nor close it.
        assertEquals(0, grid.currentPopupPosition)
        assertTrue(grid.magnifier.isShowing)
    }

    @Test
    fun aMarqueeRestartedWithOneAdStopsFlippingAndReportsItOnce() {
        // Any is enough for the type parameter, since only AdvertBean items are given.
        val marquee = ImageMarqueeView<Any>(host)
        val reported = mutableListOf<Int>()
        // Collects the id passed on each call of the track listener, so both the last id and the
        // number of calls can be checked.
        marquee.setTrackListener { _, id -> reported.add(id) }
        show(marquee)
        marquee.setData(arrayListOf(AdvertBean(id = 1, advertTitle = "一"), AdvertBean(id = 2, advertTitle = "二")), false)
        marquee.startFlippingWithDefaults()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(marquee.isFlipping)

        // Two ads are replaced by one and flipping is restarted, which the marquee is expected to
        // stop for a single item.
        marquee.setData(arrayListOf(AdvertBean(id = 3, advertTitle = "三")), false)
        marquee.startFlippingWithDefaults()
        shadowOf(Looper.getMainLooper()).idle()
        // The wait below lasts four flip intervals, long enough for several flips if flipping had
        // continued. The report count must not grow past this value.
        val before = reported.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(marquee.flipInterval * 4L))

        assertFalse(marquee.isFlipping)
        // The last report is ad 3, the single new ad.
        assertEquals(3, reported.last())
        assertEquals(before, reported.size)
    }

    @Test
    fun anAvatarLoopGivenAShorterListShowsItsAvatars() {
        val loop = LoopScrollAvatar(host)
        show(loop)
        // Five avatars first, then one second of looper time for auto-scrolling before the child
        // count is taken.
        loop.setLooperImageList(ArrayList((1..5).map { DownUserInfo(nickname = "u$it", headImg = "https://img.example.com/u$it.png") }))
        loop.startAutoScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val shown = loop.childCount

        loop.setLooperImageList(arrayListOf(DownUserInfo(nickname = "a", headImg = "https://img.example.com/a.png"), DownUserInfo(nickname = "b", headImg = "https://img.example.com/b.png")))

        // The expected count is derived from the earlier child count, so it holds however many
        // children the five-item list laid out.
        assertEquals(shown + 3, loop.childCount)
    }

    @Test
    fun theGuideOverlayTakesTheTouchesMeantForTheScreenUnderIt() {
        val screen = FrameLayout(host)
        val button = TextView(host).apply { text = "开始游戏" }
        var clicks = 0
        button.setOnClickListener { clicks++ }
        // The button fills the top-left 200 by 100 pixels. The overlay is added after it, so
        // across the whole frame it is above the button for drawing and for touch dispatch.
        screen.addView(button, FrameLayout.LayoutParams(200, 100))
        screen.addView(GuideLayout(host), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        show(screen)

        button.tap()

        // FrameLayout offers a touch to its later children first. Zero clicks shows the overlay
        // kept the touch aimed at the button.
        assertEquals(0, clicks)
    }
}
