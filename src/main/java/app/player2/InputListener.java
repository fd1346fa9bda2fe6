/*
 * Receives touch and key events from a view, each returning a boolean to the caller.
 */
package app.player2;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public interface InputListener {
    boolean onTouch(View view, MotionEvent event);

    boolean onKey(View view, KeyEvent event);
}
