/*
 * Binding for the cancel/OK layout, whose root is an array of views rather than a single view. It
 * has no variables: the constructor maps the views and clears their tags, and invalidateAll sets
 * 0x1 so a pass is pending. executeBindings only clears that flag, because no view depends on
 * data.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class LayoutCancelOkBindingImpl extends LayoutCancelOkBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.no goes to slot 2 (cancelButton), R.id.line to slot 3 (lineDivider) and R.id.ok to
        // slot 4 (okButton); slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.no, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }

    // views
    @NonNull
    public final android.view.View mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public LayoutCancelOkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {

        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    public LayoutCancelOkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the base class's root while mapBindings searched every root view, so
        // roots must hold at least one view.
        super(bindingComponent, roots[0], 0, (android.view.View) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root views.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
