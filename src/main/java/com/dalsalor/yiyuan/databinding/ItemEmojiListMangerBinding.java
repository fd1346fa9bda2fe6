/*
 * Abstract binding for item_emoji_list_manger: it exposes a FrameLayout container and an ImageView
 * as final fields. It also holds two bindable booleans, edit mode and selected. The setters are
 * abstract and the getters simply return the stored value. The static inflate and bind overloads
 * without a component forward to deprecated ones using DataBindingUtil's default component. Those
 * then pass the layout id to ViewDataBinding, which builds the concrete subclass.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class ItemEmojiListMangerBinding extends ViewDataBinding {
  @Bindable
  protected boolean mEditMode;

  @Bindable
  protected boolean mSelected;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivImg;

  protected ItemEmojiListMangerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivImg = ivImg;
  }

  /**
   * The implementation decides whether a change schedules a rebind.
   */
  public abstract void setEditMode(@Nullable boolean editMode);

  @Nullable
  public boolean getEditMode() {
    // Returns the last stored value, or false if never set.
    return mEditMode;
  }

  public abstract void setSelected(@Nullable boolean selected);

  @Nullable
  public boolean getSelected() {
    // Returns the last stored value, or false if never set.
    return mSelected;
  }

  @NonNull
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the view joins root only when it is true.
    return ViewDataBinding.<ItemEmojiListMangerBinding>inflateInternal(inflater, R.layout.item_emoji_list_manger, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiListMangerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params until a container adds it.
    return ViewDataBinding.<ItemEmojiListMangerBinding>inflateInternal(inflater, R.layout.item_emoji_list_manger, null, false, component);
  }

  public static ItemEmojiListMangerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiListMangerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by layout id; view must be the root of an item_emoji_list_manger hierarchy for the
    // cast to hold.
    return (ItemEmojiListMangerBinding)bind(component, view, R.layout.item_emoji_list_manger);
  }
}
