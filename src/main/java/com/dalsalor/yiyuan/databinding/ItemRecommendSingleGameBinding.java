/*
 * Declares the view handles and the bound RecommendResultBean for one recommended-game card laid
 * out by R.layout.item_recommend_single_game. Callers get an instance through inflate, which asks
 * the data binding runtime to create the binding for that layout and fill every final field
 * through the constructor. They then pass a bean to setRecommendResult, and the concrete subclass
 * decides how its values reach the views. The view fields are public and final, so callers can
 * read them directly but cannot swap a view once constructed.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.kapaiougdt00.R;

/**
 * Abstract so that the data binding runtime can supply the subclass that actually writes bean
 * values into these views; code should hold this type, not the subclass.
 */
public abstract class ItemRecommendSingleGameBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final LinearLayout gameTypeRoot;

  @NonNull
  public final OrderLayout tagOrderLayout;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final Space space;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final AlwaysMarqueeTextView namePrefix;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tagList;

  @NonNull
  public final TextView playersNum;

  /**
   * Public and mutable; the subclass setter assigns this and then marks the binding dirty, so
   * assigning the field directly skips the view refresh.
   */
  @Bindable
  public RecommendResultBean mRecommendResult;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Views arrive in this exact parameter order from the subclass, which casts each slot of its
   * bindings array to the matching type, so adding or reordering a parameter means changing those
   * casts as well.
   */
  public ItemRecommendSingleGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCover, ImageView ivBg, ImageView labelIcon, ImageView tagIcon,
      LinearLayout gameTypeRoot, OrderLayout tagOrderLayout, QualityGameLabel qualityLabel,
      ConstraintLayout contentLayout, TextView gameName, Space space, View divider,
      TextView description, TextView title, AlwaysMarqueeTextView namePrefix, TextView score,
      TextView tagList, TextView playersNum, LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCover = cardCover;
    this.ivBg = ivBg;
    this.labelIcon = labelIcon;
    this.tagIcon = tagIcon;
    this.gameTypeRoot = gameTypeRoot;
    this.tagOrderLayout = tagOrderLayout;
    this.qualityLabel = qualityLabel;
    this.contentLayout = contentLayout;
    this.gameName = gameName;
    this.space = space;
    this.divider = divider;
    this.description = description;
    this.title = title;
    this.namePrefix = namePrefix;
    this.score = score;
    this.tagList = tagList;
    this.playersNum = playersNum;
    this.tagLayout = tagLayout;
  }

  /**
   * The subclass implements this to store the bean and schedule a rebind; null is allowed and
   * leaves the views bound to default values.
   */
  public abstract void setRecommendResult(@Nullable RecommendResultBean recommendResult);

  @NonNull
  public static ItemRecommendSingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds, so binding adapters
    // resolve the same way as in the rest of the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendSingleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource to inflateInternal, which inflates it and returns the binding for
    // that layout, attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRecommendSingleGameBinding>inflateInternal(inflater, R.layout.item_recommend_single_game, root, attachToRoot, component);
  }
}
