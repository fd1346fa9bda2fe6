/*
 * Abstract data-binding base for an article image item: it holds the layout's root and image views
 * plus three bindable values (image URL, text and an expanded flag). The setters are abstract, so
 * a generated subclass must store each value and schedule a rebind, while the getters here just
 * return the stored fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class ItemArticleImgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView articleImage;

  /**
   * Read back by getImageUrl; only the subclass setter writes it.
   */
  @Bindable
  public String mImageUrl;

  @Bindable
  public boolean mExpanded;

  @Bindable
  public String mText;

  public ItemArticleImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView articleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.articleImage = articleImage;
  }

  /**
   * Implementations store the value in mText and schedule a rebind.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setExpanded(@Nullable boolean expanded);

  @Nullable
  public boolean getExpanded() {
    return mExpanded;
  }
}
