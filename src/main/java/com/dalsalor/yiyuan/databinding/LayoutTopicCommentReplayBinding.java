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

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import com.norteria.kapaiougdt00.R;

import app.callback2.TopicClickCallback;

/**
 * Binding base for one comment item with its reply preview. Views are fixed at construction, and
 * the four bindable fields are written only through the abstract setters.
 */
public abstract class LayoutTopicCommentReplayBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * bindingA, bindingB and bindingC are included image layouts. Their data and lifecycle are
   * driven by the parent binding.
   */
  @NonNull
  public final GameInfoCommentImgBinding bindingA;

  @NonNull
  public final GameInfoCommentImgBinding bindingB;

  @NonNull
  public final GameInfoCommentImgBinding bindingC;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final CustomAvatarView avatarView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final LinearLayout publisherLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final UserTitleRecycleView userTitleList;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ListMoreTextView contentText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView replyTitleText;

  @NonNull
  public final TextView moreRepliesText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView timeText;

  /**
   * This can be null. The implementation then treats the comment as having no replies and hides
   * the reply area.
   */
  @Bindable
  public TopicCommentBean.DataPage.Result mComment;

  /**
   * This combines with the comment's oneself flag to decide whether the publisher layout is shown.
   */
  @Bindable
  public boolean mPoster;

  @Bindable
  public boolean mShowMoreButton;

  @Bindable
  public TopicClickCallback mClickListener;

  /**
   * _localFieldCount is the number of observed local fields. The implementation passes 3, one per
   * included binding.
   */
  public LayoutTopicCommentReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ConstraintLayout containerLayout, GameInfoCommentImgBinding bindingA,
      GameInfoCommentImgBinding bindingB, GameInfoCommentImgBinding bindingC, ImageView agreeIcon,
      CustomAvatarView avatarView, ImageView messageIcon, ImageView vipIcon, LinearLayout userLayout,
      LinearLayout publisherLayout, ConstraintLayout headLayout, UserTitleRecycleView userTitleList,
      TextView likeCountText, ListMoreTextView contentText, TextView replyCountText,
      TextView nicknameText, TextView replyTitleText, TextView moreRepliesText, TextView deleteText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.bindingA = bindingA;
    this.bindingB = bindingB;
    this.bindingC = bindingC;
    this.agreeIcon = agreeIcon;
    this.avatarView = avatarView;
    this.messageIcon = messageIcon;
    this.vipIcon = vipIcon;
    this.userLayout = userLayout;
    this.publisherLayout = publisherLayout;
    this.headLayout = headLayout;
    this.userTitleList = userTitleList;
    this.likeCountText = likeCountText;
    this.contentText = contentText;
    this.replyCountText = replyCountText;
    this.nicknameText = nicknameText;
    this.replyTitleText = replyTitleText;
    this.moreRepliesText = moreRepliesText;
    this.deleteText = deleteText;
    this.timeText = timeText;
  }

  public abstract void setComment(@Nullable TopicCommentBean.DataPage.Result Comment);

  public abstract void setPoster(boolean Poster);

  /**
   * This returns the last value given to setPoster, which may not yet be reflected in the views
   * before the next rebind.
   */
  public boolean isPoster() {
    return mPoster;
  }

  public abstract void setShowMoreButton(boolean ShowMoreButton);

  public abstract void setClickListener(@Nullable TopicClickCallback ClickListener);

  /**
   * This uses the application-wide default binding component.
   */
  @NonNull
  public static LayoutTopicCommentReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopicCommentReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This always inflates R.layout.layout_topic_comment_replay. attachToRoot has the usual
    // LayoutInflater meaning and needs a non-null root when true.
    return ViewDataBinding.<LayoutTopicCommentReplayBinding>inflateInternal(inflater, R.layout.layout_topic_comment_replay, root, attachToRoot, component);
  }
}
