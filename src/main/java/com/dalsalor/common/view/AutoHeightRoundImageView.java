/*
 * Rounded image view that, after its first layout, sets its height equal to its width.
 */
package com.dalsalor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 自动设置高度的圆角imageview
 */
public class AutoHeightRoundImageView extends RoundImageView {

    public AutoHeightRoundImageView(Context context) {
        super(context);
        init();
    }

    public AutoHeightRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener fires once. The setLayoutParams below triggers
                // another layout pass that would otherwise call it again.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int measuredWidth = getWidth();

                ViewGroup.LayoutParams params = getLayoutParams();
                // Copied once, so a later width change does not resize it. For example, a width of
                // 240 px gives a height of 240 px.
                params.height = measuredWidth;
                setLayoutParams(params);
            }
        });
    }
}
