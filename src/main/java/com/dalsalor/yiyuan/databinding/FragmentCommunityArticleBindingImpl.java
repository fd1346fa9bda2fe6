/*
 * Concrete binding for the fragment_community_article layout: the constructor finds all seven
 * child views in one pass by id, casts them into the abstract binding's fields and keeps the
 * FrameLayout root separately. The layout has no variables, so the dirty flag only records that a
 * rebind was requested, and executeBindings just clears it.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public class FragmentCommunityArticleBindingImpl extends FragmentCommunityArticleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings: slots 1 to 7 hold the children and slot 0 the root,
        // giving the 8 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_root, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(com.game.sdk.R.id.rv, 4);
        sViewsWithIds.put(R.id.empty, 5);
        sViewsWithIds.put(R.id.iv_article_publish, 6);
        sViewsWithIds.put(R.id.empty_login, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentCommunityArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order, so slot 5 goes to
        // empty, slot 1 to flRoot and slot 7 to emptyLogin; the two EmptyLoginView casts would
        // still compile if swapped.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.EmptyLoginView) bindings[5]
            , (com.dalsalor.common.view.CatHorScrollConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.dalsalor.common.view.EmptyLoginView) bindings[7]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings; until that runs, hasPendingBindings reports
        // true because the flag is 0x1.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
