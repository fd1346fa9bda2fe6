/*
 * Concrete binding for the fragment_community_circle layout, where showLoading drives the
 * visibility binding of contentLayout and bottomView. setShowLoading, or setVariable with id 153,
 * marks bit 0x1; invalidateAll marks bit 0x2. Either path schedules executeBindings, which takes
 * and clears the flags under the lock. It then reapplies both visibility bindings when either bit
 * was set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.base.BindingAdapters;
import com.norteria.kapaiougdt00.R;

public class FragmentCommunityCircleBindingImpl extends FragmentCommunityCircleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ten ids are mapped, to slots 3 to 12. Slots 1 (contentLayout) and 2 (bottomView)
        // have no entry, because those views carry binding expressions and mapBindings finds them
        // through their binding tags; this is why 13 slots are requested.
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fl_group, 6);
        sViewsWithIds.put(R.id.tv_follow_title, 7);
        sViewsWithIds.put(R.id.rv_follow, 8);
        sViewsWithIds.put(R.id.ll_look_more, 9);
        sViewsWithIds.put(R.id.tv_rec_title, 10);
        sViewsWithIds.put(R.id.rv_rec, 11);
        sViewsWithIds.put(com.luck.picture.lib.R.id.loading, 12);
    }
    // views
    @NonNull
    public final com.dalsalor.common.view.CatHorScrollConstraintLayout rootLayout;

    public FragmentCommunityCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dalsalor.yiyuan.custom.LoadingView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            );
        // The binding tags on these views and on the root are cleared once mapping has used them.
        this.contentLayout.setTag(null);
        this.rootLayout = (com.dalsalor.common.view.CatHorScrollConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            // The cast unboxes a Boolean: a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setShowLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(boolean ShowLoading) {
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that id 153 changed; the views themselves
        // change only when the requested rebind runs executeBindings.
        notifyPropertyChanged(153);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showLoading = mShowLoading;
        // 0x3 covers both bits. After construction the flags are 0x2, so 0x2 & 0x3 = 0x2 and both
        // views get the visibility for the default false, even if setShowLoading was never called.
        // After setShowLoading(true) alone the flags are 0x1, and the test passes too.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindViewVisibility(this.contentLayout, showLoading);
            BindingAdapters.bindViewVisibility(this.bottomView, showLoading);
        }
    }
    // dirty flag: 0x1L showLoading changed, 0x2L full rebind
    public  long dirtyFlags = 0xffffffffffffffffL;
}
