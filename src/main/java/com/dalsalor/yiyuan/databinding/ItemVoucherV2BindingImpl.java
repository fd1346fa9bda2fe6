/*
 * Binds a voucher list item: the voucher's texts and three visibility rules go into the item's
 * views, an end drawable is set on tvLimit, and three views send clicks to a LevelCallback
 * presenter. Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * view groups whose bits were set. Bit 0x1 is the drawable, 0x2 the voucher, 0x4 the presenter and
 * 0x8 a full invalidation, so mask 0xa means voucher or all and 0x9 means drawable or all. Clicks
 * read the presenter and voucher current when the click arrives, not when the views were bound.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import app.listener.IndexedClickListener;
import callback.LevelCallback;

/**
 * Implements ClickCallback so that the three IndexedClickListener instances call back into
 * _internalCallbackOnClick with the source id each was built with.
 */
public class ItemVoucherV2BindingImpl extends ItemVoucherV2Binding implements IndexedClickListener.ClickCallback {

    /**
     * Static tables handed to mapBindings: there are no included layouts, and sViewsWithIds maps
     * view ids to binding slots for the views found by id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 9 to 12 are slots in the bindings array, so they must match the casts
        // passed to the superclass constructor.
        sViewsWithIds.put(R.id.guildLine, 9);
        sViewsWithIds.put(R.id.tv_range_tag, 10);
        sViewsWithIds.put(R.id.iv_voucher_status, 11);
        sViewsWithIds.put(R.id.iv_badge, 12);
    }
    /**
     * Bound views that have no superclass field; the number in each name is the bindings slot the
     * view is cast from in the constructor.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * Created once in the constructor. executeBindings attaches them only when bit 0x8 is set, so
     * a voucher or drawable change does not reattach them.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;

    public ItemVoucherV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are used, indexes 0 to 12: eight come from the layout and four from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the mapped slots in the superclass's parameter order. A slot holding a view of another
     * class fails here with ClassCastException.
     */
    public ItemVoucherV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            );
        // mapBindings has already found these views, so the tags it found them by are cleared.
        this.constraintRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvStatus.setTag(null);
        this.tvLimit.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // The second argument becomes the sourceId in _internalCallbackOnClick: 1 is the card
        // (detail), 2 is the claim button and 3 is the range tag.
        mCallback22 = new IndexedClickListener(this, 3);
        mCallback21 = new IndexedClickListener(this, 1);
        mCallback20 = new IndexedClickListener(this, 2);
        // The first full pass attaches the listeners, so they are created before the rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 alone instead of OR-ing them. That bit is inside both the 0xa
     * and 0x9 masks and is the only bit the listener step tests, so this one bit forces every step
     * of executeBindings.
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
     * Routes a variable by its id: 63 is the drawable, 217 the voucher and 116 the presenter. Any
     * other id stores nothing and returns false. A known id given a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setBackgroundDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (217 == variableId) {
            setVoucher((com.dalsalor.yiyuan.bean.voucher.VoucherBase) variable);
        }
        else if (116 == variableId) {
            setPresenter((LevelCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the variable id, then request a rebind. A null value is stored and bound as
     * null.
     */
    @Override
    public void setBackgroundDrawable(@Nullable android.graphics.drawable.Drawable BackgroundDrawable) {
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setVoucher(@Nullable com.dalsalor.yiyuan.bean.voucher.VoucherBase Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which no step of executeBindings tests, so a new presenter changes no view.
     * The click handler reads mPresenter directly when a click arrives.
     */
    @Override
    public void setPresenter(@Nullable LevelCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the superclass is given a local field count of 0, so
     * a field change never starts a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter that runs during this pass sets
     * a fresh bit and starts another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the voucher is null. Every int stays 0, so the overlay counts
        // as equal to 0 and mboundView4 is shown. The status and face-voucher views are hidden,
        // and every text is set to null.
        int voucherGetOverlay = 0;
        int voucherGetCurrentStatus = 0;
        android.graphics.drawable.Drawable backgroundDrawable = mBackgroundDrawable;
        java.lang.String voucherGetArriveMoneyString = null;
        com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;
        int voucherFaceVoucherValue = 0;
        boolean voucherGetOverlay_eq_0 = false;
        boolean voucherGetCurrentStatusInt2 = false;
        boolean voucherGetFaceVoucherInt1 = false;
        java.lang.String voucherOutTime = null;
        android.text.SpannableString voucherDescMinusMoney = null;
        java.lang.String voucherName = null;
        int overlayVisibility = 0;
        int currentStatusVisibility = 0;
        int faceVoucherVisibility = 0;

        // Runs when the voucher changed or everything was invalidated. Each getter is called once
        // here, and the view updates below reuse the results.
        if ((dirtyFlags & 0xaL) != 0) {



                if (voucher != null) {
                    // read voucher.getArriveMoneyString()
                    voucherGetArriveMoneyString = voucher.getArriveMoneyString();
                    // read voucher.getOverlay()
                    voucherGetOverlay = voucher.getOverlay();
                    // read voucher.OutTime()
                    voucherOutTime = voucher.OutTime();
                    // read voucher.getCurrentStatus()
                    voucherGetCurrentStatus = voucher.getCurrentStatus();
                    // read voucher.descMinusMoney()
                    voucherDescMinusMoney = voucher.descMinusMoney();
                    // read voucher.getName()
                    voucherName = voucher.getName();
                    // read voucher.getFaceVoucher()
                    voucherFaceVoucherValue = voucher.getFaceVoucher();
                }


                // read voucher.getOverlay() == 0
                voucherGetOverlay_eq_0 = (voucherGetOverlay) == (0);
            // Bits 0x10 to 0x200 are set only in the local copy, to record which side of each test
            // was taken. They are never written back to mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(voucherGetOverlay_eq_0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read 2 == voucher.getCurrentStatus()
                voucherGetCurrentStatusInt2 = (2) == (voucherGetCurrentStatus);
            if((dirtyFlags & 0xaL) != 0) {
                if(voucherGetCurrentStatusInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read 1 == voucher.getFaceVoucher()
                voucherGetFaceVoucherInt1 = (1) == (voucherFaceVoucherValue);
            if((dirtyFlags & 0xaL) != 0) {
                if(voucherGetFaceVoucherInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (voucher.getOverlay() == 0) ? View.VISIBLE : View.GONE
                overlayVisibility = ((voucherGetOverlay_eq_0) ? (0) : (8));


                // read (2 == voucher.getCurrentStatus()) ? View.VISIBLE : View.GONE
                currentStatusVisibility = ((voucherGetCurrentStatusInt2) ? (0) : (8));


                // read (1 == voucher.getFaceVoucher()) ? View.VISIBLE : View.GONE
                faceVoucherVisibility = ((voucherGetFaceVoucherInt1) ? (0) : (8));
        }
        // Only a full invalidation attaches the three listeners: the card goes to constraintRoot,
        // the claim button to mboundView6 and the range click to tvStatus.
        if ((dirtyFlags & 0x8L) != 0) {

            this.constraintRoot.setOnClickListener(mCallback21);
            this.mboundView6.setOnClickListener(mCallback20);
            this.tvStatus.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: overlay 5, status 2 and face value 0 give mboundView1 GONE, mboundView4
            // GONE and mboundView6 VISIBLE, so the claim button, click id 2, can be tapped.
            this.mboundView1.setVisibility(faceVoucherVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView1, faceVoucherVisibility);
            // descMinusMoney returns a SpannableString, so any styling on it reaches tvSubtitle.
            // The other voucher texts are plain strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, voucherGetArriveMoneyString);
            this.mboundView4.setVisibility(overlayVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView4, overlayVisibility);
            this.mboundView6.setVisibility(currentStatusVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView6, currentStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, voucherOutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, voucherDescMinusMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimit, voucherName);
        }
        // Runs for a drawable change or a full invalidation. A null drawable removes the end
        // drawable from tvLimit.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvLimit, backgroundDrawable);
        }
    }

    /**
     * Gets the id each listener was built with. A click does nothing if the presenter or the
     * voucher is null at that moment, and an id other than 1, 2 or 3 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                LevelCallback presenter = mPresenter;
                com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;

                if (presenter != null && voucher != null) {
                    presenter.onResumed(voucher.getId());
                }
                break;
            }
            case 2: {
                LevelCallback presenter = mPresenter;
                com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;

                if (presenter != null && voucher != null) {
                    presenter.get(voucher.getId());
                }
                break;
            }
            case 3: {
                LevelCallback presenter = mPresenter;
                com.dalsalor.yiyuan.bean.voucher.VoucherBase voucher = mVoucher;

                if (presenter != null && voucher != null) {
                    // The range click passes getVoucherId(), while the card and claim clicks pass
                    // getId().
                    presenter.onPaused(voucher.getVoucherId());
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     * Apart from this initializer it is read and written only inside synchronized(this) blocks.
     */
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
