/*
 * Binds the personal comment list item: an included game-evaluate layout plus gap and divider
 * views that are found by id. The constructor maps four slots, makes this binding the container of
 * the included binding and invalidates everything. Later calls to invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each reach that child, and this class
 * binds no values itself. One dirty-flag field, locked on this, records changes between passes.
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

public class ItemPersonalCommentBindingImpl extends ItemPersonalCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 holds one include, whose binding is mapped into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_personal_base_game_evaluate"},
            new int[] {1},
            new int[] {R.layout.layout_personal_base_game_evaluate});
        sViewsWithIds = new SparseIntArray();
        // The gap view (id view_item_gap) lands in slot 2 and the divider in slot 3; neither has
        // an expression.
        sViewsWithIds.put(R.id.view_item_gap, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    /**
     * Every bit starts set, then invalidateAll in the constructor replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemPersonalCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 objects: the root, the included binding, the gap view and the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemPersonalCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the slot numbers from the static block; 1 is the number of
        // observed local fields.
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Must run after super has stored includeGameLayout.
        setContainedBinding(this.includeGameLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit per the flag mapping below.
                mDirtyFlags = 0x2L;
        }
        includeGameLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the included layout still has a rebind of its own pending.
        if (includeGameLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: the argument is ignored and true comes back for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included layout on the same lifecycle as this binding.
        includeGameLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvaluate((com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEvaluate(com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding Evaluate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 marks bit 0x1; any other field id leaves the flags alone and
                        // returns false.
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
            // Clears the flags without reading them, because nothing here depends on which bit was
            // set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeGameLayout);
    }
    /* flag mapping
        flag 0 (0x1L): includeGameLayout
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
