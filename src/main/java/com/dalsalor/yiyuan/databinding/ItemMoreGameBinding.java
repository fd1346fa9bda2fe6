/*
 * View-binding holder for R.layout.item_more_game, a LinearLayout row with an ImageView icon, four
 * TextViews (name, tags, tv_desc2, description), a LightGameView and a DownloadButton. inflate
 * creates the row, and bind resolves all seven children in a fixed order, building the holder only
 * when every one is found. A missing child raises a NullPointerException carrying that child's
 * resource name. getRoot returns the LinearLayout that was bound.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public final class ItemMoreGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LightGameView btnH5Game;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView description;

  public ItemMoreGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView name, @NonNull LightGameView btnH5Game, @NonNull DownloadButton btnDownload, @NonNull TextView tags, @NonNull TextView tvDesc2, @NonNull TextView description) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.name = name;
    this.btnH5Game = btnH5Game;
    this.btnDownload = btnDownload;
    this.tags = tags;
    this.tvDesc2 = tvDesc2;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attachToParent false, so the row receives the parent's layout
   * parameters without being added. The explicit addView then attaches it when asked, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemMoreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreGameBinding bind(@NonNull View rootView) {
    // Order matters only for the error. If both btn_h5_game and description are absent, the lookup
    // breaks at btn_h5_game, and that is the id reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.btn_h5_game;
      // The result is cast to LightGameView at assignment, so a view with this id but another type
      // throws ClassCastException instead of the missing-view error. The same holds for
      // DownloadButton just below.
      LightGameView btnH5Game = ViewBindings.findChildViewById(rootView, id);
      if (btnH5Game == null) {
        break missingId;
      }

      id = R.id.btn_download;
      DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new ItemMoreGameBinding((LinearLayout) rootView, ivIcon, name, btnH5Game, btnDownload, tags, tvDesc2, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
