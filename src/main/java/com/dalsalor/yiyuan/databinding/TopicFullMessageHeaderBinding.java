/*
 * Declares typed view fields and two nullable Boolean bindable flags for the
 * topic_full_message_header layout, leaving the setters to a subclass. The static inflate methods
 * pass the layout id to ViewDataBinding.inflateInternal, which inflates the layout and returns the
 * matching binding with its views mapped. The three-argument form only supplies the default
 * DataBindingComponent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class TopicFullMessageHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  /**
   * Null until set. The subclass reads both flags through safeUnbox, so null counts as false.
   */
  @Bindable
  public Boolean isPinned;

  @Bindable
  public Boolean isHighlighted;

  public TopicFullMessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout rootLayout, ImageView iconView, TextView titleView,
                                          TextView contentView) {
    // The views arrive already cast by the subclass from its mapped slot array, and are stored as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  public abstract void setIsPinned(@Nullable Boolean isPinned);

  public abstract void setIsHighlighted(@Nullable Boolean isHighlighted);

  @NonNull
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component as Object and forwards it unchanged, together
   * with this layout's id.
   */
  @Deprecated
  @NonNull
  public static TopicFullMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicFullMessageHeaderBinding>inflateInternal(inflater, R.layout.topic_full_message_header, root, attachToRoot, component);
  }
}
