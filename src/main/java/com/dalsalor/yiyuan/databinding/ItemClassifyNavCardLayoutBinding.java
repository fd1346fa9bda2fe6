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

import com.norteria.kapaiougdt00.R;

public abstract class ItemClassifyNavCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View moreView;

  protected ItemClassifyNavCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.moreView = moreView;
  }

  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyNavCardLayoutBinding>inflateInternal(inflater, R.layout.item_classify_nav_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyNavCardLayoutBinding>inflateInternal(inflater, R.layout.item_classify_nav_card_layout, null, false, component);
  }

  public static ItemClassifyNavCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyNavCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassifyNavCardLayoutBinding)bind(component, view, R.layout.item_classify_nav_card_layout);
  }
}
