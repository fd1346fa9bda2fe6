/*
 * Declares notch handling for an Activity: a boolean check, cutout rectangles delivered through a
 * RectsCallback, and an adapt step. NotchResult pairs a hasNotch flag with a list of Rects.
 */
package com.zallevan.client.utils.notch;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

public interface NotchScreen {

    class NotchResult{
        public boolean hasNotch;
        public List<Rect> rects;
    }

    public interface ResultCallback{
        void onResult(NotchResult result);
    }

    public interface RectsCallback{
        void onRects(List<Rect> rects);
    }

    boolean checkNotch(Activity activity);

    void getNotchRects(Activity activity, RectsCallback callback);

    void adaptNotch(Activity activity);
}
