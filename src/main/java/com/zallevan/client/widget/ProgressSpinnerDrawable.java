package com.zallevan.client.widget;

import android.content.Context;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Indeterminate ring spinner for the simple loading view, drawn in a single colour.
 */
public class ProgressSpinnerDrawable extends CircularProgressDrawable {

    public ProgressSpinnerDrawable(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setColorSchemeColors(color);
    }
}
