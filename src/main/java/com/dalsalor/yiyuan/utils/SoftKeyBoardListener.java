/*
 * Detects the soft keyboard being shown or hidden from changes in the window's visible frame
 * height, checked on every global layout pass of the decor view. The first pass stores a baseline
 * height. A shrink of more than 200 px is reported as shown and a growth of more than 200 px as
 * hidden, each with the difference, and the baseline then moves to the new height. Changes of 200
 * px or less are ignored and leave the baseline as it was.
 */
package com.dalsalor.yiyuan.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    public View decorView;
    public int previousHeight;
    public OnKeyboardChangeListener listener;

    public static void attach(Activity activity,OnKeyboardChangeListener listener){

        // The instance stays reachable through the layout listener it registers, and nothing here
        // removes that listener.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);

        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }

    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currentHeight = rect.height();
                System.out.println(currentHeight+"");
                // Zero marks the baseline as unset, so the first layout pass only records the
                // height.
                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                }

                if (previousHeight == currentHeight) {
                    return;
                }
                // For example, going from 2000 to 1200 px is a drop of 800 > 200, so
                // onKeyboardShown(800) is called.
                if (previousHeight - currentHeight > 200) {
                    // The listener is set only after the constructor registers the observer, so a
                    // layout pass in between finds it null.
                    if (listener != null) {
                        listener.onKeyboardShown(previousHeight - currentHeight);
                    }
                    previousHeight = currentHeight;
                    return;
                }

                // Going back from 1200 to 2000 px is a rise of 800, so onKeyboardHidden(800) is
                // called.
                if (currentHeight - previousHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(currentHeight - previousHeight);
                    }
                    previousHeight = currentHeight;
                }

            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardChangeListener{
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }
}
