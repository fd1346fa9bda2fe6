/*
 * Holds the four child views of the game row (download button, light game view, icon and name)
 * under a LinearLayout root, using view binding without data variables. inflate always inflates
 * detached and attaches the view itself if asked. It then calls bind, which looks up each child by
 * id in a fixed order and builds the object only when all four are found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.kapaiougdt00.R;

public final class ItemMyGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final LightGameView btnH5Game;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView name;

  public ItemMyGameBinding(@NonNull LinearLayout rootView, @NonNull DownloadButton btnDownload,
      @NonNull LightGameView btnH5Game, @NonNull ShapeableImageView ivIcon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnH5Game = btnH5Game;
    this.ivIcon = ivIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; when attachToParent is true, the root is
    // added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_my_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block and falls through to the exception below.
    missingId: {
      id = R.id.btn_download;
      DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_h5_game;
      LightGameView btnH5Game = ViewBindings.findChildViewById(rootView, id);
      if (btnH5Game == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the root of item_my_game is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemMyGameBinding((LinearLayout) rootView, btnDownload, btnH5Game, ivIcon,
          name);
    }
    // Example: if btn_h5_game is absent, id still equals R.id.btn_h5_game, and its resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
