/*
 * Declares the typed handle for the item_game_info_new_banner_video layout, exposing a CardView
 * and a FrameLayout container and no bindable variables. Every inflate and bind overload resolves
 * to the library's inflateInternal or bind with this layout id. DataBindingUtil's default
 * component is used unless a component is passed. The views themselves are supplied by the
 * subclass constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.kapaiougdt00.R;

public abstract class ItemGameInfoNewBannerVideoBinding extends ViewDataBinding {
  /**
   * Card around the banner; set once at construction.
   */
  @NonNull
  public final CardView bannerCard;

  /**
   * Container view exposed as is; the binding pass never touches it.
   */
  @NonNull
  public final FrameLayout videoContainer;

  protected ItemGameInfoNewBannerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView bannerCard, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCard = bannerCard;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so all three-argument calls share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameInfoNewBannerVideoBinding>inflateInternal(inflater, R.layout.item_game_info_new_banner_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameInfoNewBannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container.
    return ViewDataBinding.<ItemGameInfoNewBannerVideoBinding>inflateInternal(inflater, R.layout.item_game_info_new_banner_video, null, false, component);
  }

  public static ItemGameInfoNewBannerVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameInfoNewBannerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts it to this type.
    return (ItemGameInfoNewBannerVideoBinding)bind(component, view, R.layout.item_game_info_new_banner_video);
  }
}
