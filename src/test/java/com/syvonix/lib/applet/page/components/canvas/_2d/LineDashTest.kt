/*
 * Checks that Canvas2DView's drawing context accepts an empty dash list after a dashed one and
 * still draws. The test has no assertion: it passes when queuing the events and drawing them onto
 * a bitmap throw nothing.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import org.json.JSONArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** setLineDash with an empty list returns the canvas to solid lines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LineDashTest {

    @Test
    fun anEmptyDashListIsDrawn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = Canvas2DView(activity).canvasContext

        // The first event sets a 4-on, 2-off dash at offset 0, and the second sets an empty list
        // at offset 0.
        context.newDrawEvent(JSONArray("""[{"method":"setLineDash","data":[[4,2],0]},{"method":"setLineDash","data":[[],0]}]"""), false)
        // Draws onto a small 10 by 10 bitmap so the queued events are actually applied.
        context.onDraw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
    }
}
