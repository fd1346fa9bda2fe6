/*
 * Binds the collected-community list item, which wraps the shared community base layout as an
 * include and has divider and item views found by id. The constructor maps four slots, makes this
 * binding the container of the included binding and marks everything dirty. Invalidation, pending
 * checks, the lifecycle owner and executeBindings all reach the included base binding, which holds
 * the article; this class stores no values. A single dirty-flag field, synchronized on this,
 * tracks changes between passes.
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

public class ItemPersonalCommunityCollectLayoutBindingImpl extends ItemPersonalCommunityCollectLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 holds the base layout include, which mapBindings places in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_personal_community_base_layout"},
            new int[] {1},
            new int[] {R.layout.item_personal_community_base_layout});
        sViewsWithIds = new SparseIntArray();
        // view_divides goes to slot 2 and item_view to slot 3, both found by id.
        sViewsWithIds.put(R.id.view_divides, 2);
        sViewsWithIds.put(R.id.item_view, 3);
    }
    /**
     * All bits start set, until invalidateAll in the constructor replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemPersonalCommunityCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields 4 objects: the root, the included binding, the divider and the item
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPersonalCommunityCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot order above, and 1 is the observed local field count.
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Must follow super, which is where includeCollectCommunity gets assigned.
        setContainedBinding(this.includeCollectCommunity);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its article views rebind on the next pass.
        includeCollectCommunity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still pending in the base layout counts as pending here too.
        if (includeCollectCommunity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id, because this layout declares no
        // variables; the article has to be set on includeCollectCommunity.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included base layout shares this lifecycle.
        includeCollectCommunity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseLayout((com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBaseLayout(com.dalsalor.yiyuan.databinding.ItemPersonalCommunityBaseLayoutBinding BaseLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1; other field ids change nothing and return
                        // false.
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
            // Clears the flags without reading them, then lets the base layout rebind whatever it
            // has pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeCollectCommunity);
    }
    /* flag mapping
        flag 0 (0x1L): includeCollectCommunity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
