/*
 * Fills the gift code row from a GiftCodesBean. setGiftCodes stores the bean and raises dirty bit
 * 0x2, then executeBindings reads the description, stall tip and status. From status == 1 it
 * derives the code text, the visibility inputs and the status view's input. getGiftCode is read
 * only when status is not 1, which is tracked by a conditional bit on the local copy of the flags.
 * No field is observed, so changes inside the bean appear only after setGiftCodes is called again
 * or the binding is invalidated.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemGiftDetailCodeBindingImpl extends ItemGiftDetailCodeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id mapping; mapBindings places the six views in slots 0 to 5.
        sViewsWithIds = null;
    }


    public ItemGiftDetailCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemGiftDetailCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to route. Slot 5 becomes labelView
        // and slot 0 the container, following the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.labelView.setTag(null);
        this.container.setTag(null);
        this.tvCode.setTag(null);
        this.tvDescription.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStallTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x6 = 0x4, so the first bind reads the bean as well.
                mDirtyFlags = 0x4L;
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
        // 147 carries showStall and 215 giftCodes. A null passed for 147 throws
        // NullPointerException when the Boolean is unboxed for setShowStall's boolean parameter.
        if (147 == variableId) {
            setShowStall((Boolean) variable);
        }
        else if (215 == variableId) {
            setGiftCodes((com.dalsalor.yiyuan.bean.welfare.GiftCodesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowStall(boolean ShowStall) {
        this.mShowStall = ShowStall;
    }
    @Override
    public void setGiftCodes(@Nullable com.dalsalor.yiyuan.bean.welfare.GiftCodesBean GiftCodes) {
        // There is no updateRegistration call, so field changes inside the bean never reach
        // onFieldChange.
        this.mGiftCodes = GiftCodes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftCodesGiftDescription = null;
        java.lang.String stringTextAndroidRStringStringInGiftCodes = null;
        int androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxGiftCodesStallTipWebStringApiAppGiftGetGiftCodes = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxGiftCodesGiftCode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus1 = false;
        boolean viewVisibilityBindingsAdapterBindViewVisibilityGiftCodesStatusViewVISIBLEViewGONE = false;
        com.dalsalor.yiyuan.bean.welfare.GiftCodesBean giftCodes = mGiftCodes;
        boolean androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus2 = false;

        // Mask 0x6 covers a new bean (0x2) or an invalidation (0x4). With a null bean the status
        // stays 0, so status != 1 holds and the code text ends up null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (giftCodes != null) {
                    // read giftCodes.giftDescription
                    giftCodesGiftDescription = giftCodes.getGiftDescription();
                    // read giftCodes.stallTip
                    androidxDatabindingViewDataBindingSafeUnboxGiftCodesStallTipWebStringApiAppGiftGetGiftCodes = giftCodes.getStallTip();
                    // read giftCodes.status
                    androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus = giftCodes.getStatus();
                }


                // read giftCodes.status == 1
                androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus1 = (androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus) == (1);
                // read giftCodes.status != 1
                androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus2 = (androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus) != (1);
            if((dirtyFlags & 0x6L) != 0) {
                // Status 1 sets 0x10 and any other status sets 0x8. Only 0x8 is tested below, so
                // the code getter is skipped whenever the placeholder string will be shown.
                if(androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read giftCodes.status != 1
                viewVisibilityBindingsAdapterBindViewVisibilityGiftCodesStatusViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus2;
        }
        // Reached only when status is not 1. The null check covers a null bean, which gives a null
        // code.
        if ((dirtyFlags & 0x8L) != 0) {
            // read giftCodes.giftCode
            androidxDatabindingViewDataBindingSafeUnboxGiftCodesGiftCode = ((giftCodes) != null) ? (giftCodes.getGiftCode()) : (null);
        }
        // Example: status 1 gives the string_no_welfare text; status 2 gives
        // giftCodes.getGiftCode().
        if((dirtyFlags & 0x6L) != 0) {
            // read giftCodes.status == 1 ? @string/string_no_welfare : giftCodes.giftCode
            stringTextAndroidRStringStringInGiftCodes = ((androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus1) ? (tvCode.getResources().getString(R.string.string_no_welfare)) : (androidxDatabindingViewDataBindingSafeUnboxGiftCodesGiftCode));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // labelView and tvCode get status != 1 while tvStatus gets status == 1. Both come from
            // the same int, so the two inputs are always opposite.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.labelView, viewVisibilityBindingsAdapterBindViewVisibilityGiftCodesStatusViewVISIBLEViewGONE);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvCode, viewVisibilityBindingsAdapterBindViewVisibilityGiftCodesStatusViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, stringTextAndroidRStringStringInGiftCodes);
            // The description and stall tip are set from the bean whatever the status.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, giftCodesGiftDescription);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvStatus, androidxDatabindingViewDataBindingSafeUnboxGiftCodesStatus1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStallTip, androidxDatabindingViewDataBindingSafeUnboxGiftCodesStallTipWebStringApiAppGiftGetGiftCodes);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): giftCodes
        flag 2 (0x4L): null
        flag 3 (0x8L): giftCodes.status == 1 ? @string/string_no_welfare : giftCodes.giftCode
        flag 4 (0x10L): giftCodes.status == 1 ? @string/string_no_welfare : giftCodes.giftCode
    flag mapping end*/
}
