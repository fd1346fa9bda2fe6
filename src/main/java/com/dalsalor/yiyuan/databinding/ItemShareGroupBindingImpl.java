/*
 * Shows a shared group's icon and room name in an item_share_group row. setGroupInfo stores the
 * value, sets dirty bit 0x1 under the instance lock and asks for a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings takes and clears the bits in one locked step, narrows the stored
 * object to a ShareGroupInfo, and writes both views when either bit is set. The icon goes through
 * ImageBindingAdapter and the name through TextViewBindingAdapter.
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

public class ItemShareGroupBindingImpl extends ItemShareGroupBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemShareGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root, the image view and the text view into slots 0 to 2, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemShareGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a new row is filled, with null values, before any group is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces the all-ones starting value with the single full-refresh bit,
            // which mask 0x3 still matches.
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
        // No variable id is matched, so every id reports false and the group can be set only
        // through setGroupInfo.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setGroupInfo(@Nullable Object GroupInfo) {
        this.mGroupInfo = GroupInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only a rebind is scheduled here; no property-change notification is sent for the group.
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
            // Clearing inside the same lock that copied the bits keeps a concurrent setGroupInfo
            // from losing its bit.
            mDirtyFlags = 0;
        }
        // null or a value of any other type becomes null here, which passes a null URL to the
        // image adapter and null text to the name view.
        com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo group = mGroupInfo instanceof com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo ? (com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo) mGroupInfo : null;
        // Mask 0x3 joins the set bit 0x1 and the refresh bit 0x2; for example, a lone setGroupInfo
        // gives 0x1 & 0x3 = 1, so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalsalor.yiyuan.binding.ImageBindingAdapter.setImageUrlWithPlaceholder(this.mboundView1, group != null ? group.getIcon() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, group != null ? group.getRoomName() : null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
