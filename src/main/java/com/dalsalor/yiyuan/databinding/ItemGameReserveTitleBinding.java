/*
 * Declares the bindable contract for a reserve section title row: a LinearLayout view and a String
 * title whose setter a subclass supplies. The inflate overloads load item_game_reserve_title
 * through the data binding library, using its default component unless one is given, and cast the
 * result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemGameReserveTitleBinding extends ViewDataBinding {
  /**
   * This field and the parent parameter of the static inflate overloads share the name root. The
   * field is the LinearLayout from the layout; the parameter is the ViewGroup that may receive it.
   */
  @NonNull
  public final LinearLayout root;

  @Bindable
  public String mTitle;

  public ItemGameReserveTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the title last stored by the subclass setter, or null until then.
    return mTitle;
  }

  @NonNull
  public static ItemGameReserveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameReserveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGameReserveTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_reserve_title, root, attachToRoot, component);
  }
}
