/*
 * Forwards every scroll position change of this NestedScrollView to a single listener, and also
 * reports when a vertical scroll lands at the top or bottom edge.
 */
package com.dalsalor.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动位置的 NestedScrollView
 */
public class ObservableScrollView extends NestedScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy);

        /**
         * 滚动到顶部（true）或底部（false）
         */
        void onScrollEdge(boolean left);
    }

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener == null) {
            return;
        }
        scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        // Edge checks run only for vertical movement. At the top canScrollVertically(-1) is false
        // and onScrollEdge gets true. At the end upward scrolling is still possible but downward
        // is not, so it gets false. Content shorter than the view cannot scroll either way and
        // reports only true.
        if (y != oldy) {
            if (!canScrollVertically(-1)) {
                scrollViewListener.onScrollEdge(true);
            } else if (!canScrollVertically(1)) {
                scrollViewListener.onScrollEdge(false);
            }
        }
    }
}
