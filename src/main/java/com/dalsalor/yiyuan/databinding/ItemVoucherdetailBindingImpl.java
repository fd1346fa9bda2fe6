/*
 * Binds a voucher detail item: one voucher supplies nine text values and five visibility rules,
 * and a drawable is set at the end of tvNameValue. Setters set bits in mDirtyFlags (0x1 for the
 * drawable, 0x2 for the voucher, 0x8 for everything) and request a rebind. executeBindings then
 * applies only the groups whose mask matches: 0xa for voucher content and 0x9 for the drawable.
 * The badge count is stored but takes no part in binding, and no click listeners are set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

public class ItemVoucherdetailBindingImpl extends ItemVoucherdetailBinding {

    /**
     * Slots 0 to 14 hold the views that carry binding expressions; slots 15 to 27 are found
     * through the id table below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 15 to 27 are slots in the bindings array, and each has to match a cast in the
        // constructor below.
        sViewsWithIds.put(R.id.titleLayout, 15);
        sViewsWithIds.put(R.id.guildLine, 16);
        sViewsWithIds.put(R.id.tv_range_tag, 17);
        sViewsWithIds.put(R.id.iv_status, 18);
        sViewsWithIds.put(R.id.ll1, 19);
        sViewsWithIds.put(R.id.tv_range_title, 20);
        sViewsWithIds.put(R.id.tv_range_game_name, 21);
        sViewsWithIds.put(R.id.tv_game_range, 22);
        sViewsWithIds.put(R.id.get_ll, 23);
        sViewsWithIds.put(R.id.download, 24);
        sViewsWithIds.put(R.id.gameinfo_entry_game, 25);
        sViewsWithIds.put(R.id.ll_tag_container, 26);
        sViewsWithIds.put(R.id.tv_tag_label, 27);
    }
    /**
     * Each field is named after its slot and cast from that index in the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView9;

    public ItemVoucherdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots are used, indexes 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the slots in its own parameter order, so neighbouring arguments can use
     * distant slots; for example tvContent at 8 is followed by titleLayout at 15.
     */
    public ItemVoucherdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[24]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // Only views with binding expressions have their tags cleared here. The id-mapped slots 15
        // to 27 are not touched.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvContent.setTag(null);
        this.tvDesc.setTag(null);
        this.tvNameLeft.setTag(null);
        this.tvNameValue.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // No listeners are created, so the first pass is driven only by bit 0x8, which lies inside
        // both masks.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8 alone. That bit falls inside both the 0xa and 0x9 masks, so every view
     * is rebound on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter or by invalidateAll has not yet been cleared by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 63 goes to setDrawable, 23 to setVoucher and 204 to setBadgeCount, and an unknown id returns
     * false. Id 204 returns true even though no view changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (23 == variableId) {
            setVoucher((com.dalsalor.yiyuan.bean.voucher.Voucher) variable);
        }
        else if (204 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable com.dalsalor.yiyuan.bean.voucher.Voucher Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, sends no notifyPropertyChanged and requests no
     * rebind, and executeBindings never reads mCount.
     */
    public void setBadgeCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
    }
    /**
     * Bit 0x1 together with 0x8 forms the 0x9 mask, so a drawable change on its own rebinds only
     * the end drawable of tvNameValue.
     */
    @Override
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the local field count passed to the superclass is 0,
     * so this never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter running during the pass sets a new
     * bit for the next pass. Every value is computed before any view is touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain for a null voucher. The overlay stays 0, so mboundView4 is shown
        // and mboundView13 gets false; mboundView1, tvNameLeft and tvTitle are hidden, and every
        // text is set to null.
        boolean voucherGetOverlayInt1 = false;
        android.graphics.drawable.Drawable drawable = mDrawable;
        java.lang.String voucherGetMinusMoneyString = null;
        boolean voucherGetOverlay_eq_0 = false;
        android.text.SpannableString voucherDescMinusMoney = null;
        int voucherGetOverlay = 0;
        int voucherGetCurrentStatus = 0;
        com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;
        java.lang.String voucherGetArriveMoneyString = null;
        java.lang.String voucherExt = null;
        java.lang.String voucherName = null;
        int faceVoucherValue = 0;
        java.lang.String voucherOutTime = null;
        boolean faceVoucherInt1 = false;
        boolean voucherGetCurrentStatusInt2 = false;
        java.lang.String voucherSignle = null;
        int overlayVisibility = 0;
        int faceVoucherVisibility = 0;
        int currentStatusVisibility = 0;
        boolean faceVoucherAndNotCurrentStatus2 = false;
        int tvTitleVisibility = 0;

        // Each getter is called once and its result reused: OutTime() feeds both mboundView11 and
        // tvContent, and getName() feeds both mboundView9 and tvNameValue.
        if ((dirtyFlags & 0xaL) != 0) {



                if (voucher != null) {
                    // read voucher.getMinusMoneyString()
                    voucherGetMinusMoneyString = voucher.getMinusMoneyString();
                    // read voucher.descMinusMoney()
                    voucherDescMinusMoney = voucher.descMinusMoney();
                    // read voucher.getOverlay()
                    voucherGetOverlay = voucher.getOverlay();
                    // read voucher.getArriveMoneyString()
                    voucherGetArriveMoneyString = voucher.getArriveMoneyString();
                    // read voucher.getFaceVoucher()
                    faceVoucherValue = voucher.getFaceVoucher();
                    // read voucher.OutTime()
                    voucherOutTime = voucher.OutTime();
                    // read voucher.getExt()
                    voucherExt = voucher.getExt();
                    // read voucher.getName()
                    voucherName = voucher.getName();
                    // read voucher.getCurrentStatus()
                    voucherGetCurrentStatus = voucher.getCurrentStatus();
                    // read voucher.signle()
                    voucherSignle = voucher.signle();
                }


                // read voucher.getOverlay() == 0
                voucherGetOverlay_eq_0 = (voucherGetOverlay) == (0);
            // The overlay is tested twice: 0 makes mboundView4 visible and 1 passes true for
            // mboundView13, so a value such as 2 hides mboundView4 and passes false. Branch bits
            // from 0x10 up are set only in the local copy.
            if((dirtyFlags & 0xaL) != 0) {
                if(voucherGetOverlay_eq_0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read voucher.getOverlay() == 1
                voucherGetOverlayInt1 = (voucherGetOverlay) == (1);


                // read 1 == voucher.getFaceVoucher()
                faceVoucherInt1 = (1) == (faceVoucherValue);
            // A face value of 1 sets local bit 0x2000, which the tvTitle test after this block
            // reads together with the status.
            if((dirtyFlags & 0xaL) != 0) {
                if(faceVoucherInt1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read 2 == voucher.getCurrentStatus()
                voucherGetCurrentStatusInt2 = (2) == (voucherGetCurrentStatus);
            if((dirtyFlags & 0xaL) != 0) {
                if(voucherGetCurrentStatusInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read voucher.getOverlay() == 0 ? View.VISIBLE : View.GONE
                overlayVisibility = ((voucherGetOverlay_eq_0) ? (0) : (8));


                // read 1 == voucher.getFaceVoucher() ? View.VISIBLE : View.GONE
                faceVoucherVisibility = ((faceVoucherInt1) ? (0) : (8));


                // read 2 == voucher.getCurrentStatus() ? View.VISIBLE : View.GONE
                currentStatusVisibility = ((voucherGetCurrentStatusInt2) ? (0) : (8));
        }

        // tvTitle is shown only for face vouchers whose status is not 2
        faceVoucherAndNotCurrentStatus2 = (dirtyFlags & 0x2000L) != 0 && 2 != voucherGetCurrentStatus;
        // Example: face value 1 with status 3 gives true and tvTitle 0 (VISIBLE); face value 1
        // with status 2, or face value 0, gives 8 (GONE).
        if ((dirtyFlags & 0xaL) != 0) {

                faceVoucherAndNotCurrentStatus2 = ((faceVoucherInt1) ? (faceVoucherAndNotCurrentStatus2) : (false));
            if((dirtyFlags & 0xaL) != 0) {
                if(faceVoucherAndNotCurrentStatus2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                tvTitleVisibility = ((faceVoucherAndNotCurrentStatus2) ? (0) : (8));
        }
        // Example: overlay 1, face value 1 and status 2 give mboundView1 VISIBLE, mboundView4
        // GONE, true for mboundView13, tvNameLeft VISIBLE and tvTitle GONE.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(faceVoucherVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView1, faceVoucherVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, voucherGetMinusMoneyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, voucherOutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, voucherSignle);
            BindingAdapters.setVisible(this.mboundView13, voucherGetOverlayInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, voucherExt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, voucherGetArriveMoneyString);
            this.mboundView4.setVisibility(overlayVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView4, overlayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, voucherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, voucherOutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, voucherDescMinusMoney);
            this.tvNameLeft.setVisibility(currentStatusVisibility);
            VdsAgent.onSetViewVisibility(this.tvNameLeft, currentStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameValue, voucherName);
            this.tvTitle.setVisibility(tvTitleVisibility);
            VdsAgent.onSetViewVisibility(this.tvTitle, tvTitleVisibility);
        }
        // Runs for a drawable change or a full invalidation. A drawable change alone leaves every
        // voucher-driven view as it is, and null removes the end drawable.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvNameValue, drawable);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     * Apart from this initializer it is read and written only inside synchronized(this) blocks.
     */
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
