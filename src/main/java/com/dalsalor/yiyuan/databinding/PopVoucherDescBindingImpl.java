/*
 * Shows the title variable in one TextView and forwards taps on a second TextView to the listener
 * variable. The constructor takes slot 1 as contentLayout, keeps slots 0, 2 and 3 as private
 * views, creates one click listener that calls back into this binding, then invalidates. setTitle
 * marks bit 0x2 and rebinds, while setListener only stores the value. executeBindings writes the
 * title when bit 0x1 or 0x2 is set and attaches the click listener when bit 0x1 is set. A tap runs
 * _internalCallbackOnClick, which calls onConfirm on the listener.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class PopVoucherDescBindingImpl extends PopVoucherDescBinding implements app.listener.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only content_layout has an id entry; mapBindings fills slots 2 and 3 without one.
        sViewsWithIds.put(R.id.content_layout, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Created once with source id 1 and reused across rebinds.
     */
    @NonNull
    private final View.OnClickListener mCallback1;

    public PopVoucherDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, content_layout, the title view and the clickable view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopVoucherDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Built after the views are mapped and before invalidateAll, so the first executeBindings
        // has a listener to attach.
        mCallback1 = new app.listener.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 is invalidate-all (0x1) or a title change (0x2); for example setTitle("A") leaves
        // only 0x2, so just the text updates.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
        }
        // The confirm button reads the listener when tapped, so it is set once on the full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is not consulted; a null listener, or one that is not a DialogListener, makes
        // the tap do nothing.
        if (mListener instanceof com.dalsalor.yiyuan.dialog.BaseExplainDialog.DialogListener) {
            ((com.dalsalor.yiyuan.dialog.BaseExplainDialog.DialogListener) mListener).onConfirm();
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable java.lang.Object Listener) {
        // Setting null stops onConfirm calls from later taps.
        this.mListener = Listener;
    }
}
