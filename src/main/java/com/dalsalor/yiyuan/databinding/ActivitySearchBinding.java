/*
 * Declares the binding for the search screen as a ViewDataBinding subclass exposing its views and
 * one nested include binding. A bindable searching flag is also exposed, with an abstract setter
 * implemented by ActivitySearchBindingImpl. The inflate methods pass the activity_search layout to
 * ViewDataBinding.inflateInternal, and callers then use the public fields directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.norteria.kapaiougdt00.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearIcon;

    /**
     * Nested binding for the included same-type game recommendation layout; its inner views are
     * reached through it.
     */
    @NonNull
    public final LayoutSearchRecommSameTypeGameBinding recommInclude;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FragmentContainerView contentContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView searchText;

    /**
     * Plain boolean, so it defaults to false until setSearching is called.
     */
    @Bindable
    public boolean searching;

    /**
     * Separate from searchInput; the two fields come from different view ids.
     */
    @NonNull
    public final EditText searchEdit;

    /**
     * _localFieldCount is the number of observed local fields tracked by the base class; the
     * implementation passes 1, for the include.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView clearIcon, LayoutSearchRecommSameTypeGameBinding recommInclude, ImageView backIcon,
        LinearLayout rootLayout, MarqueeView marqueeView, EditText searchInput,
        FragmentContainerView contentContainer, SmartRefreshLayout refreshLayout,
        TextView searchText, EditText searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.recommInclude = recommInclude;
        this.backIcon = backIcon;
        this.rootLayout = rootLayout;
        this.marqueeView = marqueeView;
        this.searchInput = searchInput;
        this.contentContainer = contentContainer;
        this.refreshLayout = refreshLayout;
        this.searchText = searchText;
      this.searchEdit = searchEdit;
    }

    /**
     * Takes a primitive, so the Nullable marker cannot yield a null here.
     */
    public abstract void setSearching(@Nullable boolean searching);

    /**
     * Returns the last value given to setSearching, or false if it was never called.
     */
    @Nullable
    public boolean getSearching() {
      return searching;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // Returns a detached root because parent is null and attachToParent is false.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }
}
