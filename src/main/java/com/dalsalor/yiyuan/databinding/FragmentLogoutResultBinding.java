/*
 * Abstract data-binding class for the logout result layout that holds its icon, title and result
 * text views and the LogoutViewModel they bind to. inflate goes through the data-binding runtime,
 * which creates the concrete subclass registered for the layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentLogoutResultBinding extends ViewDataBinding {
  /**
   * Returned as-is by getViewModel, so it is null until a view model is stored in it.
   */
  @Bindable
  public LogoutViewModel mViewModel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvResult;

  public FragmentLogoutResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView title, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.title = title;
    this.tvResult = tvResult;
  }

  /**
   * Every concrete subclass must implement this; how it stores the view model and schedules
   * bindings is left to that class.
   */
  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);

  @Nullable
  public LogoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLogoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<FragmentLogoutResultBinding>inflateInternal(inflater, R.layout.fragment_logout_result, null, false, component);
  }
}
