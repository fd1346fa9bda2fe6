/*
 * Declares typed view references and four bindable strings for the dialog_common_alert layout. The
 * title, the content and the two button labels are set through abstract setters that a subclass
 * implements, and the getters read the stored fields back. Unlike the other dialogs here, inflate
 * accepts a parent and an attach flag, so the layout can be attached when it is created.
 */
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
   * Public, so a direct write skips the setter. There is no getter for it, so it is read through
   * the field.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public String mContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  /**
   * The button labels are protected and are reached only through their getters and abstract
   * setters.
   */
  @Bindable
  protected String mNegativeText;

  @Bindable
  protected String mPositiveText;

  /**
   * Each view is stored as given, and a subclass must pass them in this parameter order.
   */
  public DialogCommonAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView confirmView, Space topSpace, Space bottomSpace,
      TextView contentView, TextView cancelView, TextView tvTitle, View gap1, View gap2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.confirmView = confirmView;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.contentView = contentView;
    this.cancelView = cancelView;
    this.tvTitle = tvTitle;
    this.gap1 = gap1;
    this.gap2 = gap2;
  }

  /**
   * Each abstract setter leaves storing the value and updating the views to the subclass.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setNegativeText(@Nullable String negativeText);

  @Nullable
  public String getNegativeText() {
    return mNegativeText;
  }

  public abstract void setPositiveText(@Nullable String positiveText);

  @Nullable
  public String getPositiveText() {
    return mPositiveText;
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. With a
    // null root, the parent's layout params are not applied.
    return ViewDataBinding.<DialogCommonAlertBinding>inflateInternal(inflater, R.layout.dialog_common_alert, root, attachToRoot, component);
  }
}
