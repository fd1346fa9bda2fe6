package com.cylara.acsdk.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.adapter.AcsInputEx;

/**
 * EditText whose typing goes to the remote side through AcsInputEx. Growth sends the added text,
 * and any shrink is reported as KEYCODE_DEL. textLength holds the last seen length.
 */
public class SoftInputView extends EditText implements View.OnKeyListener, TextWatcher {
    public int textLength;

    public SoftInputView(Context context) {
        super(context);
    }

    public SoftInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setOnKeyListener(this);
        addTextChangedListener(this);
        // Listeners are added on attach and removed on detach, so reattaching never registers them
        // twice.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
    }

    @Override
    public void onDetachedFromWindow() {
        setOnKeyListener(null);
        removeTextChangedListener(this);;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        onKeyPressed(keyCode);
        return true;
    }

    public void onKeyPressed(int keyCode) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only length is compared. A shrink sends one DEL per replaced char and then any new chars,
        // and an equal-length replacement sends nothing. Example: "ab" to "abc" gives start 2, before 0,
        // count 1, so "c" is sent.
        int length = s.length();
        if (length > textLength) {
            this.textLength = length;
            sendText(before == 0 ? s.subSequence(start, start + count) : s.subSequence(start + before, start + count));
        } else if (length < textLength) {
            this.textLength = length;
            for (int i = 0; i < before; i++) {
                onKeyPressed(KeyEvent.KEYCODE_DEL);
            }
            if (count > 0) {
                sendText(s.subSequence(start, start + count));
            }
        }
    }

    public void sendText(CharSequence input) {
        String text = input.toString();
        AcsInputEx.sendTextInput(text);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
        if (visibility == View.VISIBLE) {
            // Clearing the text also runs onTextChanged. If textLength was above 0, one DEL per
            // char is sent and textLength becomes 0.
            setText("");
            showKeyboard();
        } else {
            hideKeyboard();
        }
    }

    public final void hideKeyboard() {
        // getContext() must be an Activity, or the cast throws.
        SoftInputView.hideSoftInput((Activity)getContext(), this);
    }

    public final void showKeyboard() {
        showSoftInput((Activity)getContext(), this);
    }

    public void toggleVisibility() {
        setShown(getVisibility() == View.GONE);
    }

    /**
     * Returns `true` if the soft keyboard is visible
     */
    public static boolean isSoftInputShown(Activity activity) {
        return isKeyboardVisible(activity.getWindow().getDecorView());
    }

    /**
     * Returns `true` if the soft keyboard is visible
     */
    public static boolean isKeyboardVisible(View rootView) {
        int rootViewHeight = rootView.getHeight();
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The keyboard counts as shown when the visible frame ends above two thirds of the root
        // height. Example: with a root of 1800, it is shown when bottom is below 1200.
        return rootViewHeight * 2/3 > r.bottom;
    }

    /**
     * Displays the soft keyboard for the given view.
     */
    public static void showSoftInput(Activity activity, View view) {
        // Simulate a touch on the view first to show the keyboard.
        if (!isSoftInputShown(activity)) {
            // A synthetic tap is tried first. InputMethodManager is used only if the keyboard is
            // still hidden afterwards.
            simulateTouch(view);
            if (!isSoftInputShown(activity)) {
                // The touch didn't show the keyboard, so call it the old fashioned way
                InputMethodManager jnm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                jnm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                jnm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    /**
     * Hides the soft keyboard associated with the given view.
     * If no view is specified, uses the current focus view.
     */
    public static void hideSoftInput(Activity activity, View fromView) {
        if (isSoftInputShown(activity)) {
            View view = fromView;
            if (view == null) {
                view = activity.getCurrentFocus();
            }
            if (view != null) {
                InputMethodManager immgr = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                immgr.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }
    }

    /**
     * Simulate a touch-down and touch-up event on the view
     */
    public static void simulateTouch(View view) {
        // getX/getY are offsets within the parent, yet the events are sent to the view itself with
        // those coordinates.
        float viewx = view.getX();
        float viewy = view.getY();

        // Simulate touch down and touch up events, giving us the
        // chance to fire the soft keyboard.
        long jdowntime = SystemClock.uptimeMillis();
        MotionEvent pdownevent =
                MotionEvent.obtain(jdowntime, jdowntime, MotionEvent.ACTION_DOWN, viewx, viewy, 0);
        view.dispatchTouchEvent(pdownevent);

        long juptime = SystemClock.uptimeMillis();
        MotionEvent puptevent =
                MotionEvent.obtain(juptime, juptime, MotionEvent.ACTION_UP, viewx, viewy, 0);
        view.dispatchTouchEvent(puptevent);
    }
}
