/*
 * Concrete binding for the version item. It resolves the root, the version_text view and one
 * unnamed text view, then fills them from the VersionInfoBean: the title goes into the unnamed
 * view and the description into version_text. setVersionInfo raises bit 0x1 and schedules a pass,
 * and invalidateAll resets the mask to 0x2. executeBindings snapshots and clears the mask under
 * the object's lock and rewrites both texts when either bit is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.VersionInfoBean;
import com.norteria.kapaiougdt00.R;

public class LayoutVersionInfoItemBindingImpl extends LayoutVersionInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_text, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutVersionInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, version_text 1, and the title view at 2, found without an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutVersionInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        // Every id is reported as unhandled; a bean reaches this binding only through
        // setVersionInfo.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setVersionInfo(@Nullable VersionInfoBean VersionInfo) {
        this.mVersionInfo = VersionInfo;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so the next pass still refreshes
            // everything.
            mDirtyFlags |= 0x1L;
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
        // Example: a bean set after the first pass leaves the mask at 0x1, and 0x1 & 0x3 = 0x1, so
        // both texts change; with a null bean each text view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mVersionInfo != null ? mVersionInfo.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, mVersionInfo != null ? mVersionInfo.getDesc() : null);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
