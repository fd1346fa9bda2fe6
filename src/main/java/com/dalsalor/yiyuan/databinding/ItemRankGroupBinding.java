/*
 * Connects the ranked-group row layout to code. It keeps final references to the row's views and a
 * single bindable group-game value. The setter is abstract, so a concrete subclass stores the
 * value and triggers a rebind. The inflate methods inflate the row layout and return the binding
 * typed as this class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GroupGameBean;
import com.norteria.kapaiougdt00.R;

/**
 * Its one piece of bindable state is groupGame. The view fields are final and assigned once, in
 * the constructor.
 */
public abstract class ItemRankGroupBinding extends ViewDataBinding {

  @NonNull
  public final OrderLayout groupOrder;

  @NonNull
  public final ConstraintLayout groupRoot;

  @NonNull
  public final ImageView firstServerIcon;

  @NonNull
  public final RoundImageView groupIcon;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final LinearLayout gameNameLayout;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  /**
   * Written by the concrete setGroupGame before it marks the binding dirty, so executeBindings
   * reads the latest value.
   */
  @Bindable
  public GroupGameBean groupGame;

  /**
   * Stores the resolved views as they are; the subclass looks them up and casts each one before
   * calling this constructor.
   */
  public ItemRankGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout groupOrder, ConstraintLayout groupRoot, ImageView firstServerIcon,
      RoundImageView groupIcon, LinearLayout numLayout, LinearLayout gameNameLayout,
      TextView rankNumber, ImageView rankIcon, TextView groupNameText, TextView scoreText,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupOrder = groupOrder;
    this.groupRoot = groupRoot;
    this.firstServerIcon = firstServerIcon;
    this.groupIcon = groupIcon;
    this.numLayout = numLayout;
    this.gameNameLayout = gameNameLayout;
    this.rankNumber = rankNumber;
    this.rankIcon = rankIcon;
    this.groupNameText = groupNameText;
    this.scoreText = scoreText;
    this.tagText = tagText;
  }

  /**
   * There is no matching getter, so callers read the value from the public groupGame field.
   */
  public abstract void setGroupGame(@Nullable GroupGameBean groupGame);

  /**
   * Delegates to the four-argument overload using the default binding component.
   */
  @NonNull
  public static ItemRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the returned root is not added to the parent, which suits list rows
   * that the adapter attaches.
   */
  @NonNull
  @Deprecated
  public static ItemRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankGroupBinding>inflateInternal(inflater, R.layout.item_rank_group, root, attachToRoot, component);
  }
}
