/*
 * Abstract data-binding class for a comment image item. It exposes a single ImageView that the
 * subclass constructor takes from its id-mapped slot. No variables are declared. Each overload
 * without a component passes DataBindingUtil's default component to a deprecated overload, which
 * asks ViewDataBinding to inflate or bind layout_game_info_comment_img_item and casts the result.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameInfoCommentImgItemBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the mapped views, found by its id. Nothing in the binding writes to it.
   */
  @NonNull
  public final ImageView imageView;

  protected LayoutGameInfoCommentImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the item is added to that parent during
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoCommentImgItemBinding>inflateInternal(inflater, R.layout.layout_game_info_comment_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<LayoutGameInfoCommentImgItemBinding>inflateInternal(inflater, R.layout.layout_game_info_comment_img_item, null, false, component);
  }

  public static LayoutGameInfoCommentImgItemBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoCommentImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameInfoCommentImgItemBinding)bind(component, view, R.layout.layout_game_info_comment_img_item);
  }
}
