/*
 * Holds the views of a recharge and info-card layout that has no bound expressions. The static
 * table maps sixteen view ids to slots 1–16 of a 17-entry array that mapBindings fills from the
 * root view, and the second constructor casts those slots and passes them to the superclass. Slot
 * 0 is the root, cast to ConstraintLayout. Because nothing is bound, executeBindings only clears
 * mDirtyFlags. invalidateAll sets bit 0x1 and requests a rebind, and hasPendingBindings reports
 * whether any bit is still set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class GameinfoSublayoutV2BindingImpl extends GameinfoSublayoutV2Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are layout view ids and values are indexes into the bindings array; the constructor
        // allocates 17 slots, so 16 is the highest index that fits.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_recharge, 1);
        sViewsWithIds.put(R.id.iv_recharge_rebate, 2);
        sViewsWithIds.put(R.id.tv_recharge_rebate, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.tv_recharge_rebate_count, 5);
        sViewsWithIds.put(R.id.new_info_card_sub_1, 6);
        sViewsWithIds.put(R.id.new_info_card_sub_2, 7);
        sViewsWithIds.put(R.id.iv_quick_get, 8);
        sViewsWithIds.put(R.id.sub_iv_1, 9);
        sViewsWithIds.put(R.id.sub_iv_2, 10);
        sViewsWithIds.put(R.id.tv_voucher, 11);
        sViewsWithIds.put(R.id.tv_sub_count_1, 12);
        sViewsWithIds.put(R.id.tv_gift, 13);
        sViewsWithIds.put(R.id.tv_sub_count_2, 14);
        sViewsWithIds.put(R.id.tv_des_card_sub_1, 15);
        sViewsWithIds.put(R.id.tv_des_card_sub_2, 16);
    }

    public GameinfoSublayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object[17] in which each matched
        // view sits at the index given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public GameinfoSublayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing zero local fields means no observable is ever registered here; the casts pair
        // slots with parameters by position (slot 8 goes second, slot 2 third), so this order must
        // follow the superclass parameter list and not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that marked the root for mapBindings; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first bind happens with every view field assigned; it replaces the
        // all-ones initial flags with the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push into views, so resetting the flags to zero is all that makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
