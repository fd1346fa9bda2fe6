/*
 * Supplies the concrete binding for the add-sub-account dialog. The static tables describe a tree
 * of six bound objects: the root FrameLayout at index 0, a RelativeLayout at 1 that includes the
 * page bar at 2, and the rule, nickname and add views at 3, 4 and 5. mapBindings fills an array by
 * these indexes and the constructor hands the entries to the base class. The dirty-flag methods
 * only keep the included page bar in step, because the layout binds no variables of its own.
 */
package com.game.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.sdk.BR;

public class ASdkDialogAddSubAccountBindingImpl extends ASdkDialogAddSubAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the size passed to mapBindings; setIncludes says the view at index 1
        // holds one include, the a_sdk_page_bar layout, whose binding goes in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"a_sdk_page_bar"},
            new int[] {2},
            new int[] {com.game.sdk.R.layout.a_sdk_page_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take the slots after the include: tv_rule is 3, input_nick_name is 4 and
        // add is 5. The casts in the private constructor read the same indexes.
        sViewsWithIds.put(com.game.sdk.R.id.tv_rule, 3);
        sViewsWithIds.put(com.game.sdk.R.id.input_nick_name, 4);
        sViewsWithIds.put(com.game.sdk.R.id.add, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ASdkDialogAddSubAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ASdkDialogAddSubAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering titleBar, which is watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.game.sdk.databinding.ASdkPageBarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Index 0 and index 1 have no ids, so they are kept here only to clear their tags;
        // setRootTag then marks the root as owned by this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2); flag 0 is reserved for changes reported by titleBar.
                mDirtyFlags = 0x2l;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either this binding's own flags or anything the included bar still
            // has to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the id is ignored, nothing is stored and the
        // method returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is titleBar, as registered through the local field count of 1; any
                // other id is reported as unhandled.
                return onChangeTitleBar((com.game.sdk.databinding.ASdkPageBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.game.sdk.databinding.ASdkPageBarBinding TitleBar, int fieldId) {
        // Only a change to all of the bar's fields (BR._all) marks flag 0; a single-field change
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during execution sets a fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
