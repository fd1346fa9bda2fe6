/*
 * Declares a binding for a single tag item that holds one string, mTagText, and inflates
 * item_personal_tag; the subclass decides how setTagText stores the value and updates the view.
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

public abstract class ItemPersonalTagBinding extends ViewDataBinding {
  @Bindable
  public String mTagText;

  /**
   * No view fields here: the layout's only bound view is exposed by the subclass.
   */
  public ItemPersonalTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTagText(@Nullable String tagText);

  /**
   * Uses the default binding component; inflateWithComponent is the explicit form.
   */
  @NonNull
  public static ItemPersonalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalTagBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalTagBinding>inflateInternal(inflater, R.layout.item_personal_tag, parent, attachToParent, component);
  }
}
