/*
 * Declares the binding for layout_banner_card_video_view, exposing the FrameLayout root, a
 * PreCardBgView named pv and a LinearLayout container, with no bindable variables. The inflate
 * methods go through ViewDataBinding.inflateInternal, and the subclass
 * LayoutBannerCardVideoViewBindingImpl fills these fields from its mapped views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.dkplayer.component.PreCardBgView;
import com.norteria.kapaiougdt00.R;
import android.widget.LinearLayout;

public abstract class LayoutBannerCardVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final PreCardBgView pv;

  @NonNull
  public final LinearLayout container;

  /**
   * The subclass constructor passes root, pv and container in bindings-array order 0, 1, 2.
   */
  public LayoutBannerCardVideoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout root, PreCardBgView pv, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.pv = pv;
    this.container = container;
  }

  @NonNull
  public static LayoutBannerCardVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component; when attachToRoot is true the layout is added to root,
    // which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBannerCardVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerCardVideoViewBinding>inflateInternal(inflater, R.layout.layout_banner_card_video_view, root, attachToRoot, component);
  }
}
