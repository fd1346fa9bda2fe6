/*
 * Implements the message list binding. The single variable is a page, and its total count switches
 * between the empty view and the list with its refresh layout. setPage sets bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings rebinds all three views whenever either bit is present.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.base.BindingAdapters;

public class ActivityMessageBindingImpl extends ActivityMessageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because none of the views are looked up by id alone; mapBindings finds all four
        // through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slots 0 through 3: the root, the refresh layout, the list and the empty view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.EmptyView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            );
        // Clears the binding tags now that the views are held in fields.
        this.emptyView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls within mask 0x3 in executeBindings, so a full invalidation
                // recomputes visibility even when no page has been set.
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
        // Any id other than this one returns false and leaves the page unchanged.
        if (215 == variableId) {
            setPage((com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(215);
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
        com.dalsalor.yiyuan.bean.message.MessageBean.Data.Page page = this.mPage;
        int pageTotalCount = 0;
        boolean pageTotalCount0AndroidGoneAndroidVisible = false;
        boolean integerCompare01pageTotalCount = false;
        boolean pageTotalCount0AndroidGoneAndroidVisible1 = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null page leaves pageTotalCount at 0, which is handled like an empty page.
                if (page != null) {
                        // read page.totalCount
                        pageTotalCount = page.getTotalCount();
                }

                // the list shows when there are messages, the empty view otherwise
                pageTotalCount0AndroidGoneAndroidVisible = (pageTotalCount) > (0);
                // The two comparisons are exact complements, so the empty view and the list never
                // receive the same value. Example: a count of 5 passes false to the empty view and
                // true to the list; a count of 0 or -1 does the reverse.
                integerCompare01pageTotalCount = (pageTotalCount) <= (0);
                pageTotalCount0AndroidGoneAndroidVisible1 = pageTotalCount0AndroidGoneAndroidVisible;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindViewVisibility(this.emptyView, integerCompare01pageTotalCount);
            BindingAdapters.bindViewVisibility(this.refreshLayout, pageTotalCount0AndroidGoneAndroidVisible1);
            BindingAdapters.bindViewVisibility(this.recyclerView, pageTotalCount0AndroidGoneAndroidVisible1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
