/*
 * Concrete binding for the game info sublayout. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object's lock, notifies the property id and asks for a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose inputs changed,
 * with bit 0x8 forcing every group. There are three groups: hasGift sets visibility and
 * background, gameInfo sets the three counts and four text colours, and buttonText sets tvReceive.
 * Setters called before the pass runs are merged, since their bits accumulate.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class GameinfoSublayoutBindingImpl extends GameinfoSublayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 21 hold views with no binding expressions, found by id. Slots 0 to 7 hold
        // expression-bound views, found by tag.
        sViewsWithIds.put(R.id.tv_double_gift, 8);
        sViewsWithIds.put(R.id.ll_gift_dec_root, 9);
        sViewsWithIds.put(R.id.tv_gift_left, 10);
        sViewsWithIds.put(R.id.tv_gift_dec, 11);
        sViewsWithIds.put(R.id.cl_group_gift, 12);
        sViewsWithIds.put(R.id.tv_gift_des, 13);
        sViewsWithIds.put(R.id.cl_group_voucher, 14);
        sViewsWithIds.put(R.id.ll_voucher_count_root, 15);
        sViewsWithIds.put(R.id.tv_voucher_des, 16);
        sViewsWithIds.put(R.id.cl_group_rebate, 17);
        sViewsWithIds.put(R.id.tv_rebate_des, 18);
        sViewsWithIds.put(R.id.tv_coupon_unit, 19);
        sViewsWithIds.put(R.id.tv_gift_unit, 20);
        sViewsWithIds.put(R.id.tv_welfare_unit, 21);
    }

    public GameinfoSublayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots, numbered 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot mapBindings filled for that view, in the base constructor's
     * parameter order; for example, backgroundLayout is slot 0 and rootLayout is slot 1. A wrong
     * slot or type throws ClassCastException here.
     */
    public GameinfoSublayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the binding tags on the eight tag-found views, slots 0 to 7, after they have been
        // matched. Views found by id are left alone.
        this.rootLayout.setTag(null);
        this.tvAllGift.setTag(null);
        this.backgroundLayout.setTag(null);
        this.tvGiftAmount.setTag(null);
        this.tvReceive.setTag(null);
        this.tvWelfareAmount.setTag(null);
        this.tvCouponAmount.setTag(null);
        this.voucherDesText.setTag(null);
        // Marks the root view as belonging to this binding, so DataBindingUtil.getBinding on the
        // root returns it.
        setRootTag(root);
        // Sets the everything bit so the first pass fills all views, even before any setter has
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 buttonText, 0x2 hasGift, 0x4 gameInfo, 0x8 everything. executeBindings
                // tests 0x9 for buttonText, 0xa for hasGift and 0xc for gameInfo.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now, so the change is applied on the
        // next pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the everything bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: 48 buttonText, 155 hasGift, 40 gameInfo. The value for 155 must be a non-null
        // Boolean, since unboxing null throws NullPointerException.
        if (48 == variableId) {
            // A value of the wrong type throws ClassCastException from the cast.
            setButtonText((java.lang.String) variable);
        }
        else if (155 == variableId) {
            setHasGift((boolean) variable);
        }
        else if (40 == variableId) {
            setGameInfo((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setButtonText("Get") followed by setGameInfo(info) before the pass leaves bits 0x5.
     * The next executeBindings then rewrites tvReceive and the gameInfo views and skips the
     * hasGift group.
     */
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            // OR keeps bits already set by other setters or by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x2 selects the visibility and background group.
     */
    @Override
    public void setHasGift(boolean HasGift) {
        this.mHasGift = HasGift;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /**
     * Bit 0x4 selects the counts and colours group. A null record is accepted here and handled in
     * executeBindings.
     */
    @Override
    public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a local field count of
        // 0, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A setter that runs during this pass sets a
        // fresh bit and is bound on the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three fields are read once into locals, so every view in this pass is bound from the
        // same values.
        java.lang.String buttonText = mButtonText;
        boolean hasGift = mHasGift;
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean gameInfo = mGameInfo;
        android.graphics.drawable.Drawable hasGiftBackgroundDrawable = null;
        java.lang.String gameInfoGiftCountString = null;
        java.lang.String gameInfoRebateCountString = null;
        java.lang.String gameInfoShowCouponCount = null;
        boolean gameInfoEmptyGiftCount = false;
        int gameInfoGetGiftCount = 0;
        int gameInfoGetRebateCount = 0;
        boolean gameInfoEmptyCouponCount = false;
        boolean gameInfoEmptyRebateCount = false;
        int gameInfoEmptyGiftCountColor = 0;
        int gameInfoEmptyCouponCountVoucherDesColor = 0;
        int gameInfoEmptyCouponCountVoucherCountColor = 0;
        int gameInfoEmptyRebateCountColor = 0;

        // Loads the drawable through AppCompatResources with backgroundLayout's context. It uses
        // the first of the two drawables when hasGift is true and the second when it is false.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(hasGift) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read hasGift ? @drawable/game_info_has_648_bg : @drawable/bg_fafcff_r14
                hasGiftBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backgroundLayout.getContext(), hasGift ? R.drawable.game_info_has_648_bg : R.drawable.bg_fafcff_r14);
        }
        // When gameInfo is null the reads are skipped: the counts stay 0, the count strings become
        // "0", showCouponCount stays null and every empty flag stays false. That picks the second
        // colour in each choice below.
        if ((dirtyFlags & 0xcL) != 0) {

                if (gameInfo != null) {
                    // read gameInfo.emptyGiftCount()
                    gameInfoEmptyGiftCount = gameInfo.emptyGiftCount();
                    // read gameInfo.giftCount
                    gameInfoGetGiftCount = gameInfo.getGiftCount();
                    // read gameInfo.rebateCount
                    gameInfoGetRebateCount = gameInfo.getRebateCount();
                    // read gameInfo.showCouponCount()
                    gameInfoShowCouponCount = gameInfo.showCouponCount();
                    // read gameInfo.emptyCouponCount()
                    gameInfoEmptyCouponCount = gameInfo.emptyCouponCount();
                    // read gameInfo.emptyRebateCount()
                    gameInfoEmptyRebateCount = gameInfo.emptyRebateCount();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(gameInfoEmptyGiftCount) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(gameInfoEmptyCouponCount) {
                        dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(gameInfoEmptyRebateCount) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read gameInfo.emptyGiftCount() ? @color/color_FFA1A1B2 : @color/color_FF5E5F66
                gameInfoEmptyGiftCountColor = ((gameInfoEmptyGiftCount) ? (getColorFromResource(this.tvGiftAmount, R.color.color_FFA1A1B2)) : (getColorFromResource(this.tvGiftAmount, R.color.color_FF5E5F66)));
                // read String.valueOf(gameInfo.giftCount)
                gameInfoGiftCountString = java.lang.String.valueOf(gameInfoGetGiftCount);
                // read String.valueOf(gameInfo.rebateCount)
                gameInfoRebateCountString = java.lang.String.valueOf(gameInfoGetRebateCount);
                // read gameInfo.emptyCouponCount() ? @color/color_FFA1A1B2 : @color/color_FF5E5F66
                gameInfoEmptyCouponCountVoucherDesColor = ((gameInfoEmptyCouponCount) ? (getColorFromResource(this.voucherDesText, R.color.color_FFA1A1B2)) : (getColorFromResource(this.voucherDesText, R.color.color_FF5E5F66)));
                // The coupon flag decides two colours, for voucherDesText and tvCouponAmount, each
                // resolved against its own view, so both always take the same resource.
                gameInfoEmptyCouponCountVoucherCountColor = ((gameInfoEmptyCouponCount) ? (getColorFromResource(this.tvCouponAmount, R.color.color_FFA1A1B2)) : (getColorFromResource(this.tvCouponAmount, R.color.color_FF5E5F66)));
                // read gameInfo.emptyRebateCount() ? @color/color_FFA1A1B2 : @color/color_FF5E5F66
                gameInfoEmptyRebateCountColor = ((gameInfoEmptyRebateCount) ? (getColorFromResource(this.tvWelfareAmount, R.color.color_FFA1A1B2)) : (getColorFromResource(this.tvWelfareAmount, R.color.color_FF5E5F66)));
        }
        // Example: giftCount 12 with emptyGiftCount() false shows "12" in the second colour, and
        // rebateCount 0 with emptyRebateCount() true shows "0" in the first colour. The coupon
        // text is showCouponCount() as returned, not String.valueOf of a count.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftAmount, gameInfoGiftCountString);
            this.tvGiftAmount.setTextColor(gameInfoEmptyGiftCountColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWelfareAmount, gameInfoRebateCountString);
            this.tvWelfareAmount.setTextColor(gameInfoEmptyRebateCountColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponAmount, gameInfoShowCouponCount);
            this.tvCouponAmount.setTextColor(gameInfoEmptyCouponCountVoucherCountColor);
            // voucherDesText gets only a colour here; its text is not bound.
            this.voucherDesText.setTextColor(gameInfoEmptyCouponCountVoucherDesColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // hasGift alone controls the visibility of rootLayout and tvAllGift and the
            // background of backgroundLayout.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.rootLayout, hasGift);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvAllGift, hasGift);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundLayout, hasGiftBackgroundDrawable);
        }
        // The buttonText is rewritten only when buttonText or the "everything" bit is dirty.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceive, buttonText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
