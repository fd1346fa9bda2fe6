/*
 * Declares the binding for a list item with one title text view and two variables, a result entry
 * and an untyped bean. The setters for both are supplied by a subclass.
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

import com.dalsalor.yiyuan.bean.recharge.TBBListBean;
import com.norteria.kapaiougdt00.R;

public abstract class TbbItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Readable only through the field, as this class declares no getter for it.
   */
  @Bindable
  public TBBListBean.DataPageBean.ResultBean mResult;

  /**
   * Untyped, so any object is accepted; it is protected and read through getBean.
   */
  @Bindable
  protected Object mBean;

  public TbbItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setResult(@Nullable TBBListBean.DataPageBean.ResultBean result);

  public abstract void setBean(@Nullable Object bean);

  @Nullable
  public Object getBean() {
    return mBean;
  }

  @NonNull
  public static TbbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot act as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TbbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tbb_item and returns its binding cast to this type.
    return ViewDataBinding.<TbbItemBinding>inflateInternal(inflater, R.layout.tbb_item, root, attachToRoot, component);
  }
}
