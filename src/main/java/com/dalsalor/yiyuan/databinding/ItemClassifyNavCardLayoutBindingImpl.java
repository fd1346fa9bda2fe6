/*
 * Concrete binding for item_classify_nav_card_layout that maps the RecyclerView, more view and
 * title into base-class fields and writes only the result's title into tvTitle. setResult, also
 * reached through setVariable with BR.result, stores the bean, sets dirty bit 0x1, notifies the
 * result property and schedules a rebind; invalidateAll sets 0x2 instead. executeBindings takes
 * and clears both bits under the lock and updates the title when either is set, leaving the
 * RecyclerView and more view untouched.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class ItemClassifyNavCardLayoutBindingImpl extends ItemClassifyNavCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the casts in the constructor; slot 0 is the LinearLayout root,
        // giving the count of 4 below.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.more_view, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemClassifyNavCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemClassifyNavCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no observable is watched and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only the full-refresh bit, which executeBindings treats
                // the same as a new result.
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
        // Only BR.result is handled; another object type throws ClassCastException at the cast,
        // and other ids return false.
        if (com.dalsalor.yiyuan.BR.result == variableId) {
            setResult((com.dalsalor.yiyuan.bean.details.RecommendResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.dalsalor.yiyuan.bean.details.RecommendResultBean Result) {
        this.mResult = Result;
        synchronized(this) {
            // ORed in so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change now; the title itself updates only when the scheduled
        // rebind runs.
        notifyPropertyChanged(com.dalsalor.yiyuan.BR.result);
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
        // Copied to a local so the null check and the getTitle call use the same bean even if
        // setResult runs meanwhile.
        com.dalsalor.yiyuan.bean.details.RecommendResultBean result = mResult;

        if ((dirtyFlags & 0x3L) != 0) {
            // E.g. flags 0x1 after setResult give 0x1 & 0x3 = 0x1, so the title is rewritten; a
            // null result sets null text, which empties it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, result != null ? result.getTitle() : null);
        }
    }

    /**
     * Replaced with 0x2 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
