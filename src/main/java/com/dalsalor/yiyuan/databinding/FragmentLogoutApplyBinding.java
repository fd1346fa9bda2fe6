/*
 * Abstract data-binding class for the logout apply layout that exposes its next text view; inflate
 * hands the layout to the data-binding runtime, which creates the concrete subclass registered for
 * it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class FragmentLogoutApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextText;

  public FragmentLogoutApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextText = nextText;
  }

  @NonNull
  public static FragmentLogoutApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogoutApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentLogoutApplyBinding>inflateInternal(inflater, R.layout.fragment_logout_apply, null, false, component);
  }
}
