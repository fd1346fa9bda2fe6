// Stand-in for SmartRefreshLayout v1 TwoLevelHeader: a full-size header that stays behind the
// content (the "second floor") and hands the refresh callbacks to the RefreshInternal view it holds.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class TwoLevelHeader extends InternalAbstract implements RefreshHeader {

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private RefreshInternal innerHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshInternal) return (RefreshInternal) child;
        }
        return null;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        RefreshInternal inner = innerHeader();
        if (inner != null) inner.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        RefreshInternal inner = innerHeader();
        return inner != null ? inner.onFinish(refreshLayout, success) : 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        RefreshInternal inner = innerHeader();
        if (inner != null) inner.onStateChanged(refreshLayout, oldState, newState);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        RefreshInternal inner = innerHeader();
        if (inner != null) inner.setPrimaryColors(colors);
    }
}
