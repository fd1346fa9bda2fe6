package com.zallevan.client.widget

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import com.cylara.acsdk.core.Slot
import com.cylara.utils.BSLog
import com.dalsalor.yiyuan.app.BTApp
import com.sq.sdk.cloudgame.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The cloud player's widgets on plain input: the member list of an anchor on a new major version,
 * the loading screen without fast launch, and a gif set after the view was laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BTApp::class)
class CloudWidgetsTest {

    private val host: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun installLogger() {
        // The player screen installs the cloud code's logger before any of these widgets is used.
        BSLog.installDefaultLogger()
    }

    private fun show(view: View) {
        host.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAnchorOnVersion3CountsAsNewSoItsMemberListIsDrawn() {
        val layout = AuthLayout(host)
        val list = LinearLayout(host)
        layout.init(Handler(Looper.getMainLooper()), list, Slot().apply { userId = "2"; token = "b" }, ArrayMap())
        val members = """[{"admin":true,"version":"3.0.0","token":"a","uid":1},{"token":"b","uid":2}]"""

        // The old-format message of a new anchor is left to the new format...
        layout.addUsersOld(JSONObject("""{"data":$members}"""))
        assertEquals(0, list.childCount)
        // ...which draws both members.
        layout.addUsers(JSONObject("""{"members":$members}"""))
        assertEquals(2, list.childCount)
    }

    @Test
    fun withoutFastLaunchTheLoadingScreenStaysForItsStartDuration() {
        val loading = CloudAppLoadingView(host)
        show(loading)
        loading.setFastLaunch(false)
        loading.startLoading()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.VISIBLE, loading.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.GONE, loading.visibility)

        val blur = CloudAppBlurLoadingView(host)
        show(blur)
        blur.setFastLaunch(false)
        blur.startLoading()
        // The spinner repeats forever, which makes the test clock leap; it plays no part here.
        blur.rotationAnimator.cancel()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.VISIBLE, blur.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.GONE, blur.visibility)
    }

    @Test
    fun aGifSetAfterLayoutIsMeasuredAgain() {
        val gif = GifView(host)
        show(gif)
        assertFalse(gif.isLayoutRequested)

        gif.setGif(R.drawable.loading_background)
        assertTrue(gif.isLayoutRequested)
    }
}
