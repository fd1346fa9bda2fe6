/*
 * Implements the gift list binding. The constructor takes five views from mapBindings.
 * setTabVisible, or setVariable with id 181, stores the flag, sets a dirty bit and requests a
 * rebind. executeBindings then applies tabVisible to tabLayout through the shared visibility
 * adapter; tabLayout is the only view driven by an expression.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norteria.kapaiougdt00.R;

public class FragmentGiftListBindingImpl extends FragmentGiftListBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 2 to 4; slot 0 is the root and slot 1 the tab layout, both
        // found by their binding tags.
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.fresh, 3);
        // The recyclerView id is taken from the com.game.sdk R class rather than the app's own.
        sViewsWithIds.put(com.game.sdk.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks tabVisible as changed and 0x2 marks a full invalidate. Starting at -1 keeps
     * pending state true until the first bind.
     */
    public long mDirtyFlags = -1L;

    public FragmentGiftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentGiftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dalsalor.yiyuan.custom.tabs.TabLayout) bindings[1]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (181 == variableId) {
            // The cast unboxes the argument, so a null or non-Boolean value throws here.
            setTabVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabVisible(boolean TabVisible) {
        // The field is set before the dirty bit, so the next executeBindings reads the new value.
        this.mTabVisible = TabVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so concurrent setters schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tabVisible = mTabVisible;

        // Runs on a new value or a full invalidate; before any setter call, tabVisible is false.
        if ((dirtyFlags & 0x3L) != 0) {

                    com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tabLayout, tabVisible);
        }
    }
}
