/*
 * A typed handle for the view_community_detail_refresh_header layout that exposes three child
 * views: the RefreshLayout container, the loadingImage of type LoadinIMG and the contentText
 * label. It has no variables, so callers reach the views through these final fields and change
 * them directly. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with that layout id. The shorter overloads supply DataBindingUtil's default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.kapaiougdt00.R;

public abstract class ViewCommunityDetailRefreshHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout RefreshLayout;

  @NonNull
  public final LoadinIMG loadingImage;

  @NonNull
  public final TextView contentText;

  /**
   * The subclass passes in the three views already found in the inflated tree. The fields are
   * final, so they point at the same views for the binding's whole life.
   */
  protected ViewCommunityDetailRefreshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout RefreshLayout, LoadinIMG loadingImage, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RefreshLayout = RefreshLayout;
    this.loadingImage = loadingImage;
    this.contentText = contentText;
  }

  @NonNull
  public static ViewCommunityDetailRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommunityDetailRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCommunityDetailRefreshHeaderBinding>inflateInternal(inflater, R.layout.view_community_detail_refresh_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCommunityDetailRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommunityDetailRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<ViewCommunityDetailRefreshHeaderBinding>inflateInternal(inflater, R.layout.view_community_detail_refresh_header, null, false, component);
  }

  public static ViewCommunityDetailRefreshHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommunityDetailRefreshHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view comes from view_community_detail_refresh_header.
    return (ViewCommunityDetailRefreshHeaderBinding)bind(component, view, R.layout.view_community_detail_refresh_header);
  }
}
