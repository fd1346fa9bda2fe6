/*
 * Implements the red-envelope details binding by mapping the inflated view tree into an array of
 * slots and casting each slot into the base class fields. Three include bindings are registered as
 * contained bindings, so invalidation, pending-binding checks, lifecycle owners and
 * executeBindings are all forwarded to them. A 64-bit dirty mask records what changed. The alpha
 * setters and include change callbacks OR bits into the mask. executeBindings snapshots and clears
 * the mask under the lock, then applies each alpha only when its bit or the full-rebind bit 0x20
 * is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.google.android.material.appbar.AppBarLayout;
import com.norteria.kapaiougdt00.R;

public class ActivityRedEnvelopeDetailsBindingImpl extends ActivityRedEnvelopeDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 20 slots, indexes 0 to 19, matching the count passed to mapBindings. Slots 0 to 5 hold
        // tagged views from the layout, 6 to 8 hold the includes, and 9 to 19 hold views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The three includes are children of the view in slot 1, the content layout, and their
        // bindings land in slots 6, 7 and 8 in the order of the names.
        sIncludes.setIncludes(1, 
            new String[] {"include_red_envelope_score", "include_red_envelope_coin", "include_red_envelope_voucher"},
            new int[] {6, 7, 8},
            new int[] {R.layout.include_red_envelope_score,
                R.layout.include_red_envelope_coin,
                R.layout.include_red_envelope_voucher});
        // Maps view resource ids to slots so that views without binding tags are still captured;
        // the loading id is taken from the imported picture library's R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_header, 9);
        sViewsWithIds.put(R.id.tl2, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.iv_head_bg, 12);
        sViewsWithIds.put(R.id.iv_img_logo, 13);
        sViewsWithIds.put(R.id.tv_source, 14);
        sViewsWithIds.put(R.id.tv_source_end, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.tv_receive_info, 17);
        sViewsWithIds.put(R.id.recyclerview, 18);
        sViewsWithIds.put(com.luck.picture.lib.R.id.loading, 19);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityRedEnvelopeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 20-slot array that the other constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityRedEnvelopeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: slot 0 for the score include, 1 for the coin include and
        // 2 for the voucher include, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[9]
            , (IncludeRedEnvelopeCoinBinding) bindings[7]
            , (IncludeRedEnvelopeScoreBinding) bindings[6]
            , (IncludeRedEnvelopeVoucherBinding) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[12]
            , (RoundImageView) bindings[13]
            , (LinearLayout) bindings[1]
            , (LoadinIMG) bindings[19]
            , (RecyclerView) bindings[18]
            , (Space) bindings[11]
            , (Toolbar) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[3]
            , (View) bindings[2]
            );
        // Registering the includes as contained bindings ties their rebinding to this binding's
        // lifecycle.
        setContainedBinding(this.includeCoin);
        setContainedBinding(this.includeScore);
        setContainedBinding(this.includeVoucher);
        // Clears the binding tags that mapBindings used to find these views, so the tag slot is
        // free for other uses.
        this.maskImage.setTag(null);
        this.headImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topMaskView.setTag(null);
        this.bottomMaskView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies both alphas even though no
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; it overlaps both alpha masks (0x28 and 0x30) in
                // executeBindings, so a single bit refreshes everything.
                mDirtyFlags = 0x20L;
        }
        includeScore.invalidateAll();
        includeCoin.invalidateAll();
        includeVoucher.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is checked under the same lock the setters use; the includes are then asked
        // in turn, and any one with pending work makes the answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeScore.hasPendingBindings()) {
            return true;
        }
        if (includeCoin.hasPendingBindings()) {
            return true;
        }
        if (includeVoucher.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the ids this binding also passes to notifyPropertyChanged for the two
        // alphas; any other id returns false. A value that is not a Float throws
        // ClassCastException.
        if (2 == variableId) {
            setHeadAlpha((Float) variable);
        }
        else if (3 == variableId) {
            setMaskAlpha((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadAlpha(@Nullable Float HeadAlpha) {
        this.headAlpha = HeadAlpha;
        synchronized(this) {
            // 0x8 only hits the 0x28 mask, so this refreshes the head image and both mask views
            // but leaves maskImage untouched.
            mDirtyFlags |= 0x8L;
        }
        // Lets any observer of property 2 on this binding react before the rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMaskAlpha(@Nullable Float MaskAlpha) {
        this.maskAlpha = MaskAlpha;
        synchronized(this) {
            // 0x10 only hits the 0x30 mask, so only maskImage is refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each include so their own LiveData bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeScore.setLifecycleOwner(lifecycleOwner);
        includeCoin.setLifecycleOwner(lifecycleOwner);
        includeVoucher.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot fixed by the local field count, so 0, 1 and 2 map to score,
        // coin and voucher; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeScoreInclude((IncludeRedEnvelopeScoreBinding) object, fieldId);
            case 1 :
                return onChangeCoinInclude((IncludeRedEnvelopeCoinBinding) object, fieldId);
            case 2 :
                return onChangeVoucherInclude((IncludeRedEnvelopeVoucherBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeScoreInclude(IncludeRedEnvelopeScoreBinding ScoreInclude, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the include dirty (bit 0x1); other field ids return false and
            // leave the mask alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeCoinInclude(IncludeRedEnvelopeCoinBinding CoinInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeVoucherInclude(IncludeRedEnvelopeVoucherBinding VoucherInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock so that a setter running during binding
            // sets bits in the fresh mask and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Float headAlpha = this.headAlpha;
        float androidxDatabindingViewDataBindingSafeUnboxHeadAlpha = 0.0f;
        Float maskAlpha = this.maskAlpha;
        float androidxDatabindingViewDataBindingSafeUnboxMaskAlpha = 0.0f;

        // Example: after invalidateAll the mask is 0x20, so 0x20 & 0x28 and 0x20 & 0x30 are both
        // nonzero and both alphas are applied; after only setHeadAlpha the mask is 0x8, so 0x8 &
        // 0x30 is 0 and maskImage keeps its alpha.
        if ((dirtyFlags & 0x28L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxHeadAlpha = ViewDataBinding.safeUnbox(headAlpha);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxMaskAlpha = ViewDataBinding.safeUnbox(maskAlpha);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // View.setAlpha exists from API level 11 onward, so older platforms skip the alpha
            // update.
            if (getBuildSdkInt() >= 11) {
                this.maskImage.setAlpha(androidxDatabindingViewDataBindingSafeUnboxMaskAlpha);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.headImage.setAlpha(androidxDatabindingViewDataBindingSafeUnboxHeadAlpha);
                this.topMaskView.setAlpha(androidxDatabindingViewDataBindingSafeUnboxHeadAlpha);
                this.bottomMaskView.setAlpha(androidxDatabindingViewDataBindingSafeUnboxHeadAlpha);
            }
        }
        // Includes are bound after the parent's own views; each call runs only if that include has
        // pending work.
        executeBindingsOn(includeScore);
        executeBindingsOn(includeCoin);
        executeBindingsOn(includeVoucher);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scoreInclude
        flag 1 (0x2L): coinInclude
        flag 2 (0x4L): voucherInclude
        flag 3 (0x8L): headAlpha
        flag 4 (0x10L): maskAlpha
        flag 5 (0x20L): null
    flag mapping end*/
}
