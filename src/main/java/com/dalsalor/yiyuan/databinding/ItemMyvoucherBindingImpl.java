/*
 * Binds one voucher list item: text and a few flags come from a VoucherBase, and backgrounds and
 * icon visibility come from an Integer voucher type. The two setters only store a value, set a bit
 * in mDirtyFlags and request a rebind. executeBindings later snapshots those bits and refreshes
 * only the views that depend on a changed input. Voucher-derived views update when bit 0x1 or 0x4
 * is set, and type-derived views when bit 0x2 or 0x4 is set, so changing the type alone never
 * rereads the voucher.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

/**
 * The icon view is inherited from the base class as iconImage; every other view touched by a
 * binding expression is held in the fields below.
 */
public class ItemMyvoucherBindingImpl extends ItemMyvoucherBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view of this
     * item through its layout tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root of the item, slot 0 of the bindings array; it only has its tag cleared and no
     * expression updates it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Container whose background is djq_l_1 for type 0 and djq_l_2 for any other type.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final TextView tvUnlimitedLabelText;
    @NonNull
    public final TextView tvVoucherAmount;
    @NonNull
    public final TextView tvVoucherGive;
    /**
     * Container whose background is djq_r_1 for type 0 and djq_r_2 for any other type.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final TextView tvVoucherSigle;
    @NonNull
    public final TextView tvVoucherTypeName;
    @NonNull
    public final TextView tvVoucherOutTimeText;
    @NonNull
    public final TextView tvVoucherUseRange;

    public ItemMyvoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots. Slot 10 becomes the inherited iconImage and slots 0 to 9
        // fill the fields in the order below, so these indexes must match the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemMyvoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            );
        // Clearing each captured view's tag removes the marker mapBindings used to find it.
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUnlimitedLabelText = (TextView) bindings[2];
        this.tvUnlimitedLabelText.setTag(null);
        this.tvVoucherAmount = (TextView) bindings[3];
        this.tvVoucherAmount.setTag(null);
        this.tvVoucherGive = (TextView) bindings[4];
        this.tvVoucherGive.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvVoucherSigle = (TextView) bindings[6];
        this.tvVoucherSigle.setTag(null);
        this.tvVoucherTypeName = (TextView) bindings[7];
        this.tvVoucherTypeName.setTag(null);
        this.tvVoucherOutTimeText = (TextView) bindings[8];
        this.tvVoucherOutTimeText.setTag(null);
        this.tvVoucherUseRange = (TextView) bindings[9];
        this.tvVoucherUseRange.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then replaces the all-ones
        // initial mDirtyFlags with 0x4 so the first pass binds every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x4 alone matches both the 0x5 and 0x6 masks in
        // executeBindings, so any earlier specific bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; it turns false as soon as executeBindings takes its
        // snapshot and zeroes the field.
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
        // Routes variable id 23 to setVoucher and id 204 to setVoucherType. A value of the wrong
        // class fails the cast with ClassCastException, and any other id returns false so the
        // caller knows this layout has no such variable.
        if (23 == variableId) {
            setVoucher((com.dalsalor.yiyuan.bean.voucher.VoucherBase) variable);
        }
        else if (204 == variableId) {
            setVoucherType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVoucher(@Nullable com.dalsalor.yiyuan.bean.voucher.VoucherBase Voucher) {
        // The field is written before the bit is set. executeBindings reads mVoucher only after
        // taking the bits, so it sees this value or a newer one.
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // Only schedules a rebind; views change when executeBindings next runs, and bits from
        // several setter calls made before then are handled in that single pass.
        super.requestRebind();
    }
    public void setVoucherType(@Nullable java.lang.Integer VoucherType) {
        // Null is allowed here; executeBindings unboxes the type with safeUnbox, which turns null
        // into 0.
        this.mVoucherType = VoucherType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the dirty bits under the lock, so a setter called during this pass
        // marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;
        boolean voucherShowUnlimitedLabel = false;
        java.lang.String voucherOutTime = null;
        java.lang.String voucherMinusMoneyString = null;
        java.lang.String voucherName = null;
        int voucherMinusMoney = 0;
        java.lang.Integer voucherType = mVoucherType;
        java.lang.String voucherArriveMoneyString = null;
        java.lang.String voucherLabelDescribe = null;
        java.lang.String voucherSigle = null;
        boolean voucherTypeInt2 = false;
        android.graphics.drawable.Drawable voucherTypeInt1IvVoucherAndroidDr = null;
        android.graphics.drawable.Drawable voucherTypeInt2Tvvouchersinglean = null;
        boolean voucherTypeInt1 = false;
        boolean voucherTypeInt0 = false;
        int voucherTypeInt0View0 = 0;
        android.graphics.drawable.Drawable voucherTypeInt0Mboundview1Androi = null;
        android.graphics.drawable.Drawable voucherTypeInt0Mboundview5Androi = null;

        // Runs when the voucher bit (0x1) or the invalidate-all bit (0x4) is set. With a null
        // voucher every string stays null, voucherMinusMoney stays 0 and voucherShowUnlimitedLabel
        // stays false, so the views are cleared rather than left showing an earlier voucher.
        if ((dirtyFlags & 0x5L) != 0) {



                if (voucher != null) {
                    // read voucher.minusMoneyString
                    voucherMinusMoneyString = voucher.getMinusMoneyString();
                    // read voucher.labelDescribe
                    voucherLabelDescribe = voucher.getLabelDescribe();
                    // read voucher.arriveMoneyString
                    voucherArriveMoneyString = voucher.getArriveMoneyString();
                    // read voucher.signle()
                    voucherSigle = voucher.signle();
                    // read voucher.OutTime()
                    voucherOutTime = voucher.OutTime();
                    // read voucher.minusMoney
                    voucherMinusMoney = voucher.getMinusMoney();
                    // read voucher.showUnlimitedLabel()
                    voucherShowUnlimitedLabel = voucher.showUnlimitedLabel();
                    // read voucher.name
                    voucherName = voucher.getName();
                }
        }
        // safeUnbox turns a null type into 0, so null takes the type-0 path. Type 0 hides
        // iconImage and picks djq_l_1, djq_r_1 and bg_r4_maincolo3. Type 1 shows iconImage on
        // djq_ysy with djq_l_2, djq_r_2 and bg_r4_maincolo3. Type 2 shows it on djq_ygq with
        // djq_l_2, djq_r_2 and bg_r4_maincolo4. Any other value, such as 3, gets the type-2 result
        // but with bg_r4_maincolo3.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(voucherType) == 2
                voucherTypeInt2 = (androidx.databinding.ViewDataBinding.safeUnbox(voucherType)) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(voucherType) == 0
                voucherTypeInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(voucherType)) == (0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(voucherType) == 1
                voucherTypeInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(voucherType)) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherTypeInt2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherTypeInt0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherTypeInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read voucherTypeInt1 ? @drawable/djq_ysy : @drawable/djq_ygq
                voucherTypeInt1IvVoucherAndroidDr = voucherTypeInt1 ? 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.djq_ysy) : 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.djq_ygq);
                // read voucherTypeInt2 ? @drawable/bg_r4_maincolo4 : @drawable/bg_r4_maincolo3
                voucherTypeInt2Tvvouchersinglean = voucherTypeInt2 ? 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(tvVoucherSigle.getContext(), R.drawable.bg_r4_maincolo4) : 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(tvVoucherSigle.getContext(), R.drawable.bg_r4_maincolo3);
                // read voucherTypeInt0 ? View.GONE : View.VISIBLE
                voucherTypeInt0View0 = ((voucherTypeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read voucherTypeInt0 ? @drawable/djq_l_1 : @drawable/djq_l_2
                voucherTypeInt0Mboundview1Androi = voucherTypeInt0 ? 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.djq_l_1) : 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.djq_l_2);

                // read voucherTypeInt0 ? @drawable/djq_r_1 : @drawable/djq_r_2
                voucherTypeInt0Mboundview5Androi = voucherTypeInt0 ? 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.djq_r_1) : 
                androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.djq_r_2);
        }
        // Each drawable was loaded through AppCompatResources with its target view's own context;
        // they are applied only when the type bit or the invalidate-all bit is set.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.iconImage, voucherTypeInt1IvVoucherAndroidDr);
            // GONE for type 0 and VISIBLE for every other type, null included only if it unboxed
            // to something other than 0, which it does not.
            this.iconImage.setVisibility(voucherTypeInt0View0);
            ViewBindingAdapter.setBackground(this.mboundView1, voucherTypeInt0Mboundview1Androi);
            ViewBindingAdapter.setBackground(this.mboundView5, voucherTypeInt0Mboundview5Androi);
            ViewBindingAdapter.setBackground(this.tvVoucherSigle, voucherTypeInt2Tvvouchersinglean);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.bindViewVisibility(this.tvUnlimitedLabelText, voucherShowUnlimitedLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherAmount, voucherMinusMoneyString);
            // The text of tvVoucherAmount comes from minusMoneyString, while its size is driven by
            // the numeric minusMoney; both are read from the same voucher in the same pass.
            BindingAdapters.bindTextSize(this.tvVoucherAmount, voucherMinusMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherGive, voucherArriveMoneyString);
            // tvVoucherSigle gets its text here from the voucher and its background above from the
            // type, so each half updates under a different dirty bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherSigle, voucherSigle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherTypeName, voucherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherUseRange, voucherLabelDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherOutTimeText, voucherOutTime);
        }
    }
    // dirty flags: 0x1 voucher, 0x2 voucherType, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
