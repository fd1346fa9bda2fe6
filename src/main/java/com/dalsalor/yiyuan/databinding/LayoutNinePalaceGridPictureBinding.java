/*
 * Declares the data binding for layout_nine_palace_grid_picture. It exposes seven views by id:
 * three ImageViews, a plain View, a LinearLayout, a TextView and a RecyclerView. No bindable
 * variables are declared, so the binding only hands out views. The constructor stores them, and
 * every inflate and bind overload defers to the ViewDataBinding statics for this layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(); those that take one are
 * @Deprecated.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.kapaiougdt00.R;

public abstract class LayoutNinePalaceGridPictureBinding extends ViewDataBinding {
  @NonNull
  public final View singleIvCardView;

  @NonNull
  public final ImageView cardArticleImg;

  @NonNull
  public final LinearLayout llImgTip;

  @NonNull
  public final ImageView singleImageView;

  @NonNull
  public final ImageView ivImgTip;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RecyclerView rvArticlePic;

  /**
   * The parameters are stored in the order the subclass passes them, which is bindings slots 1 to
   * 7; adding a view means keeping both lists in step.
   */
  protected LayoutNinePalaceGridPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, View singleIvCardView, ImageView cardArticleImg, LinearLayout llImgTip, ImageView singleImageView, ImageView ivImgTip, TextView countView, RecyclerView rvArticlePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleIvCardView = singleIvCardView;
    this.cardArticleImg = cardArticleImg;
    this.llImgTip = llImgTip;
    this.singleImageView = singleImageView;
    this.ivImgTip = ivImgTip;
    this.countView = countView;
    this.rvArticlePic = rvArticlePic;
  }

  @NonNull
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding built for it, cast to this type.
    return ViewDataBinding.<LayoutNinePalaceGridPictureBinding>inflateInternal(inflater, R.layout.layout_nine_palace_grid_picture, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is created detached and gets no layout params from a parent.
    return ViewDataBinding.<LayoutNinePalaceGridPictureBinding>inflateInternal(inflater, R.layout.layout_nine_palace_grid_picture, null, false, component);
  }

  public static LayoutNinePalaceGridPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNinePalaceGridPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast fails
    // if that binding is of another type.
    return (LayoutNinePalaceGridPictureBinding)bind(component, view, R.layout.layout_nine_palace_grid_picture);
  }
}
