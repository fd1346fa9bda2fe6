/*
 * Declares the typed view holder for the option row layout. The inflate methods inflate
 * R.layout.item_my_option via ViewDataBinding.inflateInternal, and the constructor keeps the
 * arrow, icon and right-hand text views in public fields. The bindable OptionBean supplies the
 * icon URL and the name text. ItemMyOptionBindingImpl implements setOptionBean, and getOptionBean
 * returns the stored field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.init.OptionBean;
import com.norteria.kapaiougdt00.R;

public abstract class ItemMyOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tvRightContent;

  /**
   * Change it through setOptionBean, because a direct write schedules no rebind.
   */
  @Bindable
  public OptionBean mOptionBean;

  /**
   * arrowImage and tvRightContent are id-only views; only iconImage and the root's name text are
   * bound.
   */
  public ItemMyOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, ImageView iconImage, TextView tvRightContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.tvRightContent = tvRightContent;
  }

  public abstract void setOptionBean(@Nullable OptionBean optionBean);

  @Nullable
  public OptionBean getOptionBean() {
    // Returns the last bean set, or null before any bean has been set.
    return mOptionBean;
  }

  @NonNull
  public static ItemMyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the row is not added to root; root only supplies layout parameters.
    return ViewDataBinding.<ItemMyOptionBinding>inflateInternal(inflater, R.layout.item_my_option, root, attachToRoot, component);
  }
}
