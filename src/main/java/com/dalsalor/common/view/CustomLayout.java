/*
 * A FrameLayout with no behavior of its own; its three constructors only pass through, so it lays
 * out children exactly like FrameLayout.
 */
package com.dalsalor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 标题栏容器
 */
public class CustomLayout extends FrameLayout {

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
