/*
 * Declares the data-binding holder for fragment_new_topic_full: the final view references its
 * generated subclass passes in, plus bindable topic, title, subtitle, follow, collect, like and
 * comment-count state. The public fields data, isFollow, isCollect and title have abstract
 * setters. The protected fields have abstract setters and concrete getters that return whatever
 * was last stored. The static inflate methods delegate to ViewDataBinding.inflateInternal for this
 * layout, passing the parent and attach flag through unchanged.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.EmptyView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.norteria.kapaiougdt00.R;
import android.widget.FrameLayout;

public abstract class FragmentNewTopicFullBinding extends ViewDataBinding {
  /**
   * This comes from its own constructor argument, not from _root, so it need not be the view that
   * getRoot returns.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final YiYuanPlayerView videoPlayer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The comment list uses the custom LoadRecyclerView, while the topic list is a plain
   * RecyclerView.
   */
  @NonNull
  public final LoadRecyclerView commentList;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * setData, implemented by a subclass, is the setter for this field. Because the field is public,
   * assigning it directly skips that setter.
   */
  @Bindable
  public GameTopicBean.DataBeanX mData;

  @Bindable
  public boolean mIsFollow;

  @Bindable
  public boolean mIsCollect;

  /**
   * mIsLike and mSubtitle have neither a setter nor a getter here, so only direct field access
   * reaches them.
   */
  @Bindable
  public boolean mIsLike;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  /**
   * likeContainer is the last constructor argument, even though it is declared after the bindable
   * fields.
   */
  @NonNull
  public final FrameLayout likeContainer;

  /**
   * The protected bindables can be read through the getters below but are written only through
   * their abstract setters or by subclasses.
   */
  @Bindable
  protected GameTopicBean.DataBeanX mTopic;

  @Bindable
  protected boolean mIsFollowed;

  @Bindable
  protected boolean mIsCollected;

  @Bindable
  protected boolean mCaseFlag;

  @Bindable
  protected String mSubTitle;

  /**
   * This is separate from mTopic and mData, so setting one of the three does not change what the
   * others' accessors return.
   */
  @Bindable
  protected GameTopicBean.DataBeanX mTopicData;

  @Bindable
  protected String mTopicDesc;

  /**
   * The type is Object, so any value is accepted. Readers of getCommentCount must check its type
   * themselves.
   */
  @Bindable
  protected Object mCommentCount;

  /**
   * Views are assigned in argument order, so a subclass must pass them in this exact sequence.
   */
  public FragmentNewTopicFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, YiYuanPlayerView videoPlayer, EmptyView emptyView, ImageView coverImage,
      ImageView backImage, RelativeLayout topLayout, RelativeLayout bottomLayout,
      RelativeLayout contentLayout, LoadRecyclerView commentList, RecyclerView topicList,
      NestedScrollView scrollView, TextView titleText, TextView descriptionText, FrameLayout likeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.emptyView = emptyView;
    this.coverImage = coverImage;
    this.backImage = backImage;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.commentList = commentList;
    this.topicList = topicList;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.likeContainer = likeContainer;
  }

  public abstract void setData(@Nullable GameTopicBean.DataBeanX data);

  public abstract void setIsFollow(boolean isFollow);

  public abstract void setIsCollect(boolean isCollect);

  public abstract void setTitle(@Nullable String title);

  public abstract void setTopic(@Nullable GameTopicBean.DataBeanX topic);

  @Nullable
  public GameTopicBean.DataBeanX getTopic() {
    // This returns what setTopic last stored, or null if it was never set.
    return mTopic;
  }

  public abstract void setIsFollowed(@Nullable boolean isFollowed);

  @Nullable
  public boolean getIsFollowed() {
    // This reads the protected field directly; it is false until setIsFollowed stores a value.
    return mIsFollowed;
  }

  public abstract void setIsCollected(@Nullable boolean isCollected);

  @Nullable
  public boolean getIsCollected() {
    return mIsCollected;
  }

  public abstract void setCaseFlag(@Nullable boolean caseFlag);

  @Nullable
  public boolean getCaseFlag() {
    return mCaseFlag;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    // mSubTitle is a different field from the public mSubtitle, so setSubTitle has no effect on
    // mSubtitle.
    return mSubTitle;
  }

  public abstract void setTopicData(@Nullable GameTopicBean.DataBeanX topicData);

  @Nullable
  public GameTopicBean.DataBeanX getTopicData() {
    return mTopicData;
  }

  public abstract void setTopicDesc(@Nullable String topicDesc);

  @Nullable
  public String getTopicDesc() {
    return mTopicDesc;
  }

  public abstract void setCommentCount(@Nullable Object commentCount);

  @Nullable
  public Object getCommentCount() {
    return mCommentCount;
  }

  @NonNull
  public static FragmentNewTopicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This form uses the default binding component from DataBindingUtil.
    return FragmentNewTopicFullBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTopicFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the new-fan binding, this passes the parent and attach flag to inflateInternal, so
    // layout params come from the parent when one is given.
    return (FragmentNewTopicFullBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_topic_full, parent, attachToParent, component);
  }
}
