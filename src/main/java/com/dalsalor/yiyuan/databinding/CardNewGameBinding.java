/*
 * Base view holder for a game card layout, built on ViewDataBinding. The constructor receives
 * eleven views that are already located and keeps them in final fields, while ViewDataBinding
 * tracks the root and the rebind state. CardNewGameBindingImpl supplies these views from its
 * mapped bindings array.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AutoWeightImageView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;

public abstract class CardNewGameBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final AutoWeightImageView ivBg;

  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final OrderLayout ol;

  @NonNull
  public final RelativeLayout rlGame;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBgTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  /**
   * _localFieldCount goes to ViewDataBinding, and the impl passes 0, so no observable fields are
   * registered. The argument order must match the impl's call: several parameters share the
   * TextView or RelativeLayout type, so a swap would still compile.
   */
  public CardNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardVideo, AutoWeightImageView ivBg, RoundImageView ivImg, OrderLayout ol,
      RelativeLayout rlGame, RelativeLayout rlTitle, TextView tvBgTitle, TextView tvName,
      TextView tvScore, TextView tvTag1, TextView tvTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardVideo = cardVideo;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.ol = ol;
    this.rlGame = rlGame;
    this.rlTitle = rlTitle;
    this.tvBgTitle = tvBgTitle;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }
}
