/*
 * Declares the binding for the community article image item: it holds references to two image
 * views and the container LinearLayout, keeps the bindable content string, and leaves setContent
 * to the generated subclass. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * the item_community_article_img layout; the three-argument form supplies DataBindingUtil's
 * default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemCommunityArticleImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  /**
   * Content string, set through setContent, which also schedules the rebind that loads it into
   * image.
   */
  @Bindable
  public String mContent;

  @NonNull
  public final ImageView ivPic;

  public ItemCommunityArticleImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.ivPic = ivPic;
  }

  public abstract void setContent(@Nullable String Content);

  @NonNull
  public static ItemCommunityArticleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityArticleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCommunityArticleImgBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_community_article_img, root, attachToRoot, component);
  }
}
