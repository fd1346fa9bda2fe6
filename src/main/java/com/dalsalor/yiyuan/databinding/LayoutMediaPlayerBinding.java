/*
 * Holds direct references to the media player layout's views: the player surface, the mute, play,
 * play/pause and fullscreen controls, prepare and title views, a controller view and bindings for
 * two included state layouts. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a view already in the tree. bind looks each
 * required view up in a fixed order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalsalor.yiyuan.custom.dkplayer.component.TitleView;
import com.dalsalor.yiyuan.custom.mediaplayer.view.MuteButton;
import com.dalsalor.yiyuan.custom.mediaplayer.view.PlayPrepareView;
import com.norteria.kapaiougdt00.R;

public final class LayoutMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MuteButton btnMute;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final TextView btnPlayPause;

  @NonNull
  public final TextView btnFullscreen;

  /**
   * Built by bind from the included view with id complete_view, so that layout's own children are
   * reached through it.
   */
  @NonNull
  public final YiyuanPlayerLayoutCompleteViewBinding completeView;

  @NonNull
  public final YiyuanPlayerLayoutErrorViewBinding errorView;

  @NonNull
  public final PlayPrepareView prepareView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View controllerView;

  @NonNull
  public final ConstraintLayout containerLayout;

  private LayoutMediaPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull MuteButton btnMute,
      @NonNull PlayerView playerView, @NonNull TextView btnPlay, @NonNull TextView btnPlayPause,
      @NonNull TextView btnFullscreen, @NonNull YiyuanPlayerLayoutCompleteViewBinding completeView,
      @NonNull YiyuanPlayerLayoutErrorViewBinding errorView, @NonNull PlayPrepareView prepareView,
      @NonNull TitleView titleView, @NonNull View controllerView,
      @NonNull ConstraintLayout containerLayout) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_media_player, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so breaking out of this block leaves id
    // naming the missing view and skips the remaining lookups.
    missingId: {
      id = R.id.btn_mute;
      MuteButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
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
      // The include is found as a plain View and handed to its own binding class to wrap.
      YiyuanPlayerLayoutCompleteViewBinding binding_completeView = YiyuanPlayerLayoutCompleteViewBinding.bind(completeView);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      YiyuanPlayerLayoutErrorViewBinding binding_errorView = YiyuanPlayerLayoutErrorViewBinding.bind(errorView);

      id = R.id.prepare_view;
      PlayPrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.controller_view;
      View controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      // The player, its controls and the state views all live in the root, which the player view
      // moves into the window decor for fullscreen and back again.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Reached only after all ten lookups succeeded; the root is cast to ConstraintLayout, so the
      // layout's root must be one.
      return new LayoutMediaPlayerBinding((ConstraintLayout) rootView, btnMute, playerView, btnPlay,
          btnPlayPause, btnFullscreen, binding_completeView, binding_errorView, prepareView,
          titleView, controllerView, containerLayout);
    }
    // getResourceName turns the numeric id into its name in the form package:id/name, so the
    // message identifies the view, for example btn_mute when the mute button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
