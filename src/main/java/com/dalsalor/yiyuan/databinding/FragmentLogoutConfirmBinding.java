/*
 * Abstract data-binding class for the logout confirm layout. It holds typed references to the
 * password row, the password field, the next button and the title and hint texts, plus the
 * LogoutViewModel those views are bound to. inflate goes through the data-binding runtime, which
 * creates the concrete subclass for this layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.CommitTextView;
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel;
import com.norteria.kapaiougdt00.R;

public abstract class FragmentLogoutConfirmBinding extends ViewDataBinding {
  /**
   * Returned as-is by getViewModel and written by setViewModel in
   * FragmentLogoutConfirmBindingImpl; it is null until a view model is set.
   */
  @Bindable
  public LogoutViewModel mViewModel;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final CommitTextView next;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView hintText;

  public FragmentLogoutConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPassword, CommitTextView next, EditText password, TextView tvHint,
      TextView tvTitle, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPassword = llPassword;
    this.next = next;
    this.password = password;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.hintText = hintText;
  }

  /**
   * Implemented in FragmentLogoutConfirmBindingImpl, which stores the view model, marks it dirty
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);

  @Nullable
  public LogoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent; the caller adds the root itself.
    return ViewDataBinding.<FragmentLogoutConfirmBinding>inflateInternal(inflater, R.layout.fragment_logout_confirm, null, false, component);
  }
}
