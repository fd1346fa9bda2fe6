/*
 * Binds the logout confirm layout to a LogoutViewModel. setViewModel and changes to three
 * observable fields of the view model each set one bit in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, rereads only the fields whose bits are set and re-registers
 * listeners on them. It then pushes the values into the divider and hint visibility and the title
 * and hint texts, while invalidateAll sets a separate bit that forces every branch.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.CommitTextView;
import com.dalsalor.yiyuan.base.BindingAdapters;
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel;
import com.norteria.kapaiougdt00.R;

public class FragmentLogoutConfirmBindingImpl extends FragmentLogoutConfirmBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_password, 4);
        sViewsWithIds.put(R.id.password, 5);
        // Slots 0 to 3 are taken by the root, tvTitle, mboundView2 and tvHint, so the id-mapped
        // views start at 4, giving 8 slots.
        sViewsWithIds.put(R.id.next, 6);
        sViewsWithIds.put(R.id.hint_text, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View mboundView2;

    public FragmentLogoutConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentLogoutConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 3, is the number of observable fields this binding can listen to,
        // matching local field ids 0 to 2 used in onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[4]
            , (CommitTextView) bindings[6]
            , (EditText) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView2 is not in sViewsWithIds and is not a field of the parent class, so this
        // class keeps it for the visibility binding.
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvHint.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means rebind everything: each of the masks 0x19, 0x1a and 0x1c in
                // executeBindings includes it, so all three fields are reread.
                mDirtyFlags = 0x10L;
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
        // 215 is the binding id of the viewModel variable
        if (215 == variableId) {
            setViewModel((LogoutViewModel) variable);
        }
        else {
            // Any other id is reported as unknown by returning false, and the binding is left
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model; every mask in executeBindings includes it, so a new
            // view model rereads all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
        // phone mode field, 1 for the account info text, 2 for the hint text. Returning true lets
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onVisibleChanged(ObservableField<Boolean> mViewModelDividerVisible, int fieldId) {
        // Field id 0 is the data-binding id for a change to the whole observable, which is what
        // ObservableField.set reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<String> mViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(ObservableField<String> mViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while values
        // are being pushed sets new bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHintText = null;
        ObservableField<Boolean> viewModelDividerVisible = null;
        boolean viewModelDividerVisibleGet = false;
        ObservableField<String> viewModelHintText1 = null;
        ObservableField<String> viewModelTitleText = null;
        String viewModelTitleTextGet = null;
        LogoutViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a phone mode change sets 0x1. Since 0x1 & 0x19 is non-zero while 0x1 & 0x1a
            // and 0x1 & 0x1c are zero, only this block and the visibility updates run.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneMode (dividerVisible)
                        viewModelDividerVisible = viewModel.getPhoneMode();
                    }
                    // Registration is updated even when the field is null, so slot 0 always
                    // follows the current view model's field rather than a previous one.
                    updateRegistration(0, viewModelDividerVisible);


                    // read viewModel.dividerVisible.get()
                    viewModelDividerVisibleGet = ViewDataBinding.safeUnbox(viewModelDividerVisible != null ? viewModelDividerVisible.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.accountInfoText (titleText)
                        viewModelTitleText = viewModel.getAccountInfoText();
                    }
                    updateRegistration(1, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hintText
                        viewModelHintText1 = viewModel.getHintText();
                    }
                    updateRegistration(2, viewModelHintText1);


                    if (viewModelHintText1 != null) {
                        // read viewModel.hintText.get()
                        viewModelHintText = viewModelHintText1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The divider view and tvHint share one visibility value taken from the phone mode
            // field.
            BindingAdapters.bindViewVisibility(this.mboundView2, viewModelDividerVisibleGet);
            BindingAdapters.bindViewVisibility(this.tvHint, viewModelDividerVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null view model or field leaves viewModelHintText null, and that null is what is
            // passed to setText.
            TextViewBindingAdapter.setText(this.tvHint, viewModelHintText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTextGet);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
