/*
 * Declares the views and a bindable MangerTwiceBean for the share manager's second dialog and
 * leaves the setter to a generated implementation. The inflate methods create the layout with no
 * parent and resolve the concrete binding through the data-binding library, using the default
 * component unless one is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.share.MangerTwiceBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutShareManagerTwiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * setTwiceBean in the implementation writes this field; getTwiceBean just returns it, and it may
   * be null.
   */
  @Bindable
  public MangerTwiceBean mTwiceBean;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * recyclerView and recyclerview are separate fields that differ only in letter case, and each is
   * filled from its own constructor parameter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tertiaryText;

  public LayoutShareManagerTwiceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TextView tv1, TextView tv2, TextView tv3, TextView primaryText, TextView secondaryText, RecyclerView recyclerView, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.recyclerView = recyclerView;
    this.tertiaryText = tertiaryText;
  }

  public abstract void setTwiceBean(@Nullable MangerTwiceBean twiceBean);

  @Nullable
  public MangerTwiceBean getTwiceBean() {
    return mTwiceBean;
  }

  @NonNull
  public static LayoutShareManagerTwiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates with DataBindingUtil's default component, so callers need
    // not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareManagerTwiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates with a null parent and no attach, so the caller must add the
    // returned root to a view tree.
    return ViewDataBinding.<LayoutShareManagerTwiceDialogBinding>inflateInternal(inflater, R.layout.layout_share_manager_twice_dialog, null, false, component);
  }
}
