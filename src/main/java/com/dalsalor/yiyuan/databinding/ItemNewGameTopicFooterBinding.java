/*
 * Holds the footer views of a game list: a loading ProgressBar and an included no-more-games
 * layout bound through LayoutNoNewGamesBinding. inflate always inflates without attaching, adds
 * the root to the parent itself when asked, then calls bind. bind looks up each required child and
 * fails early with the missing resource name.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ItemNewGameTopicFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LayoutNoNewGamesBinding vgNoMore;

  public ItemNewGameTopicFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull LayoutNoNewGamesBinding vgNoMore) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.vgNoMore = vgNoMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewGameTopicFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_game_topic_footer, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewGameTopicFooterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it names the
    // child not found; a layout without vg_no_more throws naming that ID.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.vg_no_more;
      View vgNoMore = ViewBindings.findChildViewById(rootView, id);
      if (vgNoMore == null) {
        break missingId;
      }
      // vg_no_more is an included layout, so its own binding is built from the found view instead
      // of keeping a raw View.
      LayoutNoNewGamesBinding binding_vgNoMore = LayoutNoNewGamesBinding.bind(vgNoMore);

      // The root is cast to FrameLayout; a root of any other type throws ClassCastException.
      return new ItemNewGameTopicFooterBinding((FrameLayout) rootView, pbLoading,
          binding_vgNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
