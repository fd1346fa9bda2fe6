/*
 * Binds the fragment_my_playing_games layout, whose root is a RelativeLayout, to typed references
 * for four children. inflate creates the tree detached, adds it to the parent when attachToParent
 * is set, and then calls bind. bind looks up the two linear layouts, the indicator recycler view
 * and the view pager, in that order, and stops at the first missing one. That child's resource
 * name goes into the exception message. The resulting holder only keeps references; it sets no
 * visibility or content on the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norteria.kapaiougdt00.R;

public final class FragmentMyPlayingGamesBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout hasPlayingGame;

  @NonNull
  public final RecyclerView playingGameIndicator;

  @NonNull
  public final LinearLayout noPayingGameLayout;

  @NonNull
  public final ViewPager viewPagerPlayingGame;

  public FragmentMyPlayingGamesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hasPlayingGame, @NonNull RecyclerView playingGameIndicator,
      @NonNull LinearLayout noPayingGameLayout, @NonNull ViewPager viewPagerPlayingGame) {
    this.rootLayout = rootView;
    this.hasPlayingGame = hasPlayingGame;
    this.playingGameIndicator = playingGameIndicator;
    this.noPayingGameLayout = noPayingGameLayout;
    this.viewPagerPlayingGame = viewPagerPlayingGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyPlayingGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_my_playing_games, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlayingGamesBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, report its resource name.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one. After a break, id names
    // the child that failed. For example, if only the view pager is missing, the first three
    // lookups succeed and the message names viewPager_playing_game.
    missingId: {
      id = R.id.has_playingGame;
      LinearLayout hasPlayingGame = ViewBindings.findChildViewById(rootView, id);
      if (hasPlayingGame == null) {
        break missingId;
      }

      id = R.id.my_playing_game_indicator;
      RecyclerView playingGameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playingGameIndicator == null) {
        break missingId;
      }

      id = R.id.no_paying_game_ll;
      LinearLayout noPayingGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPayingGameLayout == null) {
        break missingId;
      }

      id = R.id.viewPager_playing_game;
      ViewPager viewPagerPlayingGame = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlayingGame == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentMyPlayingGamesBinding((RelativeLayout) rootView, hasPlayingGame,
          playingGameIndicator, noPayingGameLayout, viewPagerPlayingGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
