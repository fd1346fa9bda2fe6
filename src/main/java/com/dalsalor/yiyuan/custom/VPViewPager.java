/*
 * ViewPager whose canScrollHorizontally returns false for both directions, so any caller asking
 * whether it can scroll sideways is told no.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class VPViewPager extends ViewPager {
    public VPViewPager(Context context) {
        super(context);
    }

    public VPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 始终报告不能横向滚动
     *
     * @param direction
     * @return
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

}
