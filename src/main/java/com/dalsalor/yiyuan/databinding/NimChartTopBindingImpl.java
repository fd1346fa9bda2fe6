/*
 * Binds the nim_chart_top layout's titleView to a ChartRoomViewModel. setViewModel and the
 * observed-field callbacks set bits in mDirtyFlags, and executeBindings later reads okFlag,
 * inputText and actionFlag to set the title's start drawable, text and visibility. Each of the
 * three observables is registered to slot 0, 1 or 2, so its later changes come back through
 * onFieldChange. No included layouts or child bindings are involved.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class NimChartTopBindingImpl extends NimChartTopBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the question container at slot 2 and the chat bar at slot 3 of the 4-entry bindings
     * array. The root (slot 0) and titleView (slot 1) are not listed.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_question_container, 2);
        sViewsWithIds.put(R.id.layout_chat_activity, 3);
    }

    public NimChartTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super matches the three observed slots handled in onFieldChange. The root
     * and titleView tags are cleared once the binding holds them, and invalidateAll schedules the
     * first bind.
     */
    public NimChartTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.main.chat.view.ChatActivityBar) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every mask in executeBindings (0x37, 0x31, 0x32 and 0x34), so it forces
     * all three observables to be re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own bits count, because it has no contained bindings.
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
     * Id 110 goes to setExpanded and 215 to setViewModel. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (215 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag only. No dirty bit is set, and executeBindings does not read it.
     */
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
    }
    /**
     * Bit 0x10 lies in the 0x31, 0x32 and 0x34 masks, so a new model causes all three observables
     * to be fetched from it and re-registered.
     */
    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    /**
     * executeBindings registers slot 0 to okFlag, slot 1 to inputText and slot 2 to actionFlag.
     * Each handler sets bit 1 << slot only when fieldId is 0, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibilityFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onActionFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onVisibilityFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> VisibilityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> ActionFlagField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only actionFlag changes, dirtyFlags is 0x4. 0x4 & 0x37 is non-zero, so the outer
     * block runs, but only 0x34 matches, so actionFlag is re-read and titleView visibility is
     * updated while its drawable and text stay as they are.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;
        java.lang.String viewModelInputTextGet = null;
        boolean flagActionFlagGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
        boolean flagOkFlagGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> flagActionFlag = null;
        androidx.databinding.ObservableField<java.lang.Boolean> flagOkFlag = null;
        android.graphics.drawable.Drawable viewModelOkFlagBooleanGetTitleViewAndroidDrawableIconNimUppointTitleViewAndroidDrawableNimIcUp = null;

        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.okFlag
                        flagOkFlag = viewModel.getOkFlag();
                    }
                    // A null model leaves okFlag null, which leaves slot 0 unobserved and makes
                    // safeUnbox give false.
                    updateRegistration(0, flagOkFlag);


                    // read viewModel.okFlag.get()
                    flagOkFlagGet = ViewDataBinding.safeUnbox(flagOkFlag != null ? flagOkFlag.get() : null);
                // A true okFlag picks icon_nim_uppoint and a false or null one picks nim_ic_up for
                // the title's start drawable.
                if((dirtyFlags & 0x31L) != 0) {
                    if(flagOkFlagGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.okFlag.get() ? @drawable/icon_nim_uppoint : @drawable/nim_ic_up
                    viewModelOkFlagBooleanGetTitleViewAndroidDrawableIconNimUppointTitleViewAndroidDrawableNimIcUp = ((flagOkFlagGet) ? (AppCompatResources.getDrawable(titleView.getContext(), R.drawable.icon_nim_uppoint)) : (AppCompatResources.getDrawable(titleView.getContext(), R.drawable.nim_ic_up)));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.getInputText();
                    }
                    // The current string in inputText becomes the title text. It is null when the
                    // model or the field is missing.
                    updateRegistration(1, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.inputText.get()
                        viewModelInputTextGet = viewModelInputText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionFlag
                        flagActionFlag = viewModel.getActionFlag();
                    }
                    // The unboxed actionFlag alone decides titleView visibility here; a null value
                    // counts as false.
                    updateRegistration(2, flagActionFlag);


                    // read viewModel.actionFlag.get()
                    flagActionFlagGet = ViewDataBinding.safeUnbox(flagActionFlag != null ? flagActionFlag.get() : null);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.titleView, viewModelOkFlagBooleanGetTitleViewAndroidDrawableIconNimUppointTitleViewAndroidDrawableNimIcUp);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelInputTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.bindViewVisibility(this.titleView, flagActionFlagGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
