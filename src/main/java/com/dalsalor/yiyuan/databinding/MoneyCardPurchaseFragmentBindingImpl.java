/*
 * Fills the purchase fragment binding from the inflated view tree. mapBindings collects 11 views
 * into an array: slot 0 is the scroll-view root and slots 1 to 10 come from resource ids. The
 * constructor hands slots 1 to 10 to the superclass in its parameter order. The class holds no
 * variables or expressions, so its rebind cycle only sets and clears one dirty bit.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MoneyCardPurchaseFragmentBindingImpl extends MoneyCardPurchaseFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final com.dalsalor.common.view.ObservableScrollView mboundView0;

    // long for changes and min API
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indices read in the constructor. For example,
        // cl_pay is slot 4, and the constructor's first view argument reads bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_title, 1);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_unusable, 2);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_purchase_price, 3);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.cl_pay, 4);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_confirm, 5);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_msg_card_bg, 6);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_icon, 7);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.month_card_num, 8);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_icon_2, 9);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.rv_ad_list, 10);
    }

    public MoneyCardPurchaseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 makes room for slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MoneyCardPurchaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. For example, tvTitle
        // receives bindings[1] and tvUnusable receives bindings[2].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast to ObservableScrollView, so the layout's root element must be that
        // type.
        this.mboundView0 = (com.dalsalor.common.view.ObservableScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever requests a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. No view is updated, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
