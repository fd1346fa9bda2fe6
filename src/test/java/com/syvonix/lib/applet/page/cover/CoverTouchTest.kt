/*
 * Builds a resumed activity whose content is a FrameLayout, places a label cover and an image
 * cover in it with the same position, and checks that a tap on each cover hands that very cover to
 * the shared listener. The listener only stores what it receives in touched, so assertSame checks
 * identity, not equality. After each cover is built, the main looper is idled so any work queued
 * on it during construction runs before the tap.
 */
package com.syvonix.lib.applet.page.cover

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import apistub.tap
import com.syvonix.lib.applet.page.components.cover.Cover
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.page.components.coverview.model.Label
import com.syvonix.lib.applet.page.components.coverview.model.Position
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tap on a text or image cover reaches the touch listener the cover was made with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverTouchTest {

    /**
     * setup() runs create, start and resume, so the covers are added to a live activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Set as the content view so the covers added to it are part of the activity's window.
     */
    private val parent = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * Stays null if no tap reaches the listener, which makes assertSame fail.
     */
    private var touched: Cover<out CoverAdapter>? = null
    private val listener = Cover.CoverTouchListener { cover, _ -> touched = cover }

    /**
     * A fresh CoverParams on each call, so the label set by one test cannot carry over to the
     * other; the cover is 100 by 40 at (10, 10).
     */
    private fun params() = CoverParams(viewId = "1", position = Position(left = 10f, top = 10f, width = 100f, height = 40f))

    @Test
    fun tapOnALabelCoverIsReported() {
        val cover = CoverLabelView(activity, parent, params().apply { label = Label(content = "Go") }, null, listener)
        shadowOf(Looper.getMainLooper()).idle()

        cover.tap()

        assertSame(cover, touched)
    }

    @Test
    fun tapOnAnImageCoverIsReported() {
        // No label here; the last argument is passed as null.
        val cover = CoverImageView(activity, parent, params(), null, listener, null)
        shadowOf(Looper.getMainLooper()).idle()

        cover.tap()

        assertSame(cover, touched)
    }
}
