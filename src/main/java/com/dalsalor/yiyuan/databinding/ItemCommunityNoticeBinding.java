/*
 * Declares the binding for a community notice item, whose only bindable variable is a
 * CommunityNotice. In ItemCommunityNoticeBindingImpl, setNotice stores the value and schedules a
 * rebind. getNotice returns the stored value, and both inflate overloads load
 * item_community_notice through ViewDataBinding.inflateInternal.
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

import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice;
import com.norteria.kapaiougdt00.R;

public abstract class ItemCommunityNoticeBinding extends ViewDataBinding {
  @Bindable
  public CommunityNotice mNotice;

  /**
   * No view fields are declared at this level, so the notice's views are reached only through the
   * implementation or the root.
   */
  public ItemCommunityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNotice(@Nullable CommunityNotice notice);

  @Nullable
  public CommunityNotice getNotice() {
    return mNotice;
  }

  @NonNull
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to DataBindingUtil's default component when the caller passes none.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemCommunityNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_notice, parent, attachToParent, component);
  }
}
