/*
 * Abstract base for the image item layout's binding. It holds the layout's image view and caption
 * text view, two bindable values with getters, and abstract setters for a subclass to implement.
 * The static inflate methods inflate the nim_img_item layout and return the binding typed as this
 * class.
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

import com.norteria.kapaiougdt00.R;

public abstract class NimImgItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView imageView;

  @Bindable
  public String mImagePath;

  @Bindable
  protected Object mImageView;

  /**
   * The subclass passes in views it has already located in the inflated layout, with imageView
   * given before captionText.
   */
  public NimImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.captionText = captionText;
  }

  public abstract void setImagePath(@Nullable String imagePath);

  @Nullable
  public String getImagePath() {
    return mImagePath;
  }

  public abstract void setImageView(@Nullable Object imageView);

  @Nullable
  public Object getImageView() {
    return mImageView;
  }

  @NonNull
  public static NimImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component set through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimImgItemBinding>inflateInternal(inflater, R.layout.nim_img_item, root, attachToRoot, component);
  }
}
