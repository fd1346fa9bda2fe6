/*
 * Holds typed references to every view of the game comment list item and the bindable state it
 * draws from: the comment Result, two listener callbacks and several boolean switches. Instances
 * come from the static inflate methods. The abstract setters and the binding pass live in a
 * concrete subclass, and the getters here return the stored fields as they are. Callers set the
 * comment and listeners after inflation and reach views such as the three picture grids through
 * the final fields.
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
import com.dalsalor.yiyuan.bean.details.GameCommentBean;
import com.dalsalor.yiyuan.custom.SourceView;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.dalsalor.yiyuan.custom.gameinfo.ListMoreTextView;
import com.norteria.kapaiougdt00.R;

import app.callback2.ItemActionListener;
import app.callback2.ReplyMenuListener;

public abstract class ItemGameinfoCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UserTitleRecycleView titleList;

  /**
   * includeImgList, includeImgList1 and includeImgList2 are separate included bindings of the same
   * layout type, each with its own views.
   */
  @NonNull
  public final LayoutNinePalaceGridPictureBinding includeImgList;

  @NonNull
  public final LayoutNinePalaceGridPictureBinding includeImgList1;

  @NonNull
  public final LayoutNinePalaceGridPictureBinding includeImgList2;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final CustomAvatarView avatarView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final LinearLayout replyBar;

  @NonNull
  public final LinearLayout footerBar;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final SourceView sourceView;

  @NonNull
  public final TextView nicknameText;

  /**
   * Typed as ListMoreTextView, so callers can use its own methods without a cast.
   */
  @NonNull
  public final ListMoreTextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final View dividerView;

  /**
   * Public and bindable, so it can be read directly or through getResult; assigning the field
   * directly does not go through setResult.
   */
  @Bindable
  public GameCommentBean.Data.DataPage.Result mResult;

  /**
   * A ReplyMenuListener stored by setActionCallback and returned unchanged by getActionCallback.
   */
  @Bindable
  public ReplyMenuListener mActionCallback;

  @Bindable
  public ItemActionListener mActionListener;

  /**
   * mPublicFlag, mReturnFlag, mStaticFlag and mThrowsFlag are primitives that start as false. Of
   * the four, only mPublicFlag and mReturnFlag have getters in this class.
   */
  @Bindable
  public boolean mPublicFlag;

  @Bindable
  public boolean mReturnFlag;

  @Bindable
  public boolean mStaticFlag;

  @Bindable
  public boolean mThrowsFlag;

  /**
   * tvReplay1, tvReplay2 and tvAgreeNum are declared after the bindable fields. Like the other
   * views, they are final handles assigned once in the constructor.
   */
  @NonNull
  public final TextView tvReplay1;

  @NonNull
  public final TextView tvReplay2;

  @NonNull
  public final TextView tvAgreeNum;

  /**
   * Protected, unlike mResult, so code outside this package and its subclasses reaches it only
   * through setItem and getItem.
   */
  @Bindable
  protected GameCommentBean.Data.DataPage.Result mItem;

  /**
   * optionFlag, showOwnerAction, showLabel and hideReply are protected booleans without the m
   * prefix. Each has a matching abstract setter and a getter that returns the field as is.
   */
  @Bindable
  protected boolean optionFlag;

  @Bindable
  protected boolean showOwnerAction;

  @Bindable
  protected boolean showLabel;

  @Bindable
  protected boolean hideReply;

  /**
   * Argument order matters: the last three views come as tvReplay1, tvAgreeNum, tvReplay2, which
   * differs from the field declaration order. A caller that passes them in field order would put
   * tvReplay2 into tvAgreeNum and tvAgreeNum into tvReplay2.
   */
  public ItemGameinfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ConstraintLayout contentLayout, UserTitleRecycleView titleList,
      LayoutNinePalaceGridPictureBinding includeImgList,
      LayoutNinePalaceGridPictureBinding includeImgList1,
      LayoutNinePalaceGridPictureBinding includeImgList2, ImageView ivAgree,
      CustomAvatarView avatarView, ImageView levelIcon, ImageView vipIcon, LinearLayout actionBar,
      LinearLayout replyBar, LinearLayout footerBar, ConstraintLayout userInfoLayout,
      SourceView sourceView, TextView nicknameText, ListMoreTextView contentText,
      TextView timeText, TextView likeCountText, TextView replyCountText, TextView shareText,
      TextView reportText, TextView deleteText, TextView floorText, TextView dateText,
      TextView ipText, View dividerView, TextView tvReplay1, TextView tvAgreeNum, TextView tvReplay2) {
    // _localFieldCount is handed to ViewDataBinding unchanged, and every view field below is
    // assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleList = titleList;
    this.includeImgList = includeImgList;
    this.includeImgList1 = includeImgList1;
    this.includeImgList2 = includeImgList2;
    this.ivAgree = ivAgree;
    this.avatarView = avatarView;
    this.levelIcon = levelIcon;
    this.vipIcon = vipIcon;
    this.actionBar = actionBar;
    this.replyBar = replyBar;
    this.footerBar = footerBar;
    this.userInfoLayout = userInfoLayout;
    this.sourceView = sourceView;
    this.nicknameText = nicknameText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.shareText = shareText;
    this.reportText = reportText;
    this.deleteText = deleteText;
    this.floorText = floorText;
    this.dateText = dateText;
    this.ipText = ipText;
    this.dividerView = dividerView;
    this.tvReplay1 = tvReplay1;
    this.tvAgreeNum = tvAgreeNum;
    this.tvReplay2 = tvReplay2;
  }

  /**
   * setResult feeds mResult, while setItem takes the same Result type but feeds the separate mItem
   * field.
   */
  public abstract void setResult(@Nullable GameCommentBean.Data.DataPage.Result result);

  @Nullable
  public GameCommentBean.Data.DataPage.Result getResult() {
    return mResult;
  }

  public abstract void setActionCallback(@Nullable ReplyMenuListener actionCallback);

  @Nullable
  public ReplyMenuListener getActionCallback() {
    return mActionCallback;
  }

  public abstract void setActionListener(@Nullable ItemActionListener actionListener);

  @Nullable
  public ItemActionListener getActionListener() {
    return mActionListener;
  }

  public abstract void setPublicFlag(boolean publicFlag);

  @Nullable
  public boolean getPublicFlag() {
    return mPublicFlag;
  }

  public abstract void setStaticFlag(boolean staticFlag);

  public abstract void setThrowsFlag(boolean throwsFlag);

  public abstract void setReturnFlag(boolean returnFlag);

  public boolean getReturnFlag() {
    return mReturnFlag;
  }

  public abstract void setItem(@Nullable GameCommentBean.Data.DataPage.Result item);

  @Nullable
  public GameCommentBean.Data.DataPage.Result getItem() {
    return mItem;
  }

  public abstract void setOptionFlag(@Nullable boolean optionFlag);

  @Nullable
  public boolean getOptionFlag() {
    return optionFlag;
  }

  public abstract void setShowOwnerAction(@Nullable boolean showOwnerAction);

  @Nullable
  public boolean getShowOwnerAction() {
    return showOwnerAction;
  }

  public abstract void setShowLabel(@Nullable boolean showLabel);

  @Nullable
  public boolean getShowLabel() {
    return showLabel;
  }

  public abstract void setHideReply(@Nullable boolean hideReply);

  @Nullable
  public boolean getHideReply() {
    return hideReply;
  }

  @NonNull
  public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. This is the overload for ordinary use,
    // since the four-argument one is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameinfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // ViewDataBinding.inflateInternal inflates item_gameinfo_comment, attaches it to root only
    // when attachToRoot is true, and returns the concrete binding.
    return ViewDataBinding.<ItemGameinfoCommentBinding>inflateInternal(inflater, R.layout.item_gameinfo_comment, root, attachToRoot, bindingComponent);
  }
}
