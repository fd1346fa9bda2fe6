/*
 * Holds a banner indicator's root layout and its bindable indicator bean; the subclass turns the
 * bean's title and selected state into text and text colour. inflate loads the layout through the
 * data binding runtime, optionally into a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean;
import com.norteria.kapaiougdt00.R;

public abstract class LayoutGameinfoBannerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Replaced only through setIndicator; getIndicator returns the last bean passed, or null before
   * any.
   */
  @Bindable
  public GameInfoIndicatorBean mIndicator;

  public LayoutGameinfoBannerIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setIndicator(@Nullable GameInfoIndicatorBean indicator);

  @Nullable
  public GameInfoIndicatorBean getIndicator() {
    return mIndicator;
  }

  @NonNull
  public static LayoutGameinfoBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameinfoBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views join root, but the return value is still this binding, not
    // the parent.
    return (LayoutGameinfoBannerIndicatorBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_gameinfo_banner_indicator, root, attachToRoot, component);
  }
}
