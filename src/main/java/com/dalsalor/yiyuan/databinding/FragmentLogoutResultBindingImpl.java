/*
 * Binds a LogoutViewModel to the logout result layout, copying four of its observable fields into
 * the text, icon and visibility of the views. Setting the view model, or a change in any of those
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits under the lock and refreshes only the views whose bits were set. Each observable is
 * registered in its own local-field slot, 0 to 3, and onFieldChange maps that slot back to its
 * bit. The constructor ends with invalidateAll so that the first pass fills every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel;
import com.norteria.kapaiougdt00.R;

public class FragmentLogoutResultBindingImpl extends FragmentLogoutResultBinding {

    /**
     * No included layouts and no id map, so mapBindings finds each of the seven views through its
     * binding tag alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Slot 4; it gets the negated buttonEnabled value as its visibility.
     */
    @NonNull
    public final LinearLayout mboundView4;
    /**
     * Slot 5; it shows accountInfoText.
     */
    @NonNull
    public final TextView mboundView5;
    /**
     * Slot 6; it shows codeInput.
     */
    @NonNull
    public final TextView mboundView6;

    public FragmentLogoutResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root, slots 1 to 3 go to the base class and slots 4 to 6 are
        // held here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentLogoutResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 gives one slot to each observable registered in
        // executeBindings. Slots 1 to 3 are passed in the base class's parameter order.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings read to find the view.
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        this.tvResult.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone matches every mask in executeBindings
                // (0x31, 0x32, 0x34, 0x38), so all four groups refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also passes to notifyPropertyChanged is accepted. Any
        // other id returns false and changes nothing.
        if (215 == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((LogoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask in executeBindings, so a new model refreshes all four
            // groups and re-registers each of its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 codeInput, 1 accountInfoText, 2
        // logoutSuccessText, 3 buttonEnabled. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onMessageChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onSuccessChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (codeInput). Only fieldId 0, a change to the whole field, sets bit 0x1; any other id
     * returns false and nothing is rebound.
     */
    public final boolean onTitleChanged(ObservableField<String> ViewModelCodeInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (accountInfoText), bit 0x2, with the same fieldId rule.
     */
    public final boolean onSubtitleChanged(ObservableField<String> ViewModelAccountInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (logoutSuccessText), bit 0x4.
     */
    public final boolean onMessageChanged(ObservableField<String> ViewModelLogoutSuccessText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (buttonEnabled), bit 0x8.
     */
    public final boolean onSuccessChanged(ObservableField<Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLogoutSuccessTextGet = null;
        String viewModelAccountInfoTextGet = null;
        LogoutViewModel viewModel = mViewModel;
        boolean viewModelButtonEnabledGet = false;
        Drawable iconResult = null;
        boolean viewModelButtonEnabledGetRoot = false;
        String viewModelCodeInputGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Each group runs for its own bit, for a new view model (0x10) or for
                // invalidateAll (0x20). Example: if only accountInfoText changed, flags are 0x2.
                // Then 0x2 & 0x32 is nonzero, but 0x2 & 0x31, 0x34 and 0x38 are zero, so only
                // mboundView5 is touched.
                if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<String> viewModelCodeInput = (viewModel != null) ? viewModel.getCodeInput() : null;
                    // Re-registering moves the listener to the current model's field. A null model
                    // leaves slot 0 unwatched and the text null.
                    updateRegistration(0, viewModelCodeInput);
                    viewModelCodeInputGet = (viewModelCodeInput != null) ? viewModelCodeInput.get() : null;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    ObservableField<String> viewModelAccountInfoText = (viewModel != null) ? viewModel.getAccountInfoText() : null;
                    updateRegistration(1, viewModelAccountInfoText);
                    viewModelAccountInfoTextGet = (viewModelAccountInfoText != null) ? viewModelAccountInfoText.get() : null;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    ObservableField<String> viewModelLogoutSuccessText = (viewModel != null) ? viewModel.getLogoutSuccessText() : null;
                    updateRegistration(2, viewModelLogoutSuccessText);
                    viewModelLogoutSuccessTextGet = (viewModelLogoutSuccessText != null) ? viewModelLogoutSuccessText.get() : null;
                }

                if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<Boolean> viewModelButtonEnabled = (viewModel != null) ? viewModel.getButtonEnabled() : null;
                    updateRegistration(3, viewModelButtonEnabled);

                    // safeUnbox turns a null field or null value into false, so a missing model
                    // shows the failure branch.
                    viewModelButtonEnabledGet = ViewDataBinding.safeUnbox((viewModelButtonEnabled != null) ? viewModelButtonEnabled.get() : null);
                    // mark which branch of the success state is bound
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelButtonEnabledGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    viewModelButtonEnabledGetRoot = !viewModelButtonEnabledGet;

                        // true picks ic_logout_success and false picks ic_logout_fail, resolved
                        // against the icon's own context.
                        iconResult = AppCompatResources.getDrawable(this.ivIcon.getContext(), viewModelButtonEnabledGet ? R.drawable.ic_logout_success : R.drawable.ic_logout_fail);
                        viewModelButtonEnabledGetRoot = ViewDataBinding.safeUnbox(viewModelButtonEnabledGetRoot);
                }

        }

        // mboundView4 gets the negated value and tvResult the value itself, so the two are driven
        // in opposite directions.
        if ((dirtyFlags & 0x38L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, iconResult);
            BindingAdapters.bindViewVisibility(this.mboundView4, viewModelButtonEnabledGetRoot);
            BindingAdapters.bindViewVisibility(this.tvResult, viewModelButtonEnabledGet);
        }
        // Each view is written only when its group ran above. Locals that were not refreshed stay
        // null and are never pushed to a view.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelAccountInfoTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelCodeInputGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // title shows logoutSuccessText, while mboundView6 above shows codeInput.
            TextViewBindingAdapter.setText(this.title, viewModelLogoutSuccessTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.codeInput
        flag 1 (0x2L): viewModel.accountInfoText
        flag 2 (0x4L): viewModel.logoutSuccessText
        flag 3 (0x8L): viewModel.buttonEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): !viewModel.buttonEnabled
        flag 7 (0x80L): viewModel.buttonEnabled
    flag mapping end*/
}
