/*
 * Declares the typed data binding for the item_mute_time layout, with one bindable MuteTimeBean
 * that the concrete subclass applies to the views through setMuteTime. Both inflate overloads end
 * in ViewDataBinding.inflateInternal, and the shorter one supplies the default component from
 * DataBindingUtil.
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

import com.dalsalor.yiyuan.bean.chart.MuteTimeBean;
import com.norteria.kapaiougdt00.R;

/**
 * A data binding holder class.
 */
public abstract class ItemMuteTimeBinding extends ViewDataBinding {

  /**
   * The subclass reads this on every rebind. Assign it through setMuteTime so the binding is
   * marked dirty and the views refresh.
   */
  @Bindable
  public MuteTimeBean mMuteTime;

  public ItemMuteTimeBinding(Object localVariables, View _root, int _localFieldCount) {
    super(localVariables, _root, _localFieldCount);
  }

  public abstract void setMuteTime(@Nullable MuteTimeBean bean);

  @NonNull
  public static ItemMuteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMuteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemMuteTimeBinding>inflateInternal(inflater, R.layout.item_mute_time, parent, attachToParent, component);
  }
}
