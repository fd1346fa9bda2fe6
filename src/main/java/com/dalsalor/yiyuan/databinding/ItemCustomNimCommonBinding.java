/*
 * Declares the data-binding contract for a common item layout with an image, nickname, time,
 * suffix, title, subtitle and description texts, and two divider views. The bindable fields hold
 * the values last passed to the abstract setters, which a generated subclass implements; the
 * getters read those fields back. The static inflate and bind methods route through
 * ViewDataBinding, which creates the concrete binding registered for
 * R.layout.item_custom_nim_common, so callers never construct the class directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemCustomNimCommonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout viewDivider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View viewDiv;

  /**
   * The bindable fields are protected so the concrete subclass can read them when it writes values
   * into views. Nullable wrapper types mean any of them may be unset.
   */
  @Bindable
  protected Boolean showImage;

  @Bindable
  protected String title;

  @Bindable
  protected String avatarUrl;

  @Bindable
  protected Boolean showDivider;

  @Bindable
  protected String time;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String desc;

  @Bindable
  protected String nickname;

  /**
   * Typed as Object, so anything reading it must cope with any runtime type, including null.
   */
  @Bindable
  protected Object mGroupPrefix;

  @Bindable
  protected String mNimName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding listens to. The
   * view arguments come from the subclass after it has mapped the layout's views by id.
   */
  protected ItemCustomNimCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout viewDivider, ImageView image, TextView tvNickname, TextView tvTime, TextView tvSuffix, TextView tvTitle, TextView tvSubtitle, TextView tvDesc, View viewDiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDivider = viewDivider;
    this.image = image;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvSuffix = tvSuffix;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDesc = tvDesc;
    this.viewDiv = viewDiv;
  }

  /**
   * Each setter is abstract: only the subclass decides which dirty bit to set and whether to
   * notify observers, while the paired getter just returns the stored field.
   */
  public abstract void setShowImage(@Nullable Boolean showImage);

  @Nullable
  public Boolean getShowImage() {
    return showImage;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return avatarUrl;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return showDivider;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return time;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return desc;
  }

  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public String getNickname() {
    return nickname;
  }

  public abstract void setGroupPrefix(@Nullable Object groupPrefix);

  @Nullable
  public Object getGroupPrefix() {
    return mGroupPrefix;
  }

  public abstract void setNimName(@Nullable String nimName);

  @Nullable
  public String getNimName() {
    return mNimName;
  }

  @NonNull
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_custom_nim_common and returns the binding created for
    // it. When attachToRoot is true, the view is added to root.
    return ViewDataBinding.<ItemCustomNimCommonBinding>inflateInternal(inflater, R.layout.item_custom_nim_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomNimCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false leave the inflated view detached, so the caller must add getRoot() to
    // a parent.
    return ViewDataBinding.<ItemCustomNimCommonBinding>inflateInternal(inflater, R.layout.item_custom_nim_common, null, false, component);
  }

  public static ItemCustomNimCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomNimCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding for R.layout.item_custom_nim_common. The cast succeeds
    // only if the view was inflated from that layout.
    return (ItemCustomNimCommonBinding)bind(component, view, R.layout.item_custom_nim_common);
  }
}
