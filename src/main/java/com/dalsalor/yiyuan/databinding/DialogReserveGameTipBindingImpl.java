/*
 * Keeps four visibility flags for a dialog layout and passes them to its text views through
 * BindingAdapters.bindViewVisibility. Each setter can be called directly or reached through
 * setVariable by its numeric id. It stores the value, sets one bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings then takes and clears those bits and refreshes only
 * the view groups whose mask matches. Bit 0x10, set by invalidateAll from the constructor, is part
 * of every mask, so the first pass writes every bound view. Four views receive the negation of a
 * flag and seven receive a flag unchanged.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

import com.dalsalor.yiyuan.base.BindingAdapters;

public class DialogReserveGameTipBindingImpl extends DialogReserveGameTipBinding {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no binding expression to slots 12 to 17 of the bindings array.
     * Slots 0 to 11 are found through the binding tags of the views that have expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_content_3, 13);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_content_4, 14);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_message, 15);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.tv_wechat, 16);
        sViewsWithIds.put(com.norteria.kapaiougdt00.R.id.iv_close, 17);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogReserveGameTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and fills an 18-slot array, indices 0 to 17, one per view
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogReserveGameTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly. A
        // localFieldCount of 0 means no observable objects are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag on each bound view removes the binding marker that mapBindings used to
        // find it.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvCancel.setTag(null);
        this.tvHint.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvGame.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTag.setTag(null);
        this.tvExtra.setTag(null);
        this.tvFooter.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending single-variable bits are replaced by
                // 0x10, which every mask in executeBindings already contains.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bits, and true again after
            // any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 156, 8 and 138 match the ones each setter passes to notifyPropertyChanged. The
        // (boolean) cast unboxes, so a null or non-Boolean value throws instead of returning
        // false.
        if (9 == variableId) {
            setIconVisible((boolean) variable);
        }
        else if (156 == variableId) {
            setTitleVisible((boolean) variable);
        }
        else if (8 == variableId) {
            setContentVisible((boolean) variable);
        }
        else if (138 == variableId) {
            setButtonsVisible((boolean) variable);
        }
        else {
            // Unknown ids leave all state untouched and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconVisible(boolean IconVisible) {
        this.mIconVisible = IconVisible;
        // The bit is set under the same lock executeBindings uses to swap the flags out, so a
        // change made during a pass stays marked for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTitleVisible(boolean TitleVisible) {
        this.mTitleVisible = TitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setContentVisible(boolean ContentVisible) {
        this.mContentVisible = ContentVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setButtonsVisible(boolean ButtonsVisible) {
        this.mButtonsVisible = ButtonsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, then reads the fields afterwards. A
            // setter that runs in between sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean iconVisible = this.mIconVisible;
        boolean titleVisible = this.mTitleVisible;
        boolean contentVisible = this.mContentVisible;
        boolean buttonsVisible = this.mButtonsVisible;

        // Worked case: after setContentVisible(false) the flags are 0x4, and 0x4 & 0x14 is
        // nonzero, so customIcon is true. tvContent then receives true, while tvCancel and tvPrice
        // receive false. When a mask misses, its custom value stays false and is not used.
        boolean customIcon = (dirtyFlags & 0x14L) != 0 && !contentVisible;
        boolean customTitle = (dirtyFlags & 0x11L) != 0 && !iconVisible;
        boolean customButtons = (dirtyFlags & 0x18L) != 0 && !buttonsVisible;

        // Runs for bit 0x4 (contentVisible) or 0x10. The other blocks test 0x11, 0x18 and 0x12, so
        // a single setter touches only its own views.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.bindViewVisibility(this.tvContent, customIcon);
            BindingAdapters.bindViewVisibility(this.tvCancel, contentVisible);
            BindingAdapters.bindViewVisibility(this.tvPrice, contentVisible);

        }
        if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapters.bindViewVisibility(this.tvConfirm, customTitle);
            BindingAdapters.bindViewVisibility(this.tvExtra, iconVisible);
            BindingAdapters.bindViewVisibility(this.tvFooter, iconVisible);

        }
        // buttonsVisible reaches tvHint and tvSubtitle only through its negation and drives no
        // view directly.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.bindViewVisibility(this.tvHint, customButtons);
            BindingAdapters.bindViewVisibility(this.tvSubtitle, customButtons);

        }
        // titleVisible has no negated use; its three views receive it as is.
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.bindViewVisibility(this.tvDesc, titleVisible);
            BindingAdapters.bindViewVisibility(this.tvGame, titleVisible);
            BindingAdapters.bindViewVisibility(this.tvTag, titleVisible);

        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconVisible
        flag 1 (0x2L): titleVisible
        flag 2 (0x4L): contentVisible
        flag 3 (0x8L): buttonsVisible
        flag 4 (0x10L): null
    flag mapping end*/
}
