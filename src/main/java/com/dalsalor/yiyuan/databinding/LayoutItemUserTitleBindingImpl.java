/*
 * Implements the user title binding so that tvTitle's text follows item.getIdentityDesc().
 * mapBindings fills a six-slot array: slot 0 holds the RelativeLayout root and slots 1 to 5 hold
 * the views listed in sViewsWithIds, which the constructor passes to the base class in that order.
 * setItem, or setVariable with BR.item, sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings rewrites the text when either bit is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class LayoutItemUserTitleBindingImpl extends LayoutItemUserTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the count 6 in the constructor must
        // exceed the highest slot, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_title_root, 1);
        sViewsWithIds.put(R.id.user_title_child, 2);
        sViewsWithIds.put(R.id.ll_tv_title_root, 3);
        sViewsWithIds.put(R.id.ll_transform_backcolor, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutItemUserTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root at slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutItemUserTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters; a view of a different type
        // makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, which is safe because 0x2 alone passes
                // the 0x3 mask in executeBindings.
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
        // Only BR.item is accepted, and a value that is not a UserTitleBean makes the cast throw
        // ClassCastException. Every other id returns false.
        if (com.dalsalor.yiyuan.BR.item == variableId) {
            setItem((com.dalsalor.yiyuan.bean.userinfo.UserTitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.userinfo.UserTitleBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2, so a full rebind still requested is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.item are notified before the rebind is requested.
        notifyPropertyChanged(com.dalsalor.yiyuan.BR.item);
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
        // The item is read after the lock is released, so this pass uses whatever value mItem
        // holds at this moment.
        com.dalsalor.yiyuan.bean.userinfo.UserTitleBean item = mItem;

        // Example: setItem(null) from a clean state leaves flags at 0x1, and 0x1 & 0x3 is nonzero,
        // so setText receives null and the title shows no text. When the flags are 0 the text is
        // left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, item != null ? item.getIdentityDesc() : null);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
