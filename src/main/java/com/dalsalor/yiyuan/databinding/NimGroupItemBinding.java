/*
 * Declares the view handles and bindable values for the nim_group_item layout: an avatar, name,
 * title, content, time, an unread container and text, a view named v6, and the content, item and
 * title variables. The static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id. They use DataBindingUtil's default
 * component unless one is passed, and return an object of a concrete subclass that implements the
 * abstract setters.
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

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.GroupItemBean;
import com.norteria.kapaiougdt00.R;

public abstract class NimGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerGroupName;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout llUnread;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final View v6;

  /**
   * The getters return these three fields exactly as stored, so they reflect whatever a subclass
   * setter last wrote.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected GroupItemBean mItem;

  @Bindable
  protected CharSequence mTitle;

  /**
   * Each view argument is kept in a public final field, so callers reach the views directly
   * without any lookup. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected NimGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerGroupName, RoundImageView avatar, LinearLayout llUnread, TextView name, TextView tvContent, TextView title, TextView time, TextView tvUnread, View v6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerGroupName = containerGroupName;
    this.avatar = avatar;
    this.llUnread = llUnread;
    this.name = name;
    this.tvContent = tvContent;
    this.title = title;
    this.time = time;
    this.tvUnread = tvUnread;
    this.v6 = v6;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setItem(@Nullable GroupItemBean item);

  @Nullable
  public GroupItemBean getItem() {
    return mItem;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @NonNull
  public static NimGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless the app set one, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. In both cases the binding
    // returned belongs to the layout's own root view.
    return ViewDataBinding.<NimGroupItemBinding>inflateInternal(inflater, R.layout.nim_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static NimGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // params. The caller must add getRoot() somewhere itself.
    return ViewDataBinding.<NimGroupItemBinding>inflateInternal(inflater, R.layout.nim_group_item, null, false, component);
  }

  public static NimGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against the nim_group_item layout id and casts it
    // to this type.
    return (NimGroupItemBinding)bind(component, view, R.layout.nim_group_item);
  }
}
