/*
 * Holds typed references to the views of a game-evaluation layout, plus the binding of a nested
 * grid-picture layout, so callers read views by field instead of searching by id. The class is
 * abstract: a subclass resolves the views from the inflated tree and passes them to the single
 * constructor, which stores each one in a final field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.SourceView;

/**
 * Extends ViewDataBinding, so change tracking and rebinding come from the framework. The fields
 * are assigned only in the constructor.
 */
public abstract class LayoutPersonalBaseGameEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView gameIcon;

  /**
   * pictureGrid is a binding object, not a View. Its root sits inside this layout, and its own
   * fields reach the grid's views.
   */
  @NonNull
  public final LayoutNinePalaceGridPictureBinding pictureGrid;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout replyLikeLayout;

  @NonNull
  public final SourceView starView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView linkNumberText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView playNumberText;

  @NonNull
  public final TextView replayNumberText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View viewPoint1;

  @NonNull
  public final View viewPoint2;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1, for pictureGrid. Arguments arrive in field order, so a reordered call among the many
   * TextView parameters would put views in the wrong fields with no error.
   */
  public LayoutPersonalBaseGameEvaluateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clGame, ConstraintLayout rootLayout,
      RoundImageView gameIcon, LayoutNinePalaceGridPictureBinding pictureGrid,
      RoundImageView avatar, LinearLayout linearLayout, LinearLayout replyLikeLayout,
      SourceView starView, TextView contentText, TextView createTimeText, TextView durationText,
      TextView gameNameText, TextView linkNumberText, TextView nameText, TextView playNumberText,
      TextView replayNumberText, TextView scoreText, TextView tagText, View viewPoint1,
      View viewPoint2) {
    // Java requires the base constructor first; it receives the root view and the observable-slot
    // count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGame = clGame;
    this.rootLayout = rootLayout;
    this.gameIcon = gameIcon;
    this.pictureGrid = pictureGrid;
    this.avatar = avatar;
    this.linearLayout = linearLayout;
    this.replyLikeLayout = replyLikeLayout;
    this.starView = starView;
    this.contentText = contentText;
    this.createTimeText = createTimeText;
    this.durationText = durationText;
    this.gameNameText = gameNameText;
    this.linkNumberText = linkNumberText;
    this.nameText = nameText;
    this.playNumberText = playNumberText;
    this.replayNumberText = replayNumberText;
    this.scoreText = scoreText;
    this.tagText = tagText;
    this.viewPoint1 = viewPoint1;
    this.viewPoint2 = viewPoint2;
  }
}
