/*
 * Binds a group name to the row's text view and a muted flag to the visibility of a second view.
 * Setters store the value, set their dirty bit under lock, notify listeners and request a rebind.
 * executeBindings copies and clears the bits, then updates only the view whose input changed, or
 * both views after invalidateAll.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NimItemGroupBindingImpl extends NimItemGroupBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because each of the three views, the root, the text view and the extra view,
     * takes a binding slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.view.View mboundView2;

    // dirty bits: 0x1 muted, 0x2 groupName, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    public NimItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NimItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both update checks include 0x4, so this single bit refreshes both the text and
                // the visibility.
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
        // Id 176 maps to muted and id 23 to the group name. The cast to boolean unboxes a Boolean,
        // so a null or non-Boolean value throws.
        if (176 == variableId) {
            setMuted((boolean) variable);
        }
        else if (23 == variableId) {
            setGroupName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupName(@Nullable java.lang.String GroupName) {
        this.mGroupName = GroupName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setMuted(boolean Muted) {
        this.mMuted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the flags are cleared, so a setter that races with this pass
        // still leaves a bit set for a later rebind.
        boolean muted = mMuted;
        java.lang.String groupName = mGroupName;

        // 0x6 is groupName (0x2) or invalidate all (0x4). After setMuted alone the flags are 0x1,
        // which skips this check and matches only the 0x5 check below.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, groupName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView2, muted);
        }
    }
}
