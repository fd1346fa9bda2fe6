/*
 * Declares the four views of the money card layout, which a data-binding subclass fills in, and
 * inflates that layout into such a binding. Both inflate overloads end in inflateInternal with
 * R.layout.fragment_money_card.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class FragmentMoneyCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final LinearLayout clickArea;

  @NonNull
  public final TextView tipsText;

  /**
   * The subclass calls this with views it has already found in the layout. The local field count
   * is how many observables it may register.
   */
  public FragmentMoneyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView doneIcon, TextView actionButton, LinearLayout clickArea,
      TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneIcon = doneIcon;
    this.actionButton = actionButton;
    this.clickArea = clickArea;
    this.tipsText = tipsText;
  }

  @NonNull
  public static FragmentMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that supply their own component. The result is the library's binding for this
   * layout, cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentMoneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoneyCardBinding>inflateInternal(inflater, R.layout.fragment_money_card, root, attachToRoot, component);
  }
}
