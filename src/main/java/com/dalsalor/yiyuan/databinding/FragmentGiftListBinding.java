/*
 * Declares the views and the tabVisible variable shared with the data binding implementation of
 * the gift list layout, plus factory methods that inflate that layout. Callers obtain an instance
 * through inflate, and setTabVisible, implemented by the subclass, drives the tab bar.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentGiftListBinding extends ViewDataBinding {

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TitleLayout titleLayout;
    /**
     * Holds the value last passed to setTabVisible; it is false until then.
     */
    @Bindable
    public boolean mTabVisible;

    /**
     * Stores the views that the subclass located and passes the observed local field count to
     * ViewDataBinding.
     */
    public FragmentGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TabLayout tabLayout, TitleLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
    }

    public abstract void setTabVisible(boolean tabVisible);

    @Nullable
    public boolean getTabVisible() {
      return mTabVisible;
    }
    @NonNull
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_gift_list and returns the binding created for it,
        // attaching to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentGiftListBinding>inflateInternal(inflater, R.layout.fragment_gift_list, root, attachToRoot, component);
    }
}
