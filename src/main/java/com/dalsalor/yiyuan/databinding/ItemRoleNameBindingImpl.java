/*
 * Concrete binding for the role name row that writes the item's role and server name into a
 * TextView. Dirty bit 0x1 marks a new item, 0x2 a new isLast value and 0x4 a full invalidation.
 * Each setter ORs its bit into the flags and requests a rebind, and executeBindings takes and
 * clears all flags under the lock before applying them. Only item can be set through setVariable,
 * so isLast needs a direct call to setIsLast.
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
import com.dalsalor.yiyuan.bean.chart.GameAccountsBean;
import com.norteria.kapaiougdt00.R;

public class ItemRoleNameBindingImpl extends ItemRoleNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id mappings, so mapBindings locates the root and the TextView by their binding tags
        // and places them in slots 0 and 1.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRoleNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemRoleNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed for
            // BR.item.
            setItem((GameAccountsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GameAccountsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only setItem notifies BR.item observers, and setIsLast changes state silently apart from
        // the rebind request.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setIsLast(@Nullable boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
        // the row shows the role and its server; the layout has no divider for isLast
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 covers item and invalidation but not isLast. After setIsLast alone the
            // flags are 0x2, and 0x2 & 0x5 is 0, so the text is left untouched. A null item sets
            // the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mItem != null ? mItem.getShowRoleServerName() : null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
