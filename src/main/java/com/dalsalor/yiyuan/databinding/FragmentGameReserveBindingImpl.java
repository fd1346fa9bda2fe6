/*
 * Concrete binding for the reserve-list screen: it maps four id-only views and one untagged empty
 * view into a six-slot array and tracks pending work in a dirty-flag word. Of the bindable values,
 * only the empty flag reaches the views, by passing it with the empty view to a shared visibility
 * adapter. The title is stored without causing a rebind, and setEmptyState turns any value into
 * that flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGameReserveBindingImpl extends FragmentGameReserveBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.top_bg, 2);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.top_space, 3);
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 4);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.view_loading, 5);
    }
    // views
    @NonNull
    public final com.dalsalor.common.view.EmptyView mboundView1;

    public FragmentGameReserveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentGameReserveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.legacy.widget.Space) bindings[3]
            , (com.dalsalor.yiyuan.custom.LoadinIMG) bindings[5]
            );
        this.rootContainer.setTag(null);
        // Slot 1 has no id entry; it is the one view updated by executeBindings.
        this.mboundView1 = (com.dalsalor.common.view.EmptyView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the two mapped flags and marks a full invalidation; it falls
                // inside the 0x6 mask, so the next bind applies visibility.
                mDirtyFlags = 0x4L;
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
        if (59 == variableId) {
            setTitle((String) variable);
        }
        else if (33 == variableId) {
            // Unboxes a Boolean; a null value throws NullPointerException.
            setEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no flag is raised and no rebind is requested, and executeBindings never reads
     * mTitle.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean empty = mEmpty;
        // 0x6 covers the empty bit 0x2 and the invalidation bit 0x4. Example: after setEmpty(true)
        // the flags are 0x2, 0x2 & 0x6 is nonzero, and the adapter gets the empty view with true.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView1, empty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): empty
    flag mapping end*/

    @Override
    public void setEmptyState(@Nullable java.lang.Object EmptyState) {
        this.mEmptyState = EmptyState;
        // Only Boolean.TRUE maps to true; null, false or a value of any other type, such as the
        // string "true", sets empty to false.
        setEmpty(Boolean.TRUE.equals(EmptyState));
    }
}
