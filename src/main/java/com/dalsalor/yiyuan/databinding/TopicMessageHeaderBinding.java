/*
 * Declares typed view fields and four bindable values for the topic_message_header layout: three
 * nullable Booleans and a click listener. The setters are left to a subclass. getClick is the only
 * accessor defined here and returns the listener field as last stored. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout's id; the shorter overload just supplies the
 * default DataBindingComponent.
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

public abstract class TopicMessageHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View dividerView;

  /**
   * Null until set. The subclass unboxes each Boolean flag with safeUnbox, so null acts as false.
   */
  @Bindable
  public Boolean isExpanded;

  @Bindable
  public Boolean isHeaderVisible;

  @Bindable
  public Boolean isFollowed;

  /**
   * Written by the subclass's setClick, which also schedules attaching it to actionView on the
   * next binding pass.
   */
  @Bindable
  public View.OnClickListener clickListener;

  public TopicMessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView iconView, TextView titleView, TextView actionView, TextView subtitleView,
                                      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
  }

  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  public abstract void setIsHeaderVisible(@Nullable Boolean isHeaderVisible);

  public abstract void setIsFollowed(@Nullable Boolean isFollowed);

  public abstract void setClick(@Nullable View.OnClickListener clickListener);

  /**
   * Reads the field directly, so it reflects the last setClick even before a binding pass has run.
   */
  @Nullable
  public View.OnClickListener getClick() {
    return clickListener;
  }

  @NonNull
  public static TopicMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that forwards the Object-typed component unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static TopicMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicMessageHeaderBinding>inflateInternal(inflater, R.layout.topic_message_header, root, attachToRoot, component);
  }
}
