/*
 * Implements the fetch-more item binding over a root LinearLayout and one ProgressBar. isLoading
 * arrives through setIsLoading or through setVariable with BR.isLoading. Setting it sets bit 0x1,
 * notifies the isLoading property and requests a rebind. executeBindings clears the flags under
 * the lock and passes the flag to BindingAdapters.bindViewVisibility for the progress bar.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.BR;
import com.norteria.kapaiougdt00.R;

public class NimFetchMoreItemBindingImpl extends NimFetchMoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public NimFetchMoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: slot 0 for the root layout and slot 1 for the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NimFetchMoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks bit 0x2 and requests a rebind, so the progress bar's visibility is set from the
        // default false before any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.isLoading is handled. The value is cast to Boolean and unboxed into
        // setIsLoading, and other ids return false.
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about the change before the rebind request runs.
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setIsLoading during the pass keeps
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either 0x1 from the setter or 0x2 from invalidateAll passes. For example, flags 0x2 on
        // the first pass give 0x2 & 0x3 = 0x2, so visibility is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // the spinner shows while older messages are fetched
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.mboundView1, mIsLoading);
        }
    }

    /**
     * Starts as all ones, then the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
