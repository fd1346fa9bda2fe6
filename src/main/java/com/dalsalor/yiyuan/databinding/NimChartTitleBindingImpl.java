/*
 * Binds a chat-room title layout to a ChartRoomViewModel and an expanded flag, and drives two
 * included child bindings alongside it. Setters and observed-field callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits, reads okFlag,
 * inputText and actionFlag from the view model, and writes a drawable, colour, text and visibility
 * onto tvContent, ivClose and recyclerView. Each observable it reads is registered to a numbered
 * slot, so a later change comes back through onFieldChange and sets that slot's bit. The two child
 * bindings are invalidated, checked and executed together with this one.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class NimChartTitleBindingImpl extends NimChartTitleBinding  {

    /**
     * Describes the two included layouts placed inside the root (index 0). They occupy slots 4 and
     * 5 of the 13-entry bindings array that mapBindings builds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the listed view IDs to fixed slots 6 to 12 in the bindings array. The root and slots 1
     * to 3 are not listed here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"red_envelope_top_notification", "common_red_envelope_layout"},
            new int[] {4, 5},
            new int[] {R.layout.red_envelope_top_notification, R.layout.common_red_envelope_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.backicon, 7);
        sViewsWithIds.put(R.id.title_titleTv, 8);
        sViewsWithIds.put(R.id.ll_active, 9);
        sViewsWithIds.put(R.id.tv_active_member, 10);
        sViewsWithIds.put(R.id.nim_room_more, 11);
        sViewsWithIds.put(R.id.fl_notice, 12);
    }

    /**
     * Builds the 13-slot bindings array from the inflated root, using sIncludes and sViewsWithIds
     * to place each view, then passes it to the main constructor.
     */
    public NimChartTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed slots, matching cases 0 to 4 in
     * onFieldChange. Each cast assumes its slot holds the view type the layout puts there.
     */
    public NimChartTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBinding) bindings[5]
            , (com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBinding) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // These views are written by executeBindings, and their tags are cleared once the binding
        // holds a reference to them.
        this.quickBar.setTag(null);
        this.ivClose.setTag(null);
        this.tvContent.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the included bindings as children of this one, so their rebind requests go
        // through this binding.
        setContainedBinding(this.commonRedEnvelope);
        setContainedBinding(this.topNotification);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x100 and schedules the first
        // full bind.
        invalidateAll();
    }

    /**
     * Bit 0x100 is part of every mask that executeBindings tests directly (0x156, 0x142, 0x144,
     * 0x150, 0x180), so the next pass re-reads every value. The children keep their own flags, so
     * they are invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        topNotification.invalidateAll();
        commonRedEnvelope.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own bits or either child's bits are set. The own-flag
     * check runs under the lock and the child checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topNotification.hasPendingBindings()) {
            return true;
        }
        if (commonRedEnvelope.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner down to both included bindings, so all three share one lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topNotification.setLifecycleOwner(lifecycleOwner);
        commonRedEnvelope.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable by id: 110 goes to setShowNotice, 215 to setViewModel and 69 to
     * setExpanded. Any other id returns false and changes nothing. A wrong object type for a known
     * id throws ClassCastException, and a null for a boolean id throws NullPointerException on
     * unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setShowNotice((boolean) variable);
        }
        else if (215 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else if (69 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. It sets no dirty bit, requests no rebind, and executeBindings does
     * not read it.
     */
    public void setShowNotice(boolean ShowNotice) {
        this.mShowNotice = ShowNotice;
    }
    /**
     * Bit 0x40 falls in the 0x142, 0x144 and 0x150 masks, so the next pass fetches all three
     * observables from the new model and moves their registrations to it.
     */
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is tested only by the 0x180 mask, so a change here refreshes just the ivClose
     * drawable and the recyclerView visibility.
     */
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Sends a change from an observed slot to its handler. executeBindings registers slots 1, 2
     * and 4 to okFlag, inputText and actionFlag, and slots 0 and 3 are cast to the included
     * binding types. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRedEnvelopeLayoutChanged((com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBinding) object, fieldId);
            case 1 :
                return onBooleanFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStringFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTopNotificationChanged((com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBinding) object, fieldId);
            case 4 :
                return onFlagFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler in this group sets bit 1 << slot (slot 0 sets 0x1 and slot 4 sets 0x10), but
     * only when fieldId is 0. It then returns true to report that the binding is dirty; any other
     * fieldId is ignored and returns false.
     */
    public final boolean onRedEnvelopeLayoutChanged(com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBinding RedEnvelopeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringFieldChanged(androidx.databinding.ObservableField<java.lang.String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTopNotificationChanged(com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBinding TopNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> FlagField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them under the lock, so a change that arrives during the
     * pass sets a fresh bit for the next pass instead of being lost. Example: after only
     * setExpanded(true), dirtyFlags is 0x80. 0x80 & 0x156 is 0, so no observable is read, but 0x80
     * & 0x180 is non-zero, so ivClose gets icon_nim_expaned and recyclerView is shown.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;
        java.lang.String inputTextGet = null;
        boolean flagOkFlagGet = false;
        boolean flagActionFlagGet = false;
        boolean expanded = mExpanded;
        androidx.databinding.ObservableField<java.lang.String> inputText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> flagOkFlag = null;
        androidx.databinding.ObservableField<java.lang.Boolean> flagActionFlag = null;
        Drawable viewModelOkFlagBooleanGetTvContentAndroidDrawableIconNimUppointTvContentAndroidDrawableNimIcUp = null;
        int flagOkFlagGetTextColor = 0;
        Drawable expandedIvCloseDrawable = null;
        boolean viewModelEnabled = false;
        boolean flagActionFlagGetViewModelEnabled = false;

        // 0x156 is the union of the three observable masks below. When none of those bits is set,
        // the view model is not read at all.
        if ((dirtyFlags & 0x156L) != 0) {


            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.okFlag
                        flagOkFlag = viewModel.getOkFlag();
                    }
                    // Moves slot 1's listener onto the current okFlag, so later okFlag changes
                    // reach onBooleanFieldChanged. A null field leaves the slot unobserved.
                    updateRegistration(1, flagOkFlag);


                    // read viewModel.okFlag.get()
                    flagOkFlagGet = ViewDataBinding.safeUnbox(flagOkFlag != null ? flagOkFlag.get() : null);
                // A true okFlag picks icon_nim_uppoint and appColor for tvContent. A false or null
                // one picks nim_ic_up and txt_yellow2, because safeUnbox turns null into false.
                if((dirtyFlags & 0x142L) != 0) {
                    if(flagOkFlagGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.okFlag.get() ? @drawable/icon_nim_uppoint : @drawable/nim_ic_up
                    viewModelOkFlagBooleanGetTvContentAndroidDrawableIconNimUppointTvContentAndroidDrawableNimIcUp = AppCompatResources.getDrawable(tvContent.getContext(), flagOkFlagGet ? R.drawable.icon_nim_uppoint : R.drawable.nim_ic_up);
                    // read viewModel.okFlag.get() ? @color/appColor : @color/txt_yellow2
                    flagOkFlagGetTextColor = ViewDataBinding.getColorFromResource(tvContent, flagOkFlagGet ? com.norteria.webgame.R.color.appColor : R.color.txt_yellow2);
            }
            // Runs when the model, inputText, or a full invalidation is dirty. A null model or
            // field leaves inputTextGet null, so tvContent is given null text.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        inputText = viewModel.getInputText();
                    }
                    updateRegistration(2, inputText);


                    if (inputText != null) {
                        // read viewModel.inputText.get()
                        inputTextGet = inputText.get();
                    }
            }
            // Reads actionFlag under slot 4. A true value sets bit 0x1000, and that bit is the
            // only condition under which viewModel.isEnabled() is read below.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionFlag
                        flagActionFlag = viewModel.getActionFlag();
                    }
                    updateRegistration(4, flagActionFlag);


                    // read viewModel.actionFlag.get()
                    flagActionFlagGet = ViewDataBinding.safeUnbox(flagActionFlag != null ? flagActionFlag.get() : null);
                if((dirtyFlags & 0x150L) != 0) {
                    if(flagActionFlagGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // The expanded flag picks the ivClose drawable: true gives icon_nim_expaned and false
        // gives icon_nim_closed.
        if ((dirtyFlags & 0x180L) != 0) {
                if (expanded) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // read expanded ? @drawable/icon_nim_expaned : @drawable/icon_nim_closed
                expandedIvCloseDrawable = AppCompatResources.getDrawable(ivClose.getContext(), expanded ? R.drawable.icon_nim_expaned : R.drawable.icon_nim_closed);
        }
        // viewModelEnabled stays false unless actionFlag was true in this pass and a model exists.
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.isEnabled();
        }

        // tvContent is shown only when actionFlag is true and the model reports enabled. For
        // example, actionFlag true with isEnabled false gives false, so bindViewVisibility
        // receives false.
        if ((dirtyFlags & 0x150L) != 0) {
                // read viewModel.actionFlag.get() ? viewModel.enabled : false
                flagActionFlagGetViewModelEnabled = ((flagActionFlagGet) ? (viewModelEnabled) : (false));
        }
        // Views are written only after every value is computed. Each group is guarded by the same
        // mask used to compute its inputs, so groups that were not dirty keep their current state.
        if ((dirtyFlags & 0x180L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivClose, expandedIvCloseDrawable);
            BindingAdapters.bindViewVisibility(this.recyclerView, expanded);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.tvContent, viewModelOkFlagBooleanGetTvContentAndroidDrawableIconNimUppointTvContentAndroidDrawableNimIcUp);
            this.tvContent.setTextColor(flagOkFlagGetTextColor);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, inputTextGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            BindingAdapters.bindViewVisibility(this.tvContent, flagActionFlagGetViewModelEnabled);
        }
        // The child bindings run after this binding's own views are updated, within the same pass.
        executeBindingsOn(topNotification);
        executeBindingsOn(commonRedEnvelope);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x100
     * before any bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
