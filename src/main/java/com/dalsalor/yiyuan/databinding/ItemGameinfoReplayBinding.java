/*
 * Declares the binding shape of the reply list item: final fields for the views of
 * item_gameinfo_replay, three bindable variables, abstract setters for those variables, and
 * inflate helpers. A concrete subclass hands the resolved views to the constructor and implements
 * the setters. Inflation goes through ViewDataBinding.inflateInternal with this layout and casts
 * the result to this type.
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
import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.kapaiougdt00.R;

import callback.ClickListener;

/**
 * Contains no binding logic of its own. The view fields are final, annotated non-null, and
 * assigned once in the constructor.
 */
public abstract class ItemGameinfoReplayBinding extends ViewDataBinding {
  /**
   * Holds the last message data stored by the subclass; getMessageData returns it, and it is null
   * until set.
   */
  @Bindable
  public MessageReplayBean.Data mMessageData;

  @Bindable
  public boolean mShowDivider;

  /**
   * Unlike mMessageData, this field and mShowDivider have no getter in this class.
   */
  @Bindable
  public ClickListener mItemClickListener;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EmptyView emptyView;

  /**
   * This is the included picture grid's own binding rather than a plain view, so its variables are
   * set through this object.
   */
  @NonNull
  public final LayoutNinePalaceGridPictureBinding includeImgList;

  @NonNull
  public final ImageView itemIvCollect;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final CustomAvatarView avatarView;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UserTitleRecycleView userTitleList;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView gameTimeText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView lookAllText;

  @NonNull
  public final SourceView sourceView;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvAgreeNum;

  @NonNull
  public final TextView tvCollectNum;

  /**
   * Only stores the references. _localFieldCount is passed to ViewDataBinding, which uses it to
   * size the set of observed fields the subclass tracks.
   */
  public ItemGameinfoReplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EmptyView emptyView,
      LayoutNinePalaceGridPictureBinding includeImgList, ImageView itemIvCollect, ImageView ivAgree,
      CustomAvatarView avatarView, ImageView vipImage, ImageView levelImage,
      LinearLayout infoLayout, LinearLayout timeLayout, LinearLayout titleLayout,
      LinearLayout footerLayout, ConstraintLayout contentLayout, UserTitleRecycleView userTitleList,
      TextView nicknameText, TextView likeCountText, TextView contentText, TextView timeText,
      TextView gameTimeText, TextView replyCountText, TextView dateText, TextView nameText,
      TextView lookAllText, SourceView sourceView, View divider, View bottomDivider, TextView tvContent, TextView tvAgreeNum, TextView tvCollectNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.includeImgList = includeImgList;
    this.itemIvCollect = itemIvCollect;
    this.ivAgree = ivAgree;
    this.avatarView = avatarView;
    this.vipImage = vipImage;
    this.levelImage = levelImage;
    this.infoLayout = infoLayout;
    this.timeLayout = timeLayout;
    this.titleLayout = titleLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.userTitleList = userTitleList;
    this.nicknameText = nicknameText;
    this.likeCountText = likeCountText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.gameTimeText = gameTimeText;
    this.replyCountText = replyCountText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.lookAllText = lookAllText;
    this.sourceView = sourceView;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
    this.tvContent = tvContent;
    this.tvAgreeNum = tvAgreeNum;
    this.tvCollectNum = tvCollectNum;
  }

  /**
   * Delegates to inflateWithComponent using the application's default binding component.
   */
  @NonNull
  public static ItemGameinfoReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding created for item_gameinfo_replay is of this type; the component
   * is passed through untyped.
   */
  @Deprecated
  @NonNull
  public static ItemGameinfoReplayBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGameinfoReplayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gameinfo_replay,
        root, attachToRoot, component);
  }

  /**
   * Abstract setters; the subclass decides how each new value schedules a view refresh.
   */
  public abstract void setItemClickListener(@Nullable ClickListener itemClickListener);

  public abstract void setMessageData(@Nullable MessageReplayBean.Data messageData);

  /**
   * Returns the stored reference as it is, without copying it.
   */
  @Nullable
  public MessageReplayBean.Data getMessageData() {
    return mMessageData;
  }

  public abstract void setShowDivider(boolean showDivider);
}
