/*
 * Concrete binding for the exclusive-welfare block. It maps four views and keeps the more TextView
 * in step with the showMore flag. Bit 0x1 marks a showMore change and bit 0x2 a full invalidation.
 * setShowMore stores the value, sets its bit, notifies BR.showMore observers and requests a
 * rebind. executeBindings snapshots and clears the flags, and if either bit was set it passes the
 * current flag to BindingAdapters.bindViewVisibility for tvMore.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class LayoutGameInfoExclusiveWelfareBindingImpl extends LayoutGameInfoExclusiveWelfareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_welfare_content, 1);
        sViewsWithIds.put(R.id.rv_welfare, 2);
        sViewsWithIds.put(R.id.tv_more, 3);
    }

    public LayoutGameInfoExclusiveWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutGameInfoExclusiveWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.llOwnerWelfareRoot.setTag(null);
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
        if (com.dalsalor.yiyuan.BR.showMore == variableId) {
            // The cast unboxes the Object. A null value here throws NullPointerException, and a
            // non-Boolean value throws ClassCastException.
            setShowMore((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowMore(boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's showMore property are told about the change, separately from
        // the view rebind that follows.
        notifyPropertyChanged(com.dalsalor.yiyuan.BR.showMore);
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
        // Read outside the lock. A value set after the flags were taken is still applied in this
        // pass, and its bit triggers one more pass.
        boolean showMore = mShowMore;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so tvMore gets the
        // initial false. A later setShowMore(true) leaves 0x1, and the adapter receives true.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalsalor.yiyuan.base.BindingAdapters.bindViewVisibility(this.tvMore, showMore);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
