/*
 * Wraps the choiceness item layout, whose root includes sort_item_common_layout, and forwards
 * binding work to that nested binding. The constructor maps two slots, passes slot 1 (the include)
 * to the base class as a watched field, links it with setContainedBinding and calls invalidateAll.
 * Invalidation, pending checks and the lifecycle owner are all passed down to the included
 * binding. executeBindings runs the nested binding's pending work rather than setting any view
 * here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class FragmentChoicenessItemBindingImpl extends FragmentChoicenessItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 2 matches the two slots. setIncludes at index 0 says the root view holds one include
        // of sort_item_common_layout, which lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"sort_item_common_layout"},
            new int[] {1},
            new int[] {R.layout.sort_item_common_layout});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentChoicenessItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 the included binding; no views are mapped by id, so
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentChoicenessItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is the included binding, which onFieldChange routes to
        // onCommonLayoutChanged.
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.databinding.SortItemCommonLayoutBinding) bindings[1]
            );
        // Makes the included binding send its rebind requests to this binding, so the whole item
        // refreshes together.
        setContainedBinding(this.includeChoicenessLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so a full refresh reaches its views and not just this root.
        includeChoicenessLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (includeChoicenessLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing, so every variable appears accepted.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        includeChoicenessLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; any other index falls through to
                // false.
                return onCommonLayoutChanged((com.dalsalor.yiyuan.databinding.SortItemCommonLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onCommonLayoutChanged(com.dalsalor.yiyuan.databinding.SortItemCommonLayoutBinding CommonLayout, int fieldId) {
        // 0 signals that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks bit 0x1. Any other fieldId returns false and leaves the flags
                    // unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits are dropped together because neither leads to separate work in this class.
            mDirtyFlags = 0;
        }
        // ChoicenessViewHolder sets the included layout's variables; the only work is to run its
        // pending bindings.
        executeBindingsOn(includeChoicenessLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
