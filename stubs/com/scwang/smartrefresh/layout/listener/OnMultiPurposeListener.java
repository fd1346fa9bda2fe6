// Stand-in for SmartRefreshLayout v1: one listener for refresh, load-more, state and header moves.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** header is null when the layout has no RefreshHeader (a plain RefreshInternal is shown). */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                        int headerHeight, int maxDragHeight);
}
