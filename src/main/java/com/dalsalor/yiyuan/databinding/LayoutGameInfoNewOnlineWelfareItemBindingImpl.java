/*
 * Turns a WelfareContent into the item's two text views with a dirty-flag scheme: 0x1 means
 * welfare changed, 0x2 means rebind everything. setWelfare and invalidateAll set these bits and
 * request a rebind. executeBindings later snapshots and clears them under the lock, reads desc and
 * title, and writes both texts.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.WelfareContent;

public class LayoutGameInfoNewOnlineWelfareItemBindingImpl extends LayoutGameInfoNewOnlineWelfareItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in this layout is reached through its binding tag, not through
        // an id.
        sViewsWithIds = null;
    }
    public LayoutGameInfoNewOnlineWelfareItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutGameInfoNewOnlineWelfareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the title and slot 2 the description, ordered to match the
        // superclass parameters descText, rootLayout and titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.descText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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
        // 24 is the id mapped to setWelfare, and setWelfare passes the same id to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (24 == variableId) {
            setWelfare((WelfareContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelfare(@Nullable WelfareContent Welfare) {
        this.mWelfare = Welfare;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to snapshot and clear.
            // A change made after that snapshot stays flagged for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
        com.dalsalor.yiyuan.bean.details.WelfareContent welfare = mWelfare;
        java.lang.String welfareDesc = null;
        java.lang.String welfareTitle = null;

        // Either bit triggers the read. For example, after construction the flags are 0x2, and 0x2
        // & 0x3 is nonzero; with no welfare set, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (welfare != null) {
                    // read welfare.desc
                    welfareDesc = welfare.getDesc();
                    // read welfare.title
                    welfareTitle = welfare.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass that reaches here, with null strings when
            // welfare is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, welfareDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, welfareTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
