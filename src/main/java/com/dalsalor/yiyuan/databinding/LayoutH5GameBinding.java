/*
 * Exposes the views of an H5 game row (the open container, its text view and a divider) and the
 * bindable game bean. The subclass fills the icon and the name from the bean; inflate loads the
 * layout through the data binding runtime.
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

import com.dalsalor.yiyuan.bean.main.H5GameBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutH5GameBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final H5GameTextView openGameText;

  /**
   * Written only by setGame in the subclass; no getter is declared, so callers read the field
   * directly.
   */
  @Bindable
  public H5GameBean mGame;

  public LayoutH5GameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout openLayout, H5GameTextView openGameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.openLayout = openLayout;
    this.openGameText = openGameText;
  }

  public abstract void setGame(@Nullable H5GameBean game);

  @NonNull
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutH5GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root still supplies the layout params for
    // the inflated row.
    return (LayoutH5GameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_h5_game, root,
        attachToRoot, component);
  }
}
