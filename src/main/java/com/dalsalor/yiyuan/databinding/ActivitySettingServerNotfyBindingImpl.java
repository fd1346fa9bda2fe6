/*
 * Concrete notification-settings binding. It hands four mapped views to the base class and keeps
 * the root and two status texts itself. setNotifyEnabled and setPersonalizedEnabled store their
 * value, mark a dirty bit and request a rebind. executeBindings then sets each status text to
 * R.string.string_already_open when its flag is true and to R.string.string_go_open when it is
 * false. Bit 0x1 is the notify flag, 0x2 the personalized flag and 0x4 a full refresh covering
 * both.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class ActivitySettingServerNotfyBindingImpl extends ActivitySettingServerNotfyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps view ids to slots 3 to 6 of the binding array; slots 0 to 2 hold the root and the
        // two status texts.
        sViewsWithIds.put(R.id.ll_notify, 3);
        sViewsWithIds.put(R.id.ll_bind_weChat, 4);
        sViewsWithIds.put(R.id.swb, 5);
        sViewsWithIds.put(R.id.sw_personalized_recommendations, 6);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView notifyStatusText;
    @NonNull
    public final android.widget.TextView personalizedStatusText;

    // state
    public long mDirtyFlags = -1L;

    public ActivitySettingServerNotfyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates seven slots, indices 0 to 6, matching the highest slot, 6, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySettingServerNotfyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings relied on, so the view's tag is free again.
        this.rootLayout.setTag(null);
        this.notifyStatusText = (android.widget.TextView) bindings[1];
        this.notifyStatusText.setTag(null);
        this.personalizedStatusText = (android.widget.TextView) bindings[2];
        this.personalizedStatusText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so both status texts are filled on the first pass from the
        // false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags. 0x4 lies in both the 0x5 and 0x6 masks,
                // so every text is recomputed anyway.
                mDirtyFlags = 0x4L;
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
        // The numeric ids match those each setter sends to notifyPropertyChanged, and the value is
        // unboxed from the Boolean passed in.
        if (119 == variableId) {
            setNotifyEnabled((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setPersonalizedEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotifyEnabled(boolean NotifyEnabled) {
        this.mNotifyEnabled = NotifyEnabled;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x5 mask, so just the notification text is redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setPersonalizedEnabled(boolean PersonalizedEnabled) {
        this.mPersonalizedEnabled = PersonalizedEnabled;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x6 mask, leaving the notification text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            // Takes and resets the flags under the lock, so a setter running meanwhile triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notifyEnabled = mNotifyEnabled;
        java.lang.String stringValueOfNotifyStatusTextAndroidStringStringAlreadyOpenNotifyStatusTextAndroidStringStringGoOpen = null;
        java.lang.String stringValueOfNotifyEnabledNotifyStatusTextAndroidStringStringAlreadyOpenNotifyStatusTextAndroidStringStringGoOpen = null;
        java.lang.String stringValueOfPersonalizedEnabledPersonalizedStatusTextAndroidStringStringAlreadyOpenPersonalizedStatusTextAndroidStringStringGoOpen = null;
        boolean personalizedEnabled = mPersonalizedEnabled;
        java.lang.String stringValueOfPersonalizedStatusTextAndroidStringStringAlreadyOpenPersonalizedStatusTextAndroidStringStringGoOpen = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                // Records the chosen branch in the local copy only, 0x10 for true and 0x8 for
                // false; mDirtyFlags is not touched.
                if(notifyEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Looks up the string through the text view's resources at bind time. Example:
                // notify true gives string_already_open, and false gives string_go_open.
                stringValueOfNotifyStatusTextAndroidStringStringAlreadyOpenNotifyStatusTextAndroidStringStringGoOpen = ((notifyEnabled) ? (notifyStatusText.getResources().getString(R.string.string_already_open)) : (notifyStatusText.getResources().getString(R.string.string_go_open)));

                stringValueOfNotifyEnabledNotifyStatusTextAndroidStringStringAlreadyOpenNotifyStatusTextAndroidStringStringGoOpen = stringValueOfNotifyStatusTextAndroidStringStringAlreadyOpenNotifyStatusTextAndroidStringStringGoOpen;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                // Uses the same pattern for the personalized flag, with 0x40 for true and 0x20 for
                // false.
                if(personalizedEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                stringValueOfPersonalizedStatusTextAndroidStringStringAlreadyOpenPersonalizedStatusTextAndroidStringStringGoOpen = ((personalizedEnabled) ? (personalizedStatusText.getResources().getString(R.string.string_already_open)) : (personalizedStatusText.getResources().getString(R.string.string_go_open)));

                stringValueOfPersonalizedEnabledPersonalizedStatusTextAndroidStringStringAlreadyOpenPersonalizedStatusTextAndroidStringStringGoOpen = stringValueOfPersonalizedStatusTextAndroidStringStringAlreadyOpenPersonalizedStatusTextAndroidStringStringGoOpen;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each text is set only when its own mask matched, so a change to one flag leaves the
            // other text as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notifyStatusText, stringValueOfNotifyEnabledNotifyStatusTextAndroidStringStringAlreadyOpenNotifyStatusTextAndroidStringStringGoOpen);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalizedStatusText, stringValueOfPersonalizedEnabledPersonalizedStatusTextAndroidStringStringAlreadyOpenPersonalizedStatusTextAndroidStringStringGoOpen);
        }
    }
}
