/*
 * Shows that KeyboardApi's showKeyboard reports success and leaves the soft input visible when it
 * was already shown. Robolectric's shadow InputMethodManager opens the keyboard beforehand and
 * reports its state afterwards.
 */
package com.syvonix.lib.applet.api.interaction

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A mini program's showKeyboard leaves a keyboard that is already open on the screen. */
@RunWith(RobolectricTestRunner::class)
class KeyboardApiTest {

    /**
     * Records only whether onSuccess ran.
     */
    private class Answer : ICallback {
        var succeeded = false
        override fun onSuccess(result: JSONObject?) {
            succeeded = true
        }
        override fun onFail(result: JSONObject?) {}
        override fun onCancel() {}
        override fun startActivity(intent: Intent?) {}
        override fun startActivityForResult(intent: Intent?, requestCode: Int) {}
    }

    @Test
    fun showKeyboardKeepsAnOpenKeyboardOpen() {
        // The activity is created but not set up, so no lifecycle has run; it serves only as a
        // context.
        val applet = Robolectric.buildActivity(FinAppHomeActivity::class.java).get()
        val keyboard = applet.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is opened first, so the call meets one that is already shown.
        keyboard.showSoftInput(View(applet), 0)
        val answer = Answer()

        KeyboardApi(applet).invoke("showKeyboard", JSONObject(), answer)

        assertTrue(answer.succeeded)
        // The shadow still reports the soft input as visible after the call.
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
    }
}
