/*
 * Holds typed references to the views of the nim_attach_game_info_item layout, so callers can
 * reach them without repeated lookups. inflate builds the layout from a LayoutInflater and hands
 * the new root to bind. bind looks up each required child by ID and either returns a fully filled
 * instance or throws, naming the first ID it could not find. The root itself must be a CardView,
 * and it is stored twice, as rootCard and as cardView.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public final class NimAttachGameInfoItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardView, because bind passes the root view for
   * both.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final LightGameView btnH5Game;

  /**
   * Not found by a child lookup: bind casts the root view itself, so this is identical to
   * rootCard.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final ConstraintLayout gameInfoGroup;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final OrderDirectionLayout tagLayout;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameSuffix;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tagText;

  public NimAttachGameInfoItemBinding(@NonNull CardView rootCard,
      @NonNull LightGameView btnH5Game, @NonNull CardView cardView,
      @NonNull ConstraintLayout gameLayout, @NonNull ConstraintLayout gameInfoGroup,
      @NonNull DownloadButton download, @NonNull RoundImageView ivImg,
      @NonNull OrderDirectionLayout tagLayout, @NonNull TextView gameName,
      @NonNull TextView gameSuffix, @NonNull TextView openTime, @NonNull TextView score,
      @NonNull TextView tagText) {
    this.rootCard = rootCard;
    this.btnH5Game = btnH5Game;
    this.cardView = cardView;
    this.gameLayout = gameLayout;
    this.gameInfoGroup = gameInfoGroup;
    this.download = download;
    this.ivImg = ivImg;
    this.tagLayout = tagLayout;
    this.gameName = gameName;
    this.gameSuffix = gameSuffix;
    this.openTime = openTime;
    this.score = score;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static NimAttachGameInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the new view. Passing true would
    // make inflate return the parent instead, and bind could not cast that to CardView.
    View root = inflater.inflate(R.layout.nim_attach_game_info_item, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but attachToParent true with a null parent fails here with a
      // NullPointerException, so callers that pass true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimAttachGameInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Any break out of this labeled block
    // therefore leaves id holding the ID of the missing view, which the code after the block
    // reports.
    missingId: {
      id = R.id.btnH5Game;
      // findChildViewById searches the child views of rootView; a null result means the layout has
      // no view with this ID.
      LightGameView btnH5Game = ViewBindings.findChildViewById(rootView, id);
      if (btnH5Game == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView fails here with a
      // ClassCastException instead of the missing-ID error.
      CardView cardView = (CardView) rootView;

      id = R.id.cl_game;
      ConstraintLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.cl_game_info_group;
      ConstraintLayout gameInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoGroup == null) {
        break missingId;
      }

      id = R.id.download;
      DownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ol_tag;
      OrderDirectionLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.tv_game_suffix;
      TextView gameSuffix = ViewBindings.findChildViewById(rootView, id);
      if (gameSuffix == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new NimAttachGameInfoItemBinding((CardView) rootView, btnH5Game, cardView,
          gameLayout, gameInfoGroup, download, ivImg, tagLayout, gameName, gameSuffix,
          openTime, score, tagText);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so only the first missing view is reported even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
