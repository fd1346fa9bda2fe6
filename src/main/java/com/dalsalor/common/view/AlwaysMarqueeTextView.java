/*
 * Text view whose marquee scrolling does not depend on real focus.
 */
package com.dalsalor.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一直滚动的textview
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * TextView runs a marquee only while focused or selected. Always answering true keeps it
     * scrolling when another view holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
