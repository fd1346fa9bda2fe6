/*
 * Builds a FinAppHomeActivity without starting it, gives it an applet info and container by hand,
 * and takes the PageCore of a new PageView for pages/index/index. A TextAreaEditor is bound to
 * that core and its textAreasLayout. One test lets the editor create a focused textarea from JSON
 * and then reports a keyboard height. The other builds and focuses the edit text itself, with the
 * confirm bar on, and reports two heights. Results are read from the layout's visibility and from
 * the last script run on the page's WebView.
 */
package com.syvonix.lib.applet.page.editor

import android.app.Application
import android.view.View
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.AppletContainer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.PageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A focused textarea with a confirm bar follows the keyboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextEditorTest {

    /**
     * Only get(), so no lifecycle callback runs; init assigns the activity's applet fields
     * directly.
     */
    private val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java).get()
    private val pageCore: PageCore
    private val editor: TextAreaEditor

    init {
        val info = FinAppInfo("applet1")
        val finAppConfig = FinAppConfig.Builder().build()
        // Both fields are assigned before the PageView is built from this activity.
        activity.mFinAppInfo = info
        activity.finAppletContainer = AppletContainer(activity, info, finAppConfig)
        pageCore = PageView(activity, "pages/index/index", finAppConfig,
            AppConfig("applet1", "store1", "1.0.0", null), null, null, null, null, "applet1").currentPageCore
        editor = TextAreaEditor(activity, pageCore, pageCore.textAreasLayout)
    }

    @Test
    fun aFocusedTextareaKeepsItsFocusAndShowsWhenTheKeyboardOpens() {
        // The JSON asks for input 7 with focus, so the new edit text must already hold focus
        // before any keyboard event.
        editor.createEditor(InputEditText.EditorType.TEXTAREA, """{"inputId":7,"focus":true}""", null)
        assertTrue(editor.editText.hasFocus())

        // A 600 px keyboard opening over the focused textarea.
        editor.onKeyboardHeightChanged(600)

        assertEquals(View.VISIBLE, pageCore.textAreasLayout.visibility)
    }

    @Test
    fun aNewKeyboardHeightIsSentToThePage() {
        // Sets up the editor by hand instead of through createEditor: confirm bar on, a textarea
        // with id 7 added to the layout and focused.
        editor.showConfirmBar = true
        editor.editText = InputEditText(activity, 7L, InputEditText.EditorType.TEXTAREA)
        pageCore.textAreasLayout.addView(editor.editText)
        editor.editText.requestFocus()
        editor.onKeyboardHeightChanged(600)
        // The second height differs from the first, so it is a change of height rather than a
        // repeat.
        editor.onKeyboardHeightChanged(800)

        // lastEvaluatedJavascript holds only the most recent script, so the height event must be
        // the last script run after the 800 report.
        val js = shadowOf(pageCore.pageWebView).lastEvaluatedJavascript
        // The script is the failure message, so a mismatch shows what was sent instead.
        assertTrue("$js", js != null && js.contains("custom_event_onkeyboardheightchange"))
    }
}
