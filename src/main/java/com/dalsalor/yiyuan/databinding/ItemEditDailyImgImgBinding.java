/*
 * Abstract binding for the R.layout.item_edit_daily_img_img item, exposing an image view and a
 * delete icon view by id and no bindable variables. Callers get it through the inflate overloads
 * or bind. All of these reach ViewDataBinding and return the concrete subclass, which supplies the
 * two views to the constructor. With no variables, anything shown in or wired to ivImage and
 * ivDelete is set by the caller directly.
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
import android.widget.ImageView;

public abstract class ItemEditDailyImgImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Both ImageViews arrive already resolved, so the fields stay non-null for the life of the
   * binding.
   */
  protected ItemEditDailyImgImgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivDelete = ivDelete;
  }

  @NonNull
  public static ItemEditDailyImgImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditDailyImgImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through the concrete binding registered for this layout id.
    return ViewDataBinding.<ItemEditDailyImgImgBinding>inflateInternal(inflater, R.layout.item_edit_daily_img_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditDailyImgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditDailyImgImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the view detached from any parent.
    return ViewDataBinding.<ItemEditDailyImgImgBinding>inflateInternal(inflater, R.layout.item_edit_daily_img_img, null, false, component);
  }

  public static ItemEditDailyImgImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditDailyImgImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with ClassCastException if the view was inflated from another layout.
    return (ItemEditDailyImgImgBinding)bind(component, view, R.layout.item_edit_daily_img_img);
  }
}
