/*
 * Declares the data-binding contract for the item_share_nim_game_info layout and exposes its views
 * as public final fields. These are a ConstraintLayout, a rounded game icon, an
 * OrderDirectionLayout for tags, name prefix and suffix texts, a score text and a tags text. It
 * also holds one bindable GameInfoResult.DataBean. The protected constructor receives these views
 * already resolved from the subclass that unpacks the inflated tree. The inflate and bind
 * overloads route through DataBindingUtil.getDefaultComponent() to ViewDataBinding with this
 * layout's id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.norteria.kapaiougdt00.R;

public abstract class ItemShareNimGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView gameIconView;

  @NonNull
  public final OrderDirectionLayout tagLayout;

  @NonNull
  public final TextView namePrefixText;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagsText;

  @Bindable
  protected GameInfoResult.DataBean mGameInfo;

  /**
   * The views are stored without checks, so the non-null marks on the fields rely on the subclass
   * passing views taken from a matching layout; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemShareNimGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RoundImageView gameIconView, OrderDirectionLayout tagLayout, TextView namePrefixText, TextView nameSuffixText, TextView scoreText, TextView tagsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.gameIconView = gameIconView;
    this.tagLayout = tagLayout;
    this.namePrefixText = namePrefixText;
    this.nameSuffixText = nameSuffixText;
    this.scoreText = scoreText;
    this.tagsText = tagsText;
  }

  /**
   * Abstract, so the subclass decides how the bean's values reach the fields above and whether a
   * rebind is scheduled.
   */
  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

  @Nullable
  public GameInfoResult.DataBean getGameInfo() {
    return mGameInfo;
  }

  @NonNull
  public static ItemShareNimGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareNimGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<ItemShareNimGameInfoBinding>inflateInternal(inflater, R.layout.item_share_nim_game_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareNimGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareNimGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters until a caller adds it
    // to a container.
    return ViewDataBinding.<ItemShareNimGameInfoBinding>inflateInternal(inflater, R.layout.item_share_nim_game_info, null, false, component);
  }

  public static ItemShareNimGameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareNimGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_share_nim_game_info layout.
    return (ItemShareNimGameInfoBinding)bind(component, view, R.layout.item_share_nim_game_info);
  }
}
