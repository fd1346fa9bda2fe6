/*
 * Declares the views, the two included layouts (nine-palace picture grid and vote content) and the
 * two bindable values, an article and an extra text, of a personal community post card. The
 * concrete subclass supplies every view to the constructor and implements the setters. Those
 * setters fill mArticle and mExtraText, and the subclass reads mArticle when it rebinds.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult;

public abstract class ItemPersonalCommunityBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final FrameLayout framePics;

  @NonNull
  public final FrameLayout frameTextContent;

  @NonNull
  public final FrameLayout frameVote;

  @NonNull
  public final LayoutNinePalaceGridPictureBinding picturesBinding;

  @NonNull
  public final LayoutVoteContentBinding voteContentBinding;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llReplyLike;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * The article last given to setArticle; it may be null, and the subclass then binds empty text
   * and default visibilities.
   */
  @Bindable
  public PersonalPublishArticleResult mArticle;

  /**
   * Held only for getExtraText; no view reads it.
   */
  @Bindable
  public String mExtraText;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView titleText;

  /**
   * Each argument is stored unchanged in the field of the same name, and _localFieldCount goes to
   * ViewDataBinding.
   */
  public ItemPersonalCommunityBaseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerContent, FrameLayout framePics,
      FrameLayout frameTextContent, FrameLayout frameVote,
      LayoutNinePalaceGridPictureBinding picturesBinding,
      LayoutVoteContentBinding voteContentBinding, LinearLayout llCommunity,
      LinearLayout llReplyLike, RoundImageView rivAvatar, TextView tvCommentContent,
      TextView tvPostTitle, TextView tvUserName, TextView tvArticleContent, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerContent = containerContent;
    this.framePics = framePics;
    this.frameTextContent = frameTextContent;
    this.frameVote = frameVote;
    this.picturesBinding = picturesBinding;
    this.voteContentBinding = voteContentBinding;
    this.llCommunity = llCommunity;
    this.llReplyLike = llReplyLike;
    this.rivAvatar = rivAvatar;
    this.tvCommentContent = tvCommentContent;
    this.tvPostTitle = tvPostTitle;
    this.tvUserName = tvUserName;
    this.tvArticleContent = tvArticleContent;
    this.titleText = titleText;
  }

  /**
   * Implementations store the article and ask for a rebind.
   */
  public abstract void setArticle(@Nullable PersonalPublishArticleResult article);

  public abstract void setExtraText(@Nullable String extraText);

  @Nullable
  public String getExtraText() {
    return mExtraText;
  }
}
