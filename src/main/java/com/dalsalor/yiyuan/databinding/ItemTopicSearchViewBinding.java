/*
 * Declares the data-binding contract for a topic search result row built from
 * R.layout.item_topic_search_view. It holds the arrow and icon visibility flags, an oneself flag,
 * the TopicSearchBean and an ItemClickCallback, along with a reference to each view the row
 * exposes. Callers get an instance through the static inflate methods and push values through the
 * abstract setters, which a generated subclass implements. The getters return the stored fields
 * directly, so they reflect the last value set even before a binding pass. The checked state lives
 * in selectedFlag, which getChecked reads.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.search.TopicSearchBean;
import com.norteria.kapaiougdt00.R;

import app.callback2.ItemClickCallback;

/**
 * Abstract, so the subclass for this layout supplies the setters and binding logic while this type
 * keeps the fields and view references.
 */
public abstract class ItemTopicSearchViewBinding extends ViewDataBinding {

  @Bindable
  public boolean mArrowVisible;

  @Bindable
  public boolean mIconVisible;

  /**
   * The callback the subclass hands row clicks to.
   */
  @Bindable
  public ItemClickCallback mClickListener;

  /**
   * The search result whose values the subclass binds into this row's views.
   */
  @Bindable
  public TopicSearchBean mSearchItem;

  @Bindable
  public boolean mOneself;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView vicon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final RoundImageView tagImage;

  @NonNull
  public final TextView views;

  @NonNull
  public final View vDivider;

  /**
   * Backing field for the checked state; its name differs from the checked accessor pair, and only
   * getChecked reads it here.
   */
  @Bindable
  protected boolean selectedFlag;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView itemIvAgree;

  @NonNull
  public final ImageView itemIvCollect;

  @NonNull
  public final TextView itemTopicLikeCount;

  @NonNull
  public final TextView itemTopicCollectCount;

  /**
   * Stores the view references resolved by the subclass; _localFieldCount goes to ViewDataBinding
   * for its observable-field tracking.
   */
  public ItemTopicSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, ImageView ivIcon, ImageView vicon, TextView tvTitle,
      TextView tvContent, TextView tvNickname, TextView tvTime, TextView tvLikeNum,
      TextView tvReplyNum, RoundImageView tagImage, TextView views, View vDivider, TextView statusText, TextView contentText, ImageView itemIvAgree, ImageView itemIvCollect, TextView itemTopicLikeCount, TextView itemTopicCollectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.ivIcon = ivIcon;
    this.vicon = vicon;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
    this.tagImage = tagImage;
    this.views = views;
    this.vDivider = vDivider;
    this.statusText = statusText;
    this.contentText = contentText;
    this.itemIvAgree = itemIvAgree;
    this.itemIvCollect = itemIvCollect;
    this.itemTopicLikeCount = itemTopicLikeCount;
    this.itemTopicCollectCount = itemTopicCollectCount;
  }

  /**
   * The implementation is expected to write selectedFlag, since that is the field getChecked
   * returns.
   */
  public abstract void setChecked(@Nullable boolean checked);

  @Nullable
  public boolean getChecked() {
    return selectedFlag;
  }

  /**
   * Overload that supplies DataBindingUtil's default binding component.
   */
  @NonNull
  public static ItemTopicSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component to inflateInternal together with the fixed search-row layout resource.
   */
  @NonNull
  @Deprecated
  public static ItemTopicSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicSearchViewBinding>inflateInternal(inflater, R.layout.item_topic_search_view, root, attachToRoot, component);
  }

  /**
   * Returns the row-level oneself flag as last stored.
   */
  public boolean getOneself() {
    return this.mOneself;
  }

  /**
   * Stored in mArrowVisible, which getArrowVisible returns.
   */
  public abstract void setArrowVisible(boolean arrowVisible);

  @Nullable
  public boolean getArrowVisible() {
    return mArrowVisible;
  }

  /**
   * Stored in mIconVisible, which getIconVisible returns.
   */
  public abstract void setIconVisible(boolean iconVisible);

  @Nullable
  public boolean getIconVisible() {
    return mIconVisible;
  }

  public abstract void setOneself(boolean oneself);

  /**
   * The search item that the row's views bind to.
   */
  public abstract void setSearchItem(@Nullable TopicSearchBean searchItem);

  @Nullable
  public TopicSearchBean getSearchItem() {
    return mSearchItem;
  }

  /**
   * Stores the callback in mClickListener, the field getClickListener returns.
   */
  public abstract void setClickListener(@Nullable ItemClickCallback clickListener);


  @Nullable

  public ItemClickCallback getClickListener() {

    return mClickListener;

  }
}
