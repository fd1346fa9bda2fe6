/*
 * Binds a list item layout whose only dynamic part is an included community base layout; next to
 * it is a gap view that is found by its id. The constructor maps the inflated views into a
 * three-slot array, registers the included binding as contained and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to that
 * included binding, so this class holds no data of its own. A single dirty-flag field, guarded by
 * synchronizing on this, records changes between rebinds.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.kapaiougdt00.R;

public class ItemPersonalArticleBindingImpl extends ItemPersonalArticleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include, and mapBindings places the included binding in slot
        // 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_personal_community_base_layout"},
            new int[] {1},
            new int[] {R.layout.item_personal_community_base_layout});
        sViewsWithIds = new SparseIntArray();
        // The gap view has no binding expression, so it is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.gap, 2);
    }
    /**
     * Starts with every bit set, but the invalidateAll call at the end of the constructor replaces
     * it with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemPersonalArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 3 objects: the root LinearLayout, the
        // included binding and the gap view, in the slot order set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPersonalArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, a single observed slot; onFieldChange treats local field
        // 0 as the included binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBinding) bindings[1]
            );
        // Makes this binding the container of the included binding; this must come after super has
        // assigned includeCommunityLayout.
        setContainedBinding(this.includeCommunityLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so older bits are dropped because a full rebind covers
                // them.
                mDirtyFlags = 0x2L;
        }
        includeCommunityLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first; a rebind still pending in the child also counts as pending
        // here.
        if (includeCommunityLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored, yet true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included layout sees the same lifecycle.
        includeCommunityLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommunityBaseLayout((com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommunityBaseLayout(com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBinding CommunityBaseLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here reads the flags, so they are only cleared before the child is asked to
            // rebind its pending changes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeCommunityLayout);
    }
    /* flag mapping
        flag 0 (0x1L): includeCommunityLayout
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
