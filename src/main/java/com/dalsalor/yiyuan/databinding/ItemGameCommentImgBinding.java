/*
 * Declares the typed handle for the item_game_comment_img layout: one RoundImageView field plus a
 * bindable image URL. Every static inflate and bind overload passes this layout id to the
 * library's inflateInternal or bind, using DataBindingUtil's default component unless a component
 * is given. ItemGameCommentImgBindingImpl implements setImageUrl: it stores the value and
 * schedules a rebind that pushes the URL onto roundImage.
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

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public abstract class ItemGameCommentImgBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView roundImage;

  /**
   * Last URL passed to setImageUrl, read back by getImageUrl and by the binding pass; null until
   * set.
   */
  @Bindable
  protected String mImageUrl;

  protected ItemGameCommentImgBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView roundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImage = roundImage;
  }

  /**
   * Implementations store the URL and mark the binding dirty, so the next binding pass reloads the
   * image.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the component overload with the default component; the root is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCommentImgBinding>inflateInternal(inflater, R.layout.item_game_comment_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root gets no container layout params and stays
    // unattached.
    return ViewDataBinding.<ItemGameCommentImgBinding>inflateInternal(inflater, R.layout.item_game_comment_img, null, false, component);
  }

  public static ItemGameCommentImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCommentImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout, using the layout id to find its binding.
    return (ItemGameCommentImgBinding)bind(component, view, R.layout.item_game_comment_img);
  }
}
