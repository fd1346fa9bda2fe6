/*
 * Declares the data-binding contract for one topic comment row built from
 * R.layout.item_topic_message. It holds the bindable state: the agreed, selected and oneself
 * flags, the comment item and an action listener, plus a reference to each view the layout
 * exposes. Callers get an instance from the static inflate methods, which hand back the concrete
 * binding the data-binding runtime creates for that layout. They then push values through the
 * abstract setters. The getters read the backing fields directly, so they return the last value
 * stored even before a rebind has run.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.CustomAvatarView;
import com.dalsalor.yiyuan.bean.details.TopicCommentBean;
import com.norteria.kapaiougdt00.R;

import app.callback2.OnActionClickListener;

/**
 * Abstract so the generated subclass can own the dirty-flag and rebind logic; the bindable fields
 * are public, so that subclass writes them and executeBindings reads them.
 */
public abstract class ItemTopicMessageBinding extends ViewDataBinding {

  /**
   * Set through setAgreed; the implementation passes it straight to the tvAgreed visibility
   * binding.
   */
  @Bindable
  public boolean mAgreed;

  /**
   * Read by the implementation only at click time, so replacing it changes what the next click
   * reaches without any view being rebound.
   */
  @Bindable
  public OnActionClickListener mOnActionClickListener;

  /**
   * Source for the row's texts, avatar, badge and reply views; null leaves those texts null and
   * the reply count at zero.
   */
  @Bindable
  public TopicCommentBean.DataPage.Result mCommentItem;

  /**
   * Drives the visibility of actionLayout and vDivider in the implementation.
   */
  @Bindable
  public boolean mSelected;

  /**
   * Combined with the comment item's own oneself value to decide llDelete's visibility.
   */
  @Bindable
  public boolean mOneself;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final CustomAvatarView msHeadImg;

  @NonNull
  public final RecyclerView ivList;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView msVIcon;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final ConstraintLayout llHead;

  @NonNull
  public final RecyclerView rvCommentImg1;

  @NonNull
  public final RecyclerView rvCommentImg2;

  @NonNull
  public final TextView topicLikeNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView topicMessageNum;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvFirstReply;

  @NonNull
  public final TextView tvSecondReply;

  @NonNull
  public final TextView tvAgreed;

  @NonNull
  public final TextView topicUpdateTime;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vSplit;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvAgreeNum;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvReplay1;

  @NonNull
  public final TextView tvReplay2;

  /**
   * Written only by setIsSelected, which also forwards to setSelected; setSelected alone leaves
   * this field unchanged.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Written only by setIsAgreed, which also forwards to setAgreed; setAgreed alone leaves this
   * field unchanged.
   */
  @Bindable
  protected boolean mIsAgreed;

  /**
   * Stores the view references the subclass resolved from the inflated hierarchy; _localFieldCount
   * goes to ViewDataBinding, which uses it to size its observable-field tracking.
   */
  public ItemTopicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, LinearLayout llReply, ConstraintLayout rootLayout,
      ImageView ivAgree, CustomAvatarView msHeadImg, RecyclerView ivList, ImageView ivMessage,
      ImageView msVIcon, LinearLayout llLike, LinearLayout llDelete, ConstraintLayout llHead,
      RecyclerView rvCommentImg1, RecyclerView rvCommentImg2, TextView topicLikeNum,
      TextView tvContent, TextView topicMessageNum, TextView tvUserNickname,
      TextView tvFirstReply, TextView tvSecondReply, TextView tvAgreed,
      TextView topicUpdateTime, View vDivider, View vSplit, RecyclerView picRecyclerView, ConstraintLayout contentLayout, TextView tvAgreeNum, TextView contentText, TextView tvReplay1, TextView tvReplay2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.llReply = llReply;
    this.rootLayout = rootLayout;
    this.ivAgree = ivAgree;
    this.msHeadImg = msHeadImg;
    this.ivList = ivList;
    this.ivMessage = ivMessage;
    this.msVIcon = msVIcon;
    this.llLike = llLike;
    this.llDelete = llDelete;
    this.llHead = llHead;
    this.rvCommentImg1 = rvCommentImg1;
    this.rvCommentImg2 = rvCommentImg2;
    this.topicLikeNum = topicLikeNum;
    this.tvContent = tvContent;
    this.topicMessageNum = topicMessageNum;
    this.tvUserNickname = tvUserNickname;
    this.tvFirstReply = tvFirstReply;
    this.tvSecondReply = tvSecondReply;
    this.tvAgreed = tvAgreed;
    this.topicUpdateTime = topicUpdateTime;
    this.vDivider = vDivider;
    this.vSplit = vSplit;
    this.picRecyclerView = picRecyclerView;
    this.contentLayout = contentLayout;
    this.tvAgreeNum = tvAgreeNum;
    this.contentText = contentText;
    this.tvReplay1 = tvReplay1;
    this.tvReplay2 = tvReplay2;
  }

  /**
   * The implementation stores the value in mIsSelected and then calls setSelected, so both fields
   * and the selected dirty bit change together.
   */
  public abstract void setIsSelected(@Nullable boolean isSelected);

  /**
   * Returns mIsSelected, which can differ from mSelected when setSelected was called directly.
   */
  @Nullable
  public boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * The implementation stores mIsAgreed and then calls setAgreed, keeping the two agreed fields in
   * step on this path.
   */
  public abstract void setIsAgreed(@Nullable boolean isAgreed);

  @Nullable
  public boolean getIsAgreed() {
    return mIsAgreed;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default binding component.
   */
  @NonNull
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes to inflateInternal, which inflates the fixed layout resource and returns
   * the binding created for it.
   */
  @NonNull
  @Deprecated
  public static ItemTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicMessageBinding>inflateInternal(inflater, R.layout.item_topic_message, root, attachToRoot, component);
  }

  /**
   * Sets the agreed flag and marks it dirty so the next binding pass updates tvAgreed.
   */
  public abstract void setAgreed(boolean agreed);

  /**
   * Takes effect on the next click, because the click callbacks read the field when they fire.
   */
  public abstract void setOnActionClickListener(@Nullable OnActionClickListener onActionClickListener);


  @Nullable

  public OnActionClickListener getOnActionClickListener() {

    return mOnActionClickListener;

  }

  /**
   * Marks the comment item dirty, which refreshes every view that depends on it, llDelete
   * included.
   */
  public abstract void setCommentItem(@Nullable TopicCommentBean.DataPage.Result commentItem);

  @Nullable
  public TopicCommentBean.DataPage.Result getCommentItem() {
    return mCommentItem;
  }

  /**
   * Changing this re-evaluates llDelete on the next binding pass.
   */
  public abstract void setOneself(boolean oneself);

  /**
   * Returns the row-level flag, not the comment item's own oneself value.
   */
  public boolean getOneself() {
    return this.mOneself;
  }

  /**
   * Marks the selected bit so actionLayout and vDivider are rebound.
   */
  public abstract void setSelected(boolean selected);
}
