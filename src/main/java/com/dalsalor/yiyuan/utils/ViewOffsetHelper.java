/*
 * Moves a view away from its laid-out position by a stored offset. After each layout, onViewLayout
 * records the base position, then applyOffset shifts the view so it sits topOffset and leftOffset
 * away from that base.
 */
package com.dalsalor.yiyuan.utils;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int topOffset;
    public int leftOffset;

    public boolean allowTop = true;
    public boolean allowLeft = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        // Grab the original offsets
        this.layoutTop = view.getTop();
        this.layoutLeft = view.getLeft();
    }


    public void applyOffset() {
        // Subtracts the displacement already applied so repeated calls do not add up. With
        // layoutTop 100, a current top of 110 and topOffset 30, the view moves by 20 to 130.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }

    public int getLayoutTop() {
        return layoutTop;
    }


    /**
     * Returns true only when top offsets are allowed and the value actually changed, in which case
     * the offset is applied at once.
     */
    public boolean setTopOffset(int offset) {
        if (allowTop && this.topOffset != offset) {
            this.topOffset = offset;
            applyOffset();
            return true;
        }
        return false;
    }

}
