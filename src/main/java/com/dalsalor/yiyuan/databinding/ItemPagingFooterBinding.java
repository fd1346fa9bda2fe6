/*
 * Gives typed access to a list footer row made of a progress bar and a message text, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in the data binding library's inflateInternal or bind, keyed on
 * R.layout.item_paging_footer, which returns the concrete subclass. The protected constructor
 * fills both view fields once, and they are never reassigned.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.ProgressBar;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemPagingFooterBinding extends ViewDataBinding {
  /**
   * Final and non-null: comes from the view with id loading_pb, so callers can show or hide it
   * directly.
   */
  @NonNull
  public final ProgressBar loadingPb;
  @NonNull
  public final TextView messageText;


  protected ItemPagingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingPb, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingPb = loadingPb;
    this.messageText = messageText;
  }

  @NonNull
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, the parent only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPagingFooterBinding>inflateInternal(inflater, R.layout.item_paging_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root's XML layout params apply only once the caller adds the view
    // somewhere.
    return ViewDataBinding.<ItemPagingFooterBinding>inflateInternal(inflater, R.layout.item_paging_footer, null, false, component);
  }

  public static ItemPagingFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPagingFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPagingFooterBinding)bind(component, view, R.layout.item_paging_footer);
  }
}
