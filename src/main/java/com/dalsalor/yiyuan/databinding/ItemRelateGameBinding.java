/*
 * Holds typed references to the views of the related-game item layout and two bindable variables,
 * a click handler and a game result, which the Impl subclass turns into view state. Callers get an
 * instance from inflate, which hands this layout resource to ViewDataBinding.inflateInternal. They
 * then supply a game with setRelateGame and a handler with setClickHandler. The abstract setters
 * leave it to the subclass to decide how those values reach the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameRelateResult;
import com.norteria.kapaiougdt00.R;

import handler.GameClickHandler;

public abstract class ItemRelateGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final TextView gameNameSuffixText;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tagTwoText;

  /**
   * The subclass reads this only when the content area is tapped, so a replaced handler takes
   * effect without any rebind.
   */
  @Bindable
  public GameClickHandler mClickHandler;

  @Bindable
  public GameRelateResult.DataPage.Result mRelateGame;

  @NonNull
  public final TextView namePrefixText;

  /**
   * The subclass resolves each view and passes it in. This constructor only stores the views and
   * passes the local field count up to ViewDataBinding, so argument order has to match the
   * parameter list exactly.
   */
  public ItemRelateGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout itemLayout, LinearLayout tagLayout,
      RoundImageView gameIcon, TextView gameNameSuffixText, TextView tagText, TextView tagTwoText, TextView namePrefixText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.itemLayout = itemLayout;
    this.tagLayout = tagLayout;
    this.gameIcon = gameIcon;
    this.gameNameSuffixText = gameNameSuffixText;
    this.tagText = tagText;
    this.tagTwoText = tagTwoText;
    this.namePrefixText = namePrefixText;
  }

  /**
   * The subclass stores the value, marks its own dirty bit and schedules a rebind.
   */
  public abstract void setClickHandler(@Nullable GameClickHandler clickHandler);

  public abstract void setRelateGame(@Nullable GameRelateResult.DataPage.Result relateGame);

  @Nullable
  public GameRelateResult.DataPage.Result getRelateGame() {
    return mRelateGame;
  }

  @NonNull
  public static ItemRelateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this item's layout resource and passes the
    // component argument through unchanged.
    return ViewDataBinding.<ItemRelateGameBinding>inflateInternal(inflater, R.layout.item_relate_game, root, attachToRoot, component);
  }
}
