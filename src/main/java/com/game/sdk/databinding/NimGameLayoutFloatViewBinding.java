/*
 * Declares the floating-menu data binding: the draggable float layout, its two icons and the menu
 * group as fields, plus six bindable variables. Those variables are the red point, the short-gift
 * side and tip flags, the click handler, the welfare entrance and the sub-account flag. Each
 * getter returns its stored field, but every setter is abstract. Storing a value, marking it dirty
 * and requesting a rebind happen in the subclass the runtime creates. The static inflate and bind
 * methods all resolve the nim_game_layout_float_view layout, and the default DataBindingComponent
 * is used when none is given.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.sdk.R;
import com.game.sdk.bean.GameWelfareEntranceBean;
import com.game.sdk.bean.RedPointBean;
import com.game.sdk.obvinex.customFloat.FloatLinearLayout;
import com.game.sdk.obvinex.customFloat.FloatManager;

public abstract class NimGameLayoutFloatViewBinding extends ViewDataBinding {
  @NonNull
  public final FloatLinearLayout floatLayout;

  @NonNull
  public final ImageView miniGameFloatIcon;

  @NonNull
  public final ImageView miniGameLeftFloatIcon;

  @NonNull
  public final LinearLayout miniGameFloatGroup;

  /**
   * Stored by setRedPoint; null is allowed.
   */
  @Bindable
  protected RedPointBean mRedPoint;

  /**
   * A boxed Boolean, so null is a third state apart from true and false.
   */
  @Bindable
  protected Boolean mShowShortGiftLeft;

  /**
   * Receives the menu item's type number when an item is clicked; with null, clicks do nothing.
   */
  @Bindable
  protected FloatManager.OnFloatClick mOnClick;

  /**
   * Supplies the gift, voucher and rebate visibility; null hides all three.
   */
  @Bindable
  protected GameWelfareEntranceBean mEntrance;

  /**
   * A primitive, so it defaults to false until setShowSub is called.
   */
  @Bindable
  protected boolean mShowSub;

  /**
   * Primitive like mShowSub, defaulting to false.
   */
  @Bindable
  protected boolean mShowShortGiftTip;

  protected NimGameLayoutFloatViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatLinearLayout floatLayout, ImageView miniGameFloatIcon, ImageView miniGameLeftFloatIcon, LinearLayout miniGameFloatGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatLayout = floatLayout;
    this.miniGameFloatIcon = miniGameFloatIcon;
    this.miniGameLeftFloatIcon = miniGameLeftFloatIcon;
    this.miniGameFloatGroup = miniGameFloatGroup;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind; assigning the field
   * directly would skip the rebind.
   */
  public abstract void setRedPoint(@Nullable RedPointBean redPoint);

  @Nullable
  public RedPointBean getRedPoint() {
    return mRedPoint;
  }

  /**
   * Takes a boxed Boolean, so null can be passed.
   */
  public abstract void setShowShortGiftLeft(@Nullable Boolean showShortGiftLeft);

  @Nullable
  public Boolean getShowShortGiftLeft() {
    return mShowShortGiftLeft;
  }

  public abstract void setOnClick(@Nullable FloatManager.OnFloatClick onClick);

  @Nullable
  public FloatManager.OnFloatClick getOnClick() {
    return mOnClick;
  }

  public abstract void setEntrance(@Nullable GameWelfareEntranceBean entrance);

  @Nullable
  public GameWelfareEntranceBean getEntrance() {
    return mEntrance;
  }

  /**
   * The parameter is a primitive, so a null passed through setVariable fails when it is unboxed.
   */
  public abstract void setShowSub(@Nullable boolean showSub);

  @Nullable
  public boolean getShowSub() {
    return mShowSub;
  }

  public abstract void setShowShortGiftTip(@Nullable boolean showShortGiftTip);

  @Nullable
  public boolean getShowShortGiftTip() {
    return mShowShortGiftTip;
  }

  @NonNull
  public static NimGameLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimGameLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through the runtime, which returns the binding for this layout.
    return ViewDataBinding.<NimGameLayoutFloatViewBinding>inflateInternal(inflater, R.layout.nim_game_layout_float_view, root, attachToRoot, component);
  }

  @NonNull
  public static NimGameLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimGameLayoutFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attaches; the caller adds the returned root to a window or parent.
    return ViewDataBinding.<NimGameLayoutFloatViewBinding>inflateInternal(inflater, R.layout.nim_game_layout_float_view, null, false, component);
  }

  public static NimGameLayoutFloatViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimGameLayoutFloatViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime checks that view was inflated from nim_game_layout_float_view before creating
    // the binding.
    return (NimGameLayoutFloatViewBinding)bind(component, view, R.layout.nim_game_layout_float_view);
  }
}
