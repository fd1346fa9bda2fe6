/*
 * Declares the typed handle for the item_game_community_content layout. It holds a nested
 * GameInfoCommentImgBinding for the included picture block and two bindable values: a comment
 * stored as a plain Object and a separator flag. Every inflate and bind overload goes through
 * inflateInternal or bind with this layout id, using the default component unless one is given.
 * The subclass implements both setters, and each records its value and requests a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemGameCommunityContentBinding extends ViewDataBinding {
  @NonNull
  public final GameInfoCommentImgBinding includeArticlePic;

  @Bindable
  protected Object mCommunityComment;

  @Bindable
  protected boolean mShowSeparator;

  protected ItemGameCommunityContentBinding(Object _bindingComponent, View _root, int _localFieldCount, GameInfoCommentImgBinding includeArticlePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeArticlePic = includeArticlePic;
  }

  public abstract void setCommunityComment(@Nullable Object communityComment);

  @Nullable
  public Object getCommunityComment() {
    return mCommunityComment;
  }

  public abstract void setShowSeparator(@Nullable boolean showSeparator);

  @Nullable
  public boolean getShowSeparator() {
    return mShowSeparator;
  }

  @NonNull
  public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params, but the caller must add the view
    // itself.
    return ViewDataBinding.<ItemGameCommunityContentBinding>inflateInternal(inflater, R.layout.item_game_community_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCommunityContentBinding>inflateInternal(inflater, R.layout.item_game_community_content, null, false, component);
  }

  public static ItemGameCommunityContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCommunityContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from item_game_community_content.
    return (ItemGameCommunityContentBinding)bind(component, view, R.layout.item_game_community_content);
  }
}
