package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutMinePagerMedalDefaultBinding extends ViewDataBinding {
  protected LayoutMinePagerMedalDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMinePagerMedalDefaultBinding>inflateInternal(inflater, R.layout.layout_mine_pager_medal_default, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMinePagerMedalDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMinePagerMedalDefaultBinding>inflateInternal(inflater, R.layout.layout_mine_pager_medal_default, null, false, component);
  }

  public static LayoutMinePagerMedalDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMinePagerMedalDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMinePagerMedalDefaultBinding)bind(component, view, R.layout.layout_mine_pager_medal_default);
  }
}
