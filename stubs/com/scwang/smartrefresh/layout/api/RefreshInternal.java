// Stand-in for SmartRefreshLayout v1: what the layout asks of a header or footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    View getView();

    /** Called on every move of the header/footer; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when a refresh or load ends; returns how long (ms) the finished state stays shown. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** colors[0] is the background, colors[1] (if given) the text/accent colour. */
    void setPrimaryColors(int... colors);
}
