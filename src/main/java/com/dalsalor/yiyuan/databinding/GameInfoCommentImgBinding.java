package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base for the comment image item, with three bindable variables driving visibility
 * and text.
 */
public abstract class GameInfoCommentImgBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public boolean layoutVisible;

  @Bindable
  public String text;

  @Bindable
  public boolean imageVisible;

  /**
   * The parameter order is cardView, recyclerView, imageView, which differs from the field order.
   * The Impl passes slots 0, 2, 1 to match.
   */
  public GameInfoCommentImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RecyclerView recyclerView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
  }

  public abstract void setLayoutVisible(boolean layoutVisible);

  public abstract void setText(@Nullable String text);

  public abstract void setImageVisible(boolean imageVisible);
}
