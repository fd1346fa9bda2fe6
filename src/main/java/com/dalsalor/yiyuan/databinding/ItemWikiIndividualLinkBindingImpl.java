/*
 * Implements the wiki link binding over a LinearLayout root and its link TextView, and pushes only
 * the text value to the view. setText stores the value, sets dirty bit 0x2 and requests a rebind.
 * setIcon and setShowDivider only store their values, which the getters return. executeBindings
 * takes the flags and clears them under the lock. When bit 0x1 (full refresh) or bit 0x2 (text) is
 * set, it hands mText to TextViewBindingAdapter.setText.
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

public class ItemWikiIndividualLinkBindingImpl extends ItemWikiIndividualLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // link goes to slot 1 and the root takes slot 0, so mapBindings is asked for two slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.link, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemWikiIndividualLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the link.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemWikiIndividualLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first bind, with flag 0x1, pushes the current mText to the link, and that value is
        // null until setText runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-refresh bit 0x1, so the next pass rewrites the link text.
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
        // No variable id is routed to a setter, so every id returns false.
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
            // Take and clear under the lock, so a setText that races with this pass sets bit 0x2
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags 0x2 after setText or 0x1 after invalidateAll both pass the 0x3 mask,
        // while flags 0 skip the update.
        if ((dirtyFlags & 0x3L) != 0) {
            // the link's styled text; the layout has no view for the icon or the divider
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.link, mText);
        }
    }

    /**
     * Every bit set at first, then replaced with 0x1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setIcon(@Nullable java.lang.String Icon) {
        // Stored only. No dirty bit is set and no rebind is requested.
        this.mIcon = Icon;
    }

    @Override
    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            // ORed in so that a pending full-refresh bit is kept alongside the text bit.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowDivider(@Nullable boolean ShowDivider) {
        // Stored only, like setIcon. No rebind follows.
        this.mShowDivider = ShowDivider;
    }
}
