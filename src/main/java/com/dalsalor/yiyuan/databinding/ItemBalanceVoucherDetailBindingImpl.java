/*
 * Generated binding that copies three strings from a voucher detail bean into the name, time and
 * money TextViews. setVoucher stores the bean, sets dirty bit 0x1 under the lock and requests a
 * rebind. executeBindings takes a snapshot of the flags, clears them and, whenever the voucher bit
 * or the invalidate bit is set, rewrites all three texts. The constructor calls invalidateAll, so
 * the first pass always runs.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBalanceVoucherDetailBindingImpl extends ItemBalanceVoucherDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no extra id map, every view in the layout is found through its binding tag: slot 0
        // is the root, 1 the name, 2 the create time and 3 the money view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.TextView createTimeView;
    @NonNull
    public final android.widget.TextView moneyView;

    public ItemBalanceVoucherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemBalanceVoucherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name view in slot 1 is passed up to the base class; the other three views are kept
        // as fields here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[2];
        this.createTimeView.setTag(null);
        this.moneyView = (android.widget.TextView) bindings[3];
        this.moneyView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, above the single variable bit 0x1.
                mDirtyFlags = 0x2L;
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
        // Id 29 is the id this class passes to notifyPropertyChanged in setVoucher; any other id
        // returns false.
        if (29 == variableId) {
            setVoucher((com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            // The lock pairs with the locked read-and-clear in executeBindings, so a change made
            // during a bind still triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // These start as null, so a null voucher clears all three TextViews instead of leaving the
        // old text.
        java.lang.String voucherGetCreateTime = null;
        java.lang.String voucherVoucherName = null;
        java.lang.String voucherGetVoucherMoney = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean voucher = mVoucher;
        // 0x3 is the voucher bit plus the invalidate bit; all three values come from the same
        // bean, so any change rereads every field.
        if ((dirtyFlags & 0x3L) != 0) {



                if (voucher != null) {
                    // read voucher.getCreateTime
                    voucherGetCreateTime = voucher.getGetCreateTime();
                    // read voucher.voucherName
                    voucherVoucherName = voucher.getVoucherName();
                    // read voucher.getVoucherMoney
                    voucherGetVoucherMoney = voucher.getGetVoucherMoney();
                }
        }
        // Uses the same mask as the read above, so the three views are written only when the
        // values were just read.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, voucherGetCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, voucherGetVoucherMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, voucherVoucherName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
