/*
 * Declares the views of the community notice dialog, including a confirm image, an activity
 * button, a scrolling text area and a title, together with two bindable text values, title and
 * content. The setters are abstract and left to the concrete binding, while the getters return the
 * protected fields directly. The static inflate and bind overloads obtain an instance either from
 * a new inflation or from an existing view, using the library's default component unless one is
 * given.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class DialogCommunityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final TextView activityButton;

  @NonNull
  public final NestedScrollView svText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout vgContentParent;

  /**
   * getTitle returns this field as stored, null until a value has been set through setTitle.
   */
  @Bindable
  protected CharSequence mTitle;

  /**
   * Backs getContent; a null content is allowed, as the Nullable annotations on setter and getter
   * show.
   */
  @Bindable
  protected CharSequence mContent;

  /**
   * The views are received already cast; the local field count sets how many observable fields the
   * parent class tracks.
   */
  protected DialogCommunityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView confirmButton, TextView activityButton, NestedScrollView svText, TextView titleText, LinearLayout vgContentParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.activityButton = activityButton;
    this.svText = svText;
    this.titleText = titleText;
    this.vgContentParent = vgContentParent;
  }

  /**
   * Implemented by the concrete binding; getTitle only reads mTitle and does not call back into
   * the setter.
   */
  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable CharSequence content);

  @Nullable
  public CharSequence getContent() {
    return mContent;
  }

  @NonNull
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation paths pass dialog_community_notice so the library builds the binding type that
    // belongs to this layout.
    return ViewDataBinding.<DialogCommunityNoticeBinding>inflateInternal(inflater, R.layout.dialog_community_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: with no parent, the root gets no container layout parameters.
    return ViewDataBinding.<DialogCommunityNoticeBinding>inflateInternal(inflater, R.layout.dialog_community_notice, null, false, component);
  }

  public static DialogCommunityNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommunityNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_community_notice.
    return (DialogCommunityNoticeBinding)bind(component, view, R.layout.dialog_community_notice);
  }
}
