/*
 * Holds the views of the item_game_info_banner_video layout: a LinearLayout root, an ImageView and
 * a YiYuanPlayerView, all looked up by id in one bind call. inflate inflates the layout, adds it
 * to the parent when asked, and delegates to bind. bind throws a NullPointerException naming the
 * first id it cannot find, so a returned binding has every field set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.norteria.kapaiougdt00.R;

public final class ItemGameInfoBannerVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Typed as YiYuanPlayerView, so the view under id player must be that class or bind fails on the
   * assignment.
   */
  @NonNull
  public final YiYuanPlayerView player;

  public ItemGameInfoBannerVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv, @NonNull YiYuanPlayerView player) {
    this.rootView = rootView;
    this.iv = iv;
    this.player = player;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameInfoBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameInfoBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_info_banner_video, parent, false);
    // attachToParent with a null parent fails here, since inflation itself attached nothing.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameInfoBannerVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup breaks out, id still holds the
    // missing view's id for the error message.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.player;
      YiYuanPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new ItemGameInfoBannerVideoBinding((LinearLayout) rootView, iv, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
