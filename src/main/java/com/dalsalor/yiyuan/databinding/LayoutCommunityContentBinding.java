/*
 * Abstract data binding base for a layout with a title and a description TextView, a FrameLayout
 * image container with an ImageView, a count TextView and a link-type ImageView. It also holds one
 * bindable Boolean variable, visible. A subclass passes the views to the constructor and
 * implements setVisible. Every static inflate and bind overload ends in ViewDataBinding with this
 * layout's id, and that call creates the concrete binding class.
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
import android.widget.TextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class LayoutCommunityContentBinding extends ViewDataBinding {
  /**
   * Boxed and nullable; it stays null until setVisible is called, so readers of getVisible must
   * handle null.
   */
  @Bindable
  protected Boolean mVisible;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final ImageView linkTypeView;

  /**
   * Views are assigned purely by parameter position. Three TextView parameters share a type, so
   * passing tvDesc where tvTitle belongs would compile and bind the wrong view.
   */
  protected LayoutCommunityContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvDesc, FrameLayout containerImg, ImageView image, TextView imageCount, ImageView linkTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.containerImg = containerImg;
    this.image = image;
    this.imageCount = imageCount;
    this.linkTypeView = linkTypeView;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component registered through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<LayoutCommunityContentBinding>inflateInternal(inflater, R.layout.layout_community_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent-less inflate, but with an explicit component instead of the default.
    return ViewDataBinding.<LayoutCommunityContentBinding>inflateInternal(inflater, R.layout.layout_community_content, null, false, component);
  }

  public static LayoutCommunityContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is a LayoutCommunityContentBinding
    // subclass.
    return (LayoutCommunityContentBinding)bind(component, view, R.layout.layout_community_content);
  }
}
