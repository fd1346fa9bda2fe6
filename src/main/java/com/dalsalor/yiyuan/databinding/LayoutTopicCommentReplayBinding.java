/*
 * Declares the abstract data binding for the topic comment reply layout: public view fields filled
 * by a subclass constructor, four bindable variables with getters, and abstract setters that the
 * concrete binding implements to record changes and schedule a rebind. Callers get an instance
 * through inflate, which hands the layout resource to the data binding runtime, and then set the
 * comment, poster flag, show-more flag and action listener. Views are reached through the fields.
 * Here the variables are only read back through the getters, and all rendering happens in the
 * implementing class.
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

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import com.norteria.kapaiougdt00.R;

import callback.ItemClickListener;

public abstract class LayoutTopicCommentReplayBinding extends ViewDataBinding {

  /**
   * Slot 5 in the implementation. Its visibility follows whether the comment has any replies, and
   * it holds includeCommentImg1 and includeCommentImg2.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Slot 0 and the layout root. A click on it reaches the action listener, and it holds
   * includeImgList.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * includeCommentImg1, includeCommentImg2 and includeImgList are included image layouts. Their data and lifecycle are
   * driven by the parent binding.
   */
  @NonNull
  public final GameInfoCommentImgBinding includeCommentImg1;

  @NonNull
  public final GameInfoCommentImgBinding includeCommentImg2;

  @NonNull
  public final GameInfoCommentImgBinding includeImgList;

  @NonNull
  public final ImageView ivAgree;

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
  public final TextView tvAgreeNum;

  @NonNull
  public final ListMoreTextView tvContent;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView tvReplay1;

  @NonNull
  public final TextView tvReplay2;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView timeText;

  /**
   * Source for the avatar, nickname, counts, time and reply-line flags. When it is null, those
   * values bind as null or false.
   */
  @Bindable
  public TopicCommentBean.DataPage.Result mComment;

  /**
   * Combined with the comment's oneself flag to decide whether publisherLayout is visible. When
   * this is false, that visibility is always false.
   */
  @Bindable
  public boolean mPoster;

  /**
   * Bound directly to deleteText visibility.
   */
  @Bindable
  public boolean mShowMoreButton;

  /**
   * Read when a click arrives rather than during binding, so replacing it takes effect on the next
   * click.
   */
  @Bindable
  public ItemClickListener mActionListener;

  /**
   * The view arguments arrive in the order the implementation takes them from its bindings array.
   * _localFieldCount is the number of observed included bindings.
   */
  public LayoutTopicCommentReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ConstraintLayout containerLayout, GameInfoCommentImgBinding includeCommentImg1,
      GameInfoCommentImgBinding includeCommentImg2, GameInfoCommentImgBinding includeImgList, ImageView ivAgree,
      CustomAvatarView avatarView, ImageView messageIcon, ImageView vipIcon, LinearLayout userLayout,
      LinearLayout publisherLayout, ConstraintLayout headLayout, UserTitleRecycleView userTitleList,
      TextView tvAgreeNum, ListMoreTextView tvContent, TextView replyCountText,
      TextView nicknameText, TextView tvReplay1, TextView tvReplay2, TextView deleteText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.includeCommentImg1 = includeCommentImg1;
    this.includeCommentImg2 = includeCommentImg2;
    this.includeImgList = includeImgList;
    this.ivAgree = ivAgree;
    this.avatarView = avatarView;
    this.messageIcon = messageIcon;
    this.vipIcon = vipIcon;
    this.userLayout = userLayout;
    this.publisherLayout = publisherLayout;
    this.headLayout = headLayout;
    this.userTitleList = userTitleList;
    this.tvAgreeNum = tvAgreeNum;
    this.tvContent = tvContent;
    this.replyCountText = replyCountText;
    this.nicknameText = nicknameText;
    this.tvReplay1 = tvReplay1;
    this.tvReplay2 = tvReplay2;
    this.deleteText = deleteText;
    this.timeText = timeText;
  }

  public abstract void setComment(@Nullable TopicCommentBean.DataPage.Result Comment);

  @Nullable
  public TopicCommentBean.DataPage.Result getComment() {
    return mComment;
  }

  public abstract void setPoster(boolean Poster);

  public boolean isPoster() {
    return mPoster;
  }

  /**
   * Returns the same value as isPoster, under the get-prefixed name.
   */
  public boolean getPoster() {
    return mPoster;
  }

  public abstract void setShowMoreButton(boolean ShowMoreButton);

  public boolean getShowMoreButton() {
    return mShowMoreButton;
  }

  public abstract void setActionListener(@Nullable ItemClickListener actionListener);


  @Nullable

  public ItemClickListener getActionListener() {

    return mActionListener;

  }

  @NonNull
  public static LayoutTopicCommentReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopicCommentReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource to the runtime, which inflates it, creates the concrete binding
    // and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutTopicCommentReplayBinding>inflateInternal(inflater, R.layout.layout_topic_comment_replay, root, attachToRoot, component);
  }
}
