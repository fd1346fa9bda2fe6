/*
 * Concrete binding for the topic root layout. The convenience constructor maps the root and two
 * id-tagged views into a three-slot array, and the second constructor unpacks them into the
 * parent's fields and its own rootLayout before calling invalidateAll. No variables are bound, so
 * executeBindings only clears the dirty flags.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentTopicFullRootBindingImpl extends FragmentTopicFullRootBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor unpacks these slots in reverse: slot 2 becomes the loading view and slot
        // 1 becomes the pager.
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.topic_view_pager, 1);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.topic_root_load_view, 2);
    }
    public long mDirtyFlags = -1L;

    public FragmentTopicFullRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentTopicFullRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dalsalor.yiyuan.custom.LoadingView) bindings[2]
                , (com.dalsalor.yiyuan.custom.VPViewPager) bindings[1]
        );
        // Slot 0 is the root view itself, kept here as a ConstraintLayout; the cast fails if the
        // layout's root has another type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
