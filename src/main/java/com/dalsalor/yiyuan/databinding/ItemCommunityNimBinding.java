/*
 * Declares the data-binding holder for a community item: its view fields, three nested bindings
 * for included layouts, and seven bindable variables. The setters are abstract, and
 * ItemCommunityNimBindingImpl implements them to mark a variable dirty and schedule a rebind. The
 * getters only return the last stored value and never touch views. Both inflate overloads end in
 * ViewDataBinding.inflateInternal for item_community_nim; the shorter overload supplies
 * DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemCommunityNimBinding extends ViewDataBinding {
  /**
   * These three fields are binding objects for included layouts, not views; callers reach the
   * included views through them.
   */
  @NonNull
  public final LayoutBottomEmojiReplyBinding emojiReplyBinding;

  @NonNull
  public final LayoutCommunityContentBinding includeCommunityContent;

  @NonNull
  public final LayoutVoteContentNimBinding includeVoteContent;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * mExpanded is a primitive and starts as false, while the Boolean and String variables start as
   * null.
   */
  @Bindable
  public boolean mExpanded;

  @Bindable
  public Boolean mContentVisible;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  @Bindable
  public String mImageUrl;

  @Bindable
  public Boolean mButtonVisible;

  @Bindable
  public Boolean mPinned;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed local fields. The
   * view and include arguments are stored exactly as given.
   */
  public ItemCommunityNimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBottomEmojiReplyBinding emojiReplyBinding,
      LayoutCommunityContentBinding includeCommunityContent,
      LayoutVoteContentNimBinding includeVoteContent, LinearLayout bottomContainer,
      TextView nameText, TextView titleText, TextView subtitleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiReplyBinding = emojiReplyBinding;
    this.includeCommunityContent = includeCommunityContent;
    this.includeVoteContent = includeVoteContent;
    this.bottomContainer = bottomContainer;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setSubtitle(@Nullable String subtitle);

  /**
   * Getters exist only for subtitle, content visibility and pinned; the other variables are read
   * through their public m-prefixed fields.
   */
  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setButtonVisible(@Nullable Boolean buttonVisible);

  public abstract void setContentVisible(@Nullable Boolean contentVisible);

  @Nullable
  public Boolean getContentVisible() {
    return mContentVisible;
  }

  public abstract void setPinned(@Nullable Boolean pinned);

  @Nullable
  public Boolean getPinned() {
    return mPinned;
  }

  @NonNull
  public static ItemCommunityNimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil.getDefaultComponent(), so whatever default component is registered
    // there applies to this binding.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityNimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight through to inflateInternal. The cast relies on the
    // layout's binding resolving to this type.
    return (ItemCommunityNimBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_nim, parent, attachToParent, component);
  }
}
