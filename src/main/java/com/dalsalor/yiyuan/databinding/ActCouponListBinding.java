/*
 * Declares the data-binding base for the act_coupon_list layout. It holds final references to its
 * child views and three @Bindable flags whose setters are abstract, so a generated subclass
 * implements them. Callers obtain an instance through inflate, which asks
 * ViewDataBinding.inflateInternal to inflate the layout and build the binding. They then drive the
 * screen by calling the setters, and the subclass decides which views each flag updates.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public abstract class ActCouponListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentGroup;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LoadRecyclerView list;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSelectedInfo;

  /**
   * Written by setShowSelectedInfo and read back when bindings execute.
   */
  @Bindable
  public boolean mShowSelectedInfo;

  @Bindable
  public boolean mShowEmpty;

  @NonNull
  public final TextView tvSelectedAccount;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Protected, unlike the other two flags, and read back through getListVisible.
   */
  @Bindable
  protected boolean mListVisible;

  public ActCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentGroup, LinearLayout empty, LoadRecyclerView list,
      TitleLayout titleLayout, TextView tvHeader, TextView tvSelectedInfo, TextView tvSelectedAccount, LinearLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.empty = empty;
    this.list = list;
    this.titleLayout = titleLayout;
    this.tvHeader = tvHeader;
    this.tvSelectedInfo = tvSelectedInfo;
    this.tvSelectedAccount = tvSelectedAccount;
    this.emptyLayout = emptyLayout;
  }

  public abstract void setShowSelectedInfo(boolean showSelectedInfo);

  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setListVisible(@Nullable boolean listVisible);

  /**
   * Returns the stored value unchanged: the last value passed to setListVisible, or false if it
   * was never called.
   */
  @Nullable
  public boolean getListVisible() {
    return mListVisible;
  }

  @NonNull
  public static ActCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached; component
    // is passed through to the binding that inflateInternal creates.
    return ViewDataBinding.<ActCouponListBinding>inflateInternal(inflater, R.layout.act_coupon_list, null, false, component);
  }
}
