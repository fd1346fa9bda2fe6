/*
 * Concrete binding for the same layout with no variables or expressions: it only locates views and
 * fills the base fields. mapBindings fills 10 slots, the root at 0 and nine views found by id at 1
 * to 9, and the constructor casts each slot to a base-class field. The dirty-flag machinery uses a
 * single bit, 0x1, which invalidateAll sets and executeBindings clears without touching any view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActVoteBindingImpl extends ActVoteBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    // bit set of pending binding changes
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // There are no included layouts, so null is passed through to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.btn_back, 1);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.btn_save, 2);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.et_title, 3);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_word_limit, 4);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_vote, 5);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.vg_choice_mode, 6);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_choice_mode, 7);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.vg_deadline, 8);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_deadline, 9);
    }

    /**
     * The 10 slots cover the root plus the nine ids registered in sViewsWithIds.
     */
    public ActVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means nothing observable is watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // runs a binding pass
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag; setting it makes hasPendingBindings true until the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist; the method stores nothing and returns true whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only consumes the pending bit so hasPendingBindings turns false; there is nothing to apply.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
