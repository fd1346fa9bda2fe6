package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.dkplayer.component.PrepareView;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.norteria.kapaiougdt00.R;

public final class LayoutMediaPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnMute;

  @NonNull
  public final YiYuanPlayerView playerView;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final TextView btnPlayPause;

  @NonNull
  public final TextView btnFullscreen;

  @NonNull
  public final View completeView;

  @NonNull
  public final View errorView;

  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final View titleView;

  @NonNull
  public final View controllerView;

  @NonNull
  public final ConstraintLayout containerLayout;

  public LayoutMediaPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMute, @NonNull YiYuanPlayerView playerView, @NonNull TextView btnPlay, @NonNull TextView btnPlayPause, @NonNull TextView btnFullscreen, @NonNull View completeView, @NonNull View errorView, @NonNull PrepareView prepareView, @NonNull View titleView, @NonNull View controllerView, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.playerView = playerView;
    this.btnPlay = btnPlay;
    this.btnPlayPause = btnPlayPause;
    this.btnFullscreen = btnFullscreen;
    this.completeView = completeView;
    this.errorView = errorView;
    this.prepareView = prepareView;
    this.titleView = titleView;
    this.controllerView = controllerView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_mute;
      TextView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.player_view;
      YiYuanPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      TextView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_fullscreen;
      TextView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.complete_view;
      View completeView = ViewBindings.findChildViewById(rootView, id);
      if (completeView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      PrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.controller_view;
      View controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new LayoutMediaPlayerBinding((LinearLayout) rootView, btnMute, playerView, btnPlay, btnPlayPause, btnFullscreen, completeView, errorView, prepareView, titleView, controllerView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
