/*
 * Concrete binding for the link item row: it finds the root and five children and exposes them,
 * but has no expressions, so executeBindings only clears the pending flag. invalidateAll sets the
 * single bit 0x1, which keeps hasPendingBindings true until the next pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public class NimLinkItemBindingImpl extends NimLinkItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All five children are found by id into slots 1–5 of the 6-slot array; slot 0 holds the
        // root ConstraintLayout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.view_split, 4);
        sViewsWithIds.put(R.id.iv_app, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public NimLinkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public NimLinkItemBindingImpl(DataBindingComponent bindingComponent, View[] roots,
                                  Object[] bindings) {
        // The first root becomes the base root view. Slot order differs from parameter order, so,
        // for example, slot 5 (iv_app) becomes the app icon.
        super(bindingComponent, roots[0], 0,
                (ImageView) bindings[5]
                , (RoundImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; zeroing the flags is what makes hasPendingBindings report false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
