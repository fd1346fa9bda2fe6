/*
 * Declares the data binding for layout_no_more_search_bottom: one TextView plus two bindable
 * values, the footer text and a noMore flag. The subclass implements both setters to store the
 * value and schedule a rebind. The getters return the last stored values. Every inflate and bind
 * overload leads to the ViewDataBinding statics for this layout, using the default component when
 * none is given.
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
import com.norteria.kapaiougdt00.R;

/**
 * Footer of the search lists: the tip text, shown once there is no more data.
 */
public abstract class LayoutNoMoreSearchBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  protected String mFooterText;

  @Bindable
  protected boolean mNoMore;

  protected LayoutNoMoreSearchBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * The subclass stores the text and marks it dirty; the view changes on the next binding pass.
   */
  public abstract void setFooterText(@Nullable String footerText);

  @Nullable
  public String getFooterText() {
    return mFooterText;
  }

  /**
   * In the subclass, true makes the text view VISIBLE and false makes it GONE on the next pass.
   */
  public abstract void setNoMore(boolean noMore);

  public boolean getNoMore() {
    return mNoMore;
  }

  @NonNull
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<LayoutNoMoreSearchBottomBinding>inflateInternal(inflater, R.layout.layout_no_more_search_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is created detached.
    return ViewDataBinding.<LayoutNoMoreSearchBottomBinding>inflateInternal(inflater, R.layout.layout_no_more_search_bottom, null, false, component);
  }

  public static LayoutNoMoreSearchBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoMoreSearchBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout; the cast fails
    // for a binding of another type.
    return (LayoutNoMoreSearchBottomBinding)bind(component, view, R.layout.layout_no_more_search_bottom);
  }
}
