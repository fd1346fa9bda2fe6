/*
 * Declares the view handles for the open server screen and a single bindable server info variable,
 * and leaves its setter to the generated implementation. The constructor assigns views that the
 * caller has already resolved. The inflate methods build a view tree from the layout resource that
 * is not attached to any parent, and cast the resulting binding to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public abstract class ActivityNewOpenSerBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout openDataLayout;

  @NonNull
  public final RecyclerView serverList;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView noOpenRemarkText;

  /**
   * Holds the server info used when the views are bound; it is null until a value is assigned.
   */
  @Bindable
  public OpenServerBean mServerInfo;

  public ActivityNewOpenSerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LinearLayout openDataLayout, RecyclerView serverList,
      LinearLayout remarkLayout, TitleLayout titleLayout, TextView noOpenRemarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.openDataLayout = openDataLayout;
    this.serverList = serverList;
    this.remarkLayout = remarkLayout;
    this.titleLayout = titleLayout;
    this.noOpenRemarkText = noOpenRemarkText;
  }

  public abstract void setServerInfo(@Nullable OpenServerBean serverInfo);

  @NonNull
  public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view group itself.
   */
  @NonNull
  @Deprecated
  public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNewOpenSerBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_new_open_ser, null, false, component);
  }
}
