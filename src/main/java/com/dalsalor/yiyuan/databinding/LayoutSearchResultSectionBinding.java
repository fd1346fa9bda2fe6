/*
 * Declares the data binding for layout_search_result_section: a title TextView, a RecyclerView for
 * results, and two bindable values, the title string and a visible flag. The subclass implements
 * both setters to store the value and schedule a rebind. The getters return what was last stored.
 * Every inflate and bind overload ends in the ViewDataBinding statics for this layout, with the
 * default component when none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.kapaiougdt00.R;

/**
 * Binding for the search result section: its title and the result list, shown while visible.
 */
public abstract class LayoutSearchResultSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView resultList;

  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mVisible;

  protected LayoutSearchResultSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.resultList = resultList;
  }

  /**
   * The subclass also notifies listeners on BR.title before requesting the rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * In the subclass this drives the visibility of the whole section root, not just the list.
   */
  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static LayoutSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<LayoutSearchResultSectionBinding>inflateInternal(inflater, R.layout.layout_search_result_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is created detached.
    return ViewDataBinding.<LayoutSearchResultSectionBinding>inflateInternal(inflater, R.layout.layout_search_result_section, null, false, component);
  }

  public static LayoutSearchResultSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchResultSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout; the cast fails
    // for a binding of another type.
    return (LayoutSearchResultSectionBinding)bind(component, view, R.layout.layout_search_result_section);
  }
}
