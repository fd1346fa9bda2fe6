/*
 * Binds one recommended-game list item: the constructor resolves twenty-one view slots, and the
 * only dynamic part is a horizontal margin on cardRoot driven by showContentPadding. Setting the
 * variable, through setShowContentPadding directly or setVariable with its id, records the value,
 * raises dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * snapshots and clears the bits under the lock, then recomputes the margin whenever either bit was
 * set. hasPendingBindings reports true until that pass has cleared the bits.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ItemRecomGameListBottomItemBindingImpl extends ItemRecomGameListBottomItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array; slots 0 and 1, the outer LinearLayout and
        // cardRoot, are not listed here and are resolved without ids.
        sViewsWithIds.put(R.id.iv_card_picture, 2);
        sViewsWithIds.put(R.id.fl_dkVideo, 3);
        sViewsWithIds.put(R.id.rl_parent, 4);
        sViewsWithIds.put(R.id.cv_img, 5);
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.iv_server, 7);
        sViewsWithIds.put(R.id.iv_game_official_select, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.focus_game_name_suffix, 10);
        sViewsWithIds.put(R.id.qg_label, 11);
        sViewsWithIds.put(R.id.ll_game_type_root, 12);
        sViewsWithIds.put(R.id.iv_focus_score, 13);
        sViewsWithIds.put(R.id.ratio, 14);
        sViewsWithIds.put(R.id.tag_div, 15);
        sViewsWithIds.put(R.id.tv_tag1, 16);
        sViewsWithIds.put(R.id.tag_division, 17);
        sViewsWithIds.put(R.id.tv_tag2, 18);
        sViewsWithIds.put(R.id.tv_new_server, 19);
        sViewsWithIds.put(R.id.ol_tag, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemRecomGameListBottomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slots 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ItemRecomGameListBottomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are passed in the superclass constructor's parameter order, so slot indexes jump
        // around; for example cvImg comes first but reads slot 5.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dalsalor.common.view.OrderLayout) bindings[20]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[9]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag on each view resolved by slot rather than by id, once mapping is done.
        this.cardRoot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; it is assigned rather than ORed, so a pending 0x1
                // bit is dropped, which changes nothing because the 0x3 mask in executeBindings
                // treats both bits alike.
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
        // Any other id returns false without storing anything; a non-Boolean value for this id
        // throws ClassCastException.
        if (166 == variableId) {
            setShowContentPadding((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowContentPadding(@Nullable java.lang.Boolean ShowContentPadding) {
        this.mShowContentPadding = ShowContentPadding;
        synchronized(this) {
            // Raised under the same lock executeBindings uses, so a change made during a pass
            // stays set for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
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
            // Copy then clear under the lock, so bits raised while views are being updated start a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showContentPadding = mShowContentPadding;
        float cardRootShowContentPaddingCardRootDimenHomeCardLrContentPadding = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null leaves the margin at 0, the same as false; true uses the
                // home_card_lr_content_padding dimension in pixels from getDimension, so for
                // example 12dp on a 2.0 density screen gives 24.0.
                if (showContentPadding != null) {
                    // read showContentPadding ? @dimen/home_card_lr_content_padding : 0dp
                    cardRootShowContentPaddingCardRootDimenHomeCardLrContentPadding = showContentPadding ? cardRoot.getResources().getDimension(R.dimen.home_card_lr_content_padding) : 0;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the first pass and after every later variable change, even when the value is
            // the same as before.
            com.dalsalor.yiyuan.binding.MarginBindingAdapter.bindMarginHorizontal(this.cardRoot, cardRootShowContentPaddingCardRootDimenHomeCardLrContentPadding);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showContentPadding
        flag 1 (0x2L): null
        flag mapping end*/
}
