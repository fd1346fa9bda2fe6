package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

/**
 * Binding for the dialog_common_alert layout; title, confirm text and content are nullable string
 * variables applied by the implementation.
 */
public abstract class DialogCommonAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView cancelView;

  /**
   * Written directly, these fields skip the dirty flags and update no view; use the setters.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public String mConfirmText;

  @Bindable
  public String mContent;

  /**
   * The view arguments must come in exactly this order, because the implementation passes them
   * positionally from its bindings array.
   */
  public DialogCommonAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView confirmView, Space topSpace, Space bottomSpace,
      TextView contentView, TextView cancelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.confirmView = confirmView;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.contentView = contentView;
    this.cancelView = cancelView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setConfirmText(@Nullable String confirmText);

  public abstract void setContent(@Nullable String content);

  /**
   * Unlike the other dialog bindings, this one takes a parent. With attachToRoot false, the parent
   * only supplies layout params.
   */
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, root, attachToRoot, component);
  }
}
