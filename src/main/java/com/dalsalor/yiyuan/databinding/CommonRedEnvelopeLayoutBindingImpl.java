/*
 * Concrete binding for the red-envelope layout, with no variables or expressions. The static table
 * maps each child view ID to a slot index. mapBindings fills a ten-element array, with the root at
 * slot 0 and the nine children at slots 1 to 9. The constructor then casts each slot into the
 * base-class fields. The remaining methods only set, test and clear the pending-rebind flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class CommonRedEnvelopeLayoutBindingImpl extends CommonRedEnvelopeLayoutBinding  {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes the second constructor reads. For example,
        // common_red_envelope_space is slot 1 and lands in the Space parameter.
        sViewsWithIds.put(R.id.common_red_envelope_space, 1);
        sViewsWithIds.put(R.id.rl_common_red_envelope_shrinkage, 2);
        sViewsWithIds.put(R.id.iv_receive_red_envelope_min, 3);
        sViewsWithIds.put(R.id.common_red_envelope_count, 4);
        sViewsWithIds.put(R.id.middle_voucher_red_envelope_root, 5);
        sViewsWithIds.put(R.id.iv_voucher_red_envelope, 6);
        sViewsWithIds.put(R.id.iv_integral_red_envelope, 7);
        sViewsWithIds.put(R.id.common_red_envelope_instructions, 8);
        sViewsWithIds.put(R.id.common_red_envelope_conditions, 9);
    }

    /**
     * Starts at -1, with every bit set, so the binding reads as pending until invalidateAll
     * narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;


    public CommonRedEnvelopeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CommonRedEnvelopeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Space) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Slot 0 holds the root view, cast to ConstraintLayout. A different root type throws
        // ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the layout before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under this object's lock, the same lock hasPendingBindings and executeBindings
        // use, so they never see a half-written flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
