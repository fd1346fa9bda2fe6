/*
 * Binds the title bar to a GamersCircleTitleViewMode and a MessageRedPointBean. The setters store
 * a variable, set its dirty bit (0x8 or 0x10) and request a rebind. Three ObservableFields read
 * from the view model are registered as local fields 0–2, so their changes set bits 0x1, 0x2 and
 * 0x4 through onFieldChange. executeBindings takes a snapshot of the bits under the lock, clears
 * them, and re-reads only the inputs whose masks match. It re-registers the observed fields, then
 * writes text and visibility to the title, subtitle, count, red point and one extra view. Bit 0x20
 * means invalidate all and is part of every mask.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.main.MessageRedPointBean;
import com.dalsalor.yiyuan.main.chat.viewmodel.GamersCircleTitleViewMode;
import com.norteria.kapaiougdt00.R;

public class GamersCircleTitleLayoutBindingImpl extends GamersCircleTitleLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 6–19 of the 20-slot array; slots 0–5 are the views found through
        // binding tags, whose tags the constructor clears.
        sViewsWithIds.put(R.id.view_bg, 6);
        sViewsWithIds.put(R.id.view_status_bar_bg, 7);
        sViewsWithIds.put(R.id.cl_title_group, 8);
        sViewsWithIds.put(R.id.rl_backicon_group, 9);
        sViewsWithIds.put(R.id.backicon, 10);
        sViewsWithIds.put(R.id.vg_title, 11);
        sViewsWithIds.put(R.id.ll_number_group, 12);
        sViewsWithIds.put(R.id.ll_activity_bar, 13);
        sViewsWithIds.put(R.id.iv_activity_bar, 14);
        sViewsWithIds.put(R.id.tv_activity_bar, 15);
        sViewsWithIds.put(R.id.rl_more_group, 16);
        // This id is taken from com.game.sdk.R, not the app's R; whatever view carries it fills
        // slot 17, the ivMore argument.
        sViewsWithIds.put(com.game.sdk.R.id.iv_more, 17);
        sViewsWithIds.put(R.id.iv_message, 18);
        sViewsWithIds.put(R.id.tabLayout, 19);
    }
    // views
    @NonNull
    public final android.view.View mboundView5;

    /**
     * mapBindings searches every root in the array, and roots[0] becomes this binding's root
     * passed to the superclass.
     */
    public GamersCircleTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    public GamersCircleTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 3 local fields are slots 0, 1 and 2 for redDotVisible, onlineText and title; they
        // must match the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, roots[0], 3
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.clRoot.setTag(null);
        // This view has no field in the superclass; its visibility follows
        // viewModel.redDotVisible.
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvNumber.setTag(null);
        this.vRedPoint.setTag(null);
        // Tags each root in the array with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate bit and sits inside 0x2f, 0x29, 0x2a, 0x2c and 0x30, so
                // every read and every view write runs on the next pass.
                mDirtyFlags = 0x20L;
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
        // 199 and 126 are the property ids also passed to notifyPropertyChanged by the two
        // setters; any other id returns false.
        if (199 == variableId) {
            setViewModel((GamersCircleTitleViewMode) variable);
        }
        else if (126 == variableId) {
            setMessageRedPoint((MessageRedPointBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only marks bit 0x8. The old model's observables stay registered until executeBindings passes
     * the new model's fields to updateRegistration, which swaps the listener for each slot.
     */
    @Override
    public void setViewModel(@Nullable GamersCircleTitleViewMode ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    /**
     * The bean is never registered as an observable, so changes inside it appear only after this
     * setter or invalidateAll runs again.
     */
    @Override
    public void setMessageRedPoint(@Nullable MessageRedPointBean MessageRedPoint) {
        this.messageRedPoint = MessageRedPoint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so case 0 is redDotVisible, case 1
        // onlineText and case 2 title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRedDotVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnlineText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRedDotVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRedDotVisible, int fieldId) {
        // ObservableField reports a new value under field id 0; other ids return false. A true
        // result makes the base class schedule a rebind with the bit set here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelOnlineText(androidx.databinding.ObservableField<java.lang.String> ViewModelOnlineText, int fieldId) {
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
    /**
     * The title observable, held in locals named viewModelSubtitle, uses bit 0x4, which the 0x2c
     * mask picks up.
     */
    public final boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so each pass works from a single value even if a setter
        // runs meanwhile.
        GamersCircleTitleViewMode viewModel = this.viewModel;
        com.dalsalor.yiyuan.bean.main.MessageRedPointBean messageRedPoint = this.messageRedPoint;
        boolean viewModelRedDotVisibleSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelOnlineText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        boolean messageRedPointShowRedPoint = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRedDotVisible = null;
        boolean messageRedPointShowMsgCount = false;
        java.lang.String messageRedPointShowCountStr = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelOnlineTextJavaLangObjectNullViewModelOnlineTextGet = null;
        java.lang.Boolean viewModelRedDotVisibleGet = null;

        // 0x2f is 0x1|0x2|0x4|0x8|0x20: any observed field, the view model itself, or a full
        // invalidation; messageRedPoint alone (0x10) skips this block.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is redDotVisible, viewModel and invalidate. Example: a new viewModel sets 0x8,
            // which matches 0x29, 0x2a and 0x2c, so all three observables are fetched again; a
            // change to onlineText alone (0x2) matches only 0x2a.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redDotVisible
                        viewModelRedDotVisible = viewModel.getRedDotVisible();
                    }
                    // Runs even when viewModel is null; registering null for slot 0 drops the
                    // listener on the previous observable.
                    updateRegistration(0, viewModelRedDotVisible);


                    if (viewModelRedDotVisible != null) {
                        // read viewModel.redDotVisible.get()
                        viewModelRedDotVisibleGet = viewModelRedDotVisible.get();
                    }
                    // a null value counts as false
                    viewModelRedDotVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRedDotVisibleGet);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onlineText
                        viewModelOnlineText = viewModel.getOnlineText();
                    }
                    // Slot 1 is re-registered on every pass that reaches here, following whichever
                    // onlineText observable the current model returns.
                    updateRegistration(1, viewModelOnlineText);


                    if (viewModelOnlineText != null) {
                        // read viewModel.onlineText.get()
                        viewModelOnlineTextJavaLangObjectNullViewModelOnlineTextGet = viewModelOnlineText.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelSubtitle = viewModel.getTitle();
                    }
                    // The observable comes from getTitle() but is registered in slot 2, whose
                    // callback sets bit 0x4.
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.title.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
        }
        // 0x30 is messageRedPoint plus invalidate. With a null bean the defaults false, false and
        // null are passed on to the views below.
        if ((dirtyFlags & 0x30L) != 0) {

                if (messageRedPoint != null) {
                    // read messageRedPoint.showRedPoint()
                    messageRedPointShowRedPoint = messageRedPoint.showRedPoint();
                    // read messageRedPoint.showMsgCount()
                    messageRedPointShowMsgCount = messageRedPoint.showMsgCount();
                    // read messageRedPoint.getShowCountStr()
                    messageRedPointShowCountStr = messageRedPoint.getShowCountStr();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // bindViewVisibility receives the unboxed flag; what false does to the view is decided
            // in that adapter.
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView5, viewModelRedDotVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // tvTitle shows onlineText; a null observable or value sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelOnlineTextJavaLangObjectNullViewModelOnlineTextGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // tvSubtitle shows the value of viewModel.getTitle().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The count text and both visibilities come from one reading of the bean, so they stay
            // consistent within a pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, messageRedPointShowCountStr);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvNumber, messageRedPointShowMsgCount);
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.vRedPoint, messageRedPointShowRedPoint);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.redDotVisible
        flag 1 (0x2L): viewModel.onlineText
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): messageRedPoint
        flag 5 (0x20L): null
    flag mapping end*/
}
