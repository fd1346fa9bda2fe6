/*
 * Renders the red-packet result dialog from two beans and an expired flag. Each setter stores its
 * input, sets its own bit (0x1 result, 0x2 envelope, 0x4 expired) and requests a rebind.
 * executeBindings swaps the bits out and refreshes only the views tied to them; 0x8 from
 * invalidateAll forces all three groups. Values are read from the beans before any view is
 * written. A null bean leaves the locals at their defaults, so the views still receive defined
 * values. The expired flag switches between the main content block and tvTitle.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.binding.ImageBindingAdapter;
import com.norteria.kapaiougdt00.R;

public class DialogResultRedPacketBindingImpl extends DialogResultRedPacketBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 13 to 17 are found by id; slots 0 to 12 come from the binding tags on views with
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.cl_group, 14);
        sViewsWithIds.put(R.id.tv_req_des, 15);
        sViewsWithIds.put(R.id.tv_details, 16);
        sViewsWithIds.put(R.id.tv_message, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each of these views is named by its slot in the bindings array. They are not passed to the
     * superclass, so only this class holds them.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public DialogResultRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, indices 0 to 17, one for each view used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogResultRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the DialogResultRedPacketBinding constructor: clMain is slot 4,
        // ivIcon slot 1, tvTitle slot 3 and tvCount slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the binding tag on every view that has an expression, both the superclass fields
        // and the mboundView fields.
        this.clMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ivIcon.setTag(null);
        this.tvSendDesc.setTag(null);
        this.tvCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending single bits with 0x8, which each mask (0x9, 0xa and 0xc)
                // includes.
                mDirtyFlags = 0x8L;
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
        // These ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type throws from the cast.
        if (127 == variableId) {
            setRecEnvelopeResult((com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean) variable);
        }
        else if (215 == variableId) {
            setRedEnvelope((com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean) variable);
        }
        else if (154 == variableId) {
            // Unboxing a null here throws NullPointerException.
            setExpired((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecEnvelopeResult(@Nullable com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean RecEnvelopeResult) {
        this.mRecEnvelopeResult = RecEnvelopeResult;
        synchronized(this) {
            // The bit is set under the lock executeBindings uses when it swaps the flags out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setRedEnvelope(@Nullable com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean RedEnvelope) {
        this.mRedEnvelope = RedEnvelope;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setExpired(boolean Expired) {
        this.mExpired = Expired;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The fields are read after the lock is released. A setter running at this point sets
            // its bit again, so its newer value is applied on the next pass.
            mDirtyFlags = 0;
        }
        // Defaults are null strings, 0 for the ints and false for the booleans. These are what the
        // views receive when the matching bean is null.
        java.lang.String recEnvelopeResultGetVoucherName = null;
        int recEnvelopeResultGetMinusMoney = 0;
        int recEnvelopeResultGetNum = 0;
        com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean recEnvelopeResult = mRecEnvelopeResult;
        java.lang.String recEnvelopeResultEndTime = null;
        java.lang.String recEnvelopeResultGetArriveMoneyStr = null;
        boolean expired = mExpired;
        boolean recEnvelopeResultShowScoreOrCoin = false;
        java.lang.String recEnvelopeResultShowVouchTypeName = null;
        java.lang.String redEnvelopeSendDec = null;
        android.graphics.drawable.Drawable recEnvelopeResultGetAwardIcon = null;
        java.lang.String redEnvelopeIcon = null;
        com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean redEnvelope = mRedEnvelope;
        java.lang.String stringValueOfMinusMoney = null;
        java.lang.String stringValueOfNum = null;
        boolean recEnvelopeResultShowScoreOrCoinNot = false;
        boolean expiredNot = false;

        // Mask 0x9 means the result bean changed or everything is dirty.
        if ((dirtyFlags & 0x9L) != 0) {



                if (recEnvelopeResult != null) {
                    // read recEnvelopeResult.getMinusMoney()
                    recEnvelopeResultGetMinusMoney = recEnvelopeResult.getMinusMoney();
                    // read recEnvelopeResult.showVouchTypeName()
                    recEnvelopeResultShowVouchTypeName = recEnvelopeResult.showVouchTypeName();
                    // read recEnvelopeResult.getAwardIcon()
                    recEnvelopeResultGetAwardIcon = recEnvelopeResult.getAwardIcon();
                    // read recEnvelopeResult.showScoreOrCoin()
                    recEnvelopeResultShowScoreOrCoin = recEnvelopeResult.showScoreOrCoin();
                    // read recEnvelopeResult.endTime()
                    recEnvelopeResultEndTime = recEnvelopeResult.endTime();
                    // read recEnvelopeResult.getVoucherName()
                    recEnvelopeResultGetVoucherName = recEnvelopeResult.getVoucherName();
                    // read recEnvelopeResult.getNum()
                    recEnvelopeResultGetNum = recEnvelopeResult.getNum();
                    // read recEnvelopeResult.getArriveMoneyStr()
                    recEnvelopeResultGetArriveMoneyStr = recEnvelopeResult.getArriveMoneyStr();
                }
                // Worked case: a null bean leaves both ints at 0, so both texts become "0"; a bean
                // whose getNum() returns 3 gives "3". String.valueOf on an int never returns null.
                stringValueOfMinusMoney = java.lang.String.valueOf(recEnvelopeResultGetMinusMoney);
                stringValueOfNum = java.lang.String.valueOf(recEnvelopeResultGetNum);
                // Computed here so that mboundView6 and tvCount receive the opposite value from
                // mboundView7. With a null bean the negation is true.
                recEnvelopeResultShowScoreOrCoinNot = !recEnvelopeResultShowScoreOrCoin;
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (redEnvelope != null) {
                    // read redEnvelope.getSendDec()
                    redEnvelopeSendDec = redEnvelope.getSendDec();
                    // read redEnvelope.getIcon()
                    redEnvelopeIcon = redEnvelope.getIcon();
                }
        }
        // Runs whenever the flag changed or a full rebind is pending, and writes the value even if
        // it is unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            expiredNot = !expired;
            // Worked case: setExpired(true) gives clMain false and tvTitle true; setExpired(false)
            // swaps them.
            BindingAdapters.bindViewVisibility(this.clMain, expiredNot);
            BindingAdapters.bindViewVisibility(this.tvTitle, expired);
        }
        // This second 0x9 test means views are written only after both bean groups have been read.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, recEnvelopeResultGetVoucherName);
            TextViewBindingAdapter.setText(this.mboundView11, recEnvelopeResultShowVouchTypeName);
            TextViewBindingAdapter.setText(this.mboundView12, recEnvelopeResultEndTime);
            // mboundView6 receives both the drawable and a visibility flag; the drawable is set
            // even when the flag is false.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, recEnvelopeResultGetAwardIcon);
            BindingAdapters.bindViewVisibility(this.mboundView6, recEnvelopeResultShowScoreOrCoin);
            BindingAdapters.bindViewVisibility(this.mboundView7, recEnvelopeResultShowScoreOrCoinNot);
            TextViewBindingAdapter.setText(this.mboundView8, stringValueOfMinusMoney);
            // Runs after the plain setText on the same view, so any text bindMoneyValue writes
            // replaces the decimal string.
            BindingAdapters.bindMoneyValue(this.mboundView8, recEnvelopeResultGetMinusMoney);
            TextViewBindingAdapter.setText(this.mboundView9, recEnvelopeResultGetArriveMoneyStr);
            TextViewBindingAdapter.setText(this.tvCount, stringValueOfNum);
            // tvCount shares showScoreOrCoin with mboundView6, the opposite of what mboundView7
            // receives.
            BindingAdapters.bindViewVisibility(this.tvCount, recEnvelopeResultShowScoreOrCoin);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The placeholder is null here, and a null envelope bean also makes the URL null.
            ImageBindingAdapter.setImageUrlWithPlaceholder(this.ivIcon, redEnvelopeIcon, null);
            TextViewBindingAdapter.setText(this.tvSendDesc, redEnvelopeSendDec);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recEnvelopeResult
        flag 1 (0x2L): redEnvelope
        flag 2 (0x4L): expired
        flag 3 (0x8L): null
    flag mapping end*/
}
