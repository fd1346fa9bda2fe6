/*
 * Plain holder of public, mutable settings for a floating button and its popup: size, offsets,
 * margins and size limits, labels, quality level, timeout and icons, plus a listener told of view
 * clicks and popup actions.
 */
package com.sq.sdk.cloudgame;

import android.view.View;
import android.widget.PopupWindow;

public class FloatUIConfig {
    public FloatListener listener;

    public int iconSize;
    public int[] offsets;
    public boolean showFloat;
    public boolean draggable;
    public int gravity;
    public int displayMode;

    /**
     * The only field with a default; the rest start at zero, false or null.
     */
    public FloatStyle style = FloatStyle.PHONE;

    public String[] labels;
    public ICloudSdkApi.QualityLevel qualityLevel;

    public int timeout;
    public int[] dimens;
    public int orientation;

    public int[] margins;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int barHeight;
    /**
     * Layout of the float menu's buttons; 0 keeps the default menu.
     */
    public int menuLayout;
    /**
     * Icons of the float button's states.
     */
    public int[] iconResources;

    public enum FloatStyle {
        DEFAULT,
        PHONE,
        GAME;

        private FloatStyle() {
        }
    }

    public interface FloatListener {
        void onViewClick(View view);

        void onPopupAction(PopupWindow popupWindow, View view);
    }
}
