/*
 * Loading view that uses the custom_view_loading layout in place of the default one, keeps the
 * rest of CloudPlayLoadingView's behaviour, and paints an opaque white background.
 */
package com.sq.sdk.cloudgame.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sq.sdk.cloudgame.R;

public class LoadingView extends CloudPlayLoadingView {

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the super constructor has finished, so it sets the background last during
        // construction.
        applyBackground(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.custom_view_loading;
    }

    public void applyBackground(Context context) {
        // ARGB with full alpha, so the background fully covers whatever lies beneath.
        setBackgroundColor(0xFFFFFFFF);
    }

}
