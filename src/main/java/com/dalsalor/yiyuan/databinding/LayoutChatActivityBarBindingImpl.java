/*
 * Concrete binding for the chat activity bar. It finds six views by id, plus the root
 * ConstraintLayout, and exposes them, but it binds no data. setVariable, onFieldChange and
 * executeBindings do no view work, and executeBindings only clears the dirty bits, so a queued
 * rebind finishes without touching the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.kapaiougdt00.R;

public class LayoutChatActivityBarBindingImpl extends LayoutChatActivityBarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are found by id. One id is read from a different R class than the others,
        // so it must exist in that resource namespace.
        sViewsWithIds.put(R.id.iv_active_red_packet, 1);
        sViewsWithIds.put(R.id.layout_scroll_host, 2);
        sViewsWithIds.put(com.game.sdk.R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tv_count_bar, 4);
        sViewsWithIds.put(R.id.fl_expand, 5);
        sViewsWithIds.put(R.id.iv_expand, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutChatActivityBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root and the rest come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutChatActivityBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.dalsalor.yiyuan.main.web.NestedScrollableHost) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        // Slot 0 holds the root layout, which this class keeps itself rather than passing it to
        // the superclass. Its binding tag is cleared after mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and queues one pass, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags is the whole bind pass, because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
