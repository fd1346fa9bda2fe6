/*
 * Builds the binding for the community functional-module layout, which has no variables or
 * observed fields, so its work is finding the layout's views once and passing them to the
 * superclass constructor. The root-only constructor calls mapBindings, which walks the view tree
 * into a 19-slot array: slot 0 is the root ConstraintLayout and sViewsWithIds gives each id'd
 * child its slot. The array constructor casts each slot to its widget type. The dirty-flag methods
 * then only record whether a rebind, which evaluates nothing, is still pending.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class LayoutCommunityFunctionalModuleBindingImpl extends LayoutCommunityFunctionalModuleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slots 1 to 18 are used here,
        // and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
                    sViewsWithIds.put(R.id.tv_reply, 1);
                    sViewsWithIds.put(R.id.ll_like_root, 2);
                    sViewsWithIds.put(R.id.iv_like, 3);
                    sViewsWithIds.put(R.id.tv_like_num, 4);
                    sViewsWithIds.put(R.id.ll_reply_msg_root, 5);
                    sViewsWithIds.put(R.id.iv_reply_msg, 6);
                    sViewsWithIds.put(R.id.tv_reply_msg_num, 7);
                    sViewsWithIds.put(R.id.ll_follow_root, 8);
                    sViewsWithIds.put(R.id.iv_follow, 9);
                    sViewsWithIds.put(R.id.tv_follow_num, 10);
                    sViewsWithIds.put(R.id.first_icon, 11);
                    sViewsWithIds.put(R.id.second_icon, 12);
                    sViewsWithIds.put(R.id.first_title, 13);
                    sViewsWithIds.put(R.id.fourth_title, 14);
                    sViewsWithIds.put(R.id.second_title, 15);
                    sViewsWithIds.put(R.id.third_title, 16);
                    sViewsWithIds.put(R.id.fourth_layout, 17);
                    sViewsWithIds.put(R.id.second_layout, 18);
        }
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutCommunityFunctionalModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is the 18 mapped children plus the root in slot 0, so every index the array
        // constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flags, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough to make hasPendingBindings true until the requested rebind
                // runs executeBindings.
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    public LayoutCommunityFunctionalModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: slot 9
        // (iv_follow) comes first, then 3 and 6, while slots 11 to 18 go in ascending order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root so it can be
        // found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Starts with every bit set so a new binding counts as pending. The constructor's
     * invalidateAll then sets it to 1, and executeBindings sets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
