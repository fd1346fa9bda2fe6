/*
 * Implements the indicator binding by setting the background of its LinearLayout root from
 * mIndicatorSelected. setIndicatorSelected stores the flag and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. Either bit makes executeBindings, run after requestRebind, reapply
 * the background. Every read and write of the dirty word happens under a lock on this binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class LayoutGameInfoIndeicatorBindingImpl extends LayoutGameInfoIndeicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public LayoutGameInfoIndeicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 1 maps the root alone, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutGameInfoIndeicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, separate from the setter's 0x1. Assigning it drops a
            // pending 0x1, but no update is lost because 0x2 alone still passes the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The flag is set only through its typed setter, so setVariable returns false for every
        // id.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setIndicatorSelected(@Nullable boolean IndicatorSelected) {
        this.mIndicatorSelected = IndicatorSelected;
        synchronized(this) {
            // OR keeps any pending 0x2. No notifyPropertyChanged follows, so property-change
            // listeners are not told of the new value.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under one lock means a setter that runs during the pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setIndicatorSelected(true) from a clean state the flags are 0x1, and 0x1
        // & 0x3 = 0x1, so the background is reapplied. A pass with flags 0 leaves the view as it
        // is.
        if ((dirtyFlags & 0x3L) != 0) {
            // The selected page's mark is orange, the others grey.
            this.mboundView0.setBackgroundColor(mIndicatorSelected ? 0xFFFF5F1C : 0xFFDDDDDD);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
