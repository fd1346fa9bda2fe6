/*
 * Gives typed access to the welfare list layout: a `ConstraintLayout` root with a
 * `SwipeRefreshLayout`, two `RecyclerView`s, a `TitleLayout` and an included empty-state child.
 * `bind` checks the child ids in order and throws at the first one that is absent. The empty-state
 * child is wrapped in its own `ViewEmptyBinding`, so its inner views are reached through
 * `emptyView`. Both `rootLayout` and `container` end up holding the root view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityWelfareListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A nested binding built from the child found under `empty_view`, not the raw view itself.
     */
    @NonNull
    public final ViewEmptyBinding emptyView;

    /**
     * The same object as `rootLayout`: `bind` fills both from `rootView`, so both fields refer to
     * one view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RecyclerView rvWelfareType;

    @NonNull
    public final TitleLayout titleLayout;

    public ActivityWelfareListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ViewEmptyBinding emptyView, @NonNull ConstraintLayout container,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull RecyclerView rvWelfareType, @NonNull TitleLayout titleLayout) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.rvWelfareType = rvWelfareType;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWelfareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelfareListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root layout params for that parent;
        // attaching is done separately so that `bind` receives the new root.
        View root = inflater.inflate(R.layout.activity_welfare_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelfareListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // `ViewEmptyBinding.bind` runs as soon as `empty_view` is found, before the later ids
            // are looked up.
            ViewEmptyBinding binding_emptyView = ViewEmptyBinding.bind(emptyView);

            // Needs no lookup or null check, since the root itself fills this field; the cast
            // throws `ClassCastException` if the root is another layout type.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rv_welfare_type;
            RecyclerView rvWelfareType = ViewBindings.findChildViewById(rootView, id);
            if (rvWelfareType == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when every id was found. `rootView` is cast again for `rootLayout`,
            // giving the same object already stored as `container`.
            return new ActivityWelfareListBinding((ConstraintLayout) rootView, binding_emptyView,
                    container, refreshLayout, rvList, rvWelfareType, titleLayout);
        }
        // Turns the failing id into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
