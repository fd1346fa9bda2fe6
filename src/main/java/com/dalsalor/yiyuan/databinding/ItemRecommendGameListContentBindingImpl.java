/*
 * Implements the game-list content binding. Static tables tell mapBindings where the included game
 * layout and the id views sit. The constructor wires those views and registers the nested game
 * binding as its child. Invalidation, pending checks and the lifecycle owner are forwarded to that
 * child. executeBindings only clears the flags and runs the child's pending bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norteria.kapaiougdt00.R;

public class ItemRecommendGameListContentBindingImpl extends ItemRecommendGameListContentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Registers the include as a child of the root view (index 0) and places its binding in
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"item_recommend_game_list_game"},
            new int[] {1},
            new int[] {R.layout.item_recommend_game_list_game});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor_game, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.layout_content_game, 4);
    }

    public ItemRecommendGameListContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0, the included game binding in slot 1, and the three id
        // views in slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRecommendGameListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count; that one field is the nested gameBinding, which
        // onFieldChange observes as field 0.
        super(bindingComponent, root, 1
            , (androidx.legacy.widget.Space) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout.setTag(null);
        // Makes this binding the parent of gameBinding, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.gameBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, which differs from the 0x1 bit that onChangeGameBinding sets. It then
            // invalidates the child as well, so both rebind together.
            mDirtyFlags = 0x2L;
        }
        gameBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check also asks the child. Pending work in gameBinding keeps this binding marked as
        // pending even when its own flags are 0.
        if (gameBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.gameBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameBinding((com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameBinding(com.dalsalor.yiyuan.databinding.ItemRecommendGameListGameBinding GameBinding, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(gameBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameBinding
    flag mapping end*/
}
