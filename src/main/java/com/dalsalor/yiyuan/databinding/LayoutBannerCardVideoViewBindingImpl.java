/*
 * Implements LayoutBannerCardVideoViewBinding for a layout with no expressions: the constructor
 * maps three views and queues one bind, and executeBindings only clears the single dirty flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class LayoutBannerCardVideoViewBindingImpl extends LayoutBannerCardVideoViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // pv and container are found by id into slots 1 and 2; slot 0 is the root FrameLayout,
        // whose tag the constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pv, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * All bits stay set until invalidateAll narrows the mask to 1L, so hasPendingBindings is true
     * from construction until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutBannerCardVideoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutBannerCardVideoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0], (com.dalsalor.yiyuan.custom.dkplayer.component.PreCardBgView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the count passed up is 0, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into views, so a rebind just clears the flag, which makes
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
