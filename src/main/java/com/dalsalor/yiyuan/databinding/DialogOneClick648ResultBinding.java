/*
 * Inflates or wraps the dialog_one_click_648_result layout and gives callers direct references to
 * its root LinearLayout and fifteen child views. Both inflate overloads end in bind, which does
 * every lookup; the constructor only stores what bind found. bind checks the children in a fixed
 * order and fails on the first one the view tree lacks, so a binding object exists only when all
 * fifteen views were found. getRoot returns the same LinearLayout that bind received, so that is
 * the view to install as the dialog's content.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public final class DialogOneClick648ResultBinding implements ViewBinding {
  /**
   * Same object that bind was given, cast to LinearLayout; a root of any other type fails that
   * cast in bind before this field can be set.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final LightGameView btnH5Game;

  @NonNull
  public final ImageView iv648First;

  @NonNull
  public final ImageView iv648Last;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout ll648First;

  @NonNull
  public final ConstraintLayout ll648Last;

  @NonNull
  public final TextView tv648FirstSubtitle;

  @NonNull
  public final TextView tv648FirstTitle;

  @NonNull
  public final TextView tv648LastSubtitle;

  @NonNull
  public final TextView tv648LastTitle;

  @NonNull
  public final TextView tvCopyFirst;

  @NonNull
  public final TextView tvCopyLast;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given, with no lookup or null check; bind is the path that ensures
   * each one is non-null and was found under rootView.
   */
  public DialogOneClick648ResultBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadButton btnDownload, @NonNull LightGameView btnH5Game,
      @NonNull ImageView iv648First, @NonNull ImageView iv648Last, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout ll648First,
      @NonNull ConstraintLayout ll648Last, @NonNull TextView tv648FirstSubtitle,
      @NonNull TextView tv648FirstTitle, @NonNull TextView tv648LastSubtitle,
      @NonNull TextView tv648LastTitle, @NonNull TextView tvCopyFirst,
      @NonNull TextView tvCopyLast, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnH5Game = btnH5Game;
    this.iv648First = iv648First;
    this.iv648Last = iv648Last;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.ll648First = ll648First;
    this.ll648Last = ll648Last;
    this.tv648FirstSubtitle = tv648FirstSubtitle;
    this.tv648FirstTitle = tv648FirstTitle;
    this.tv648LastSubtitle = tv648LastSubtitle;
    this.tv648LastTitle = tv648LastTitle;
    this.tvCopyFirst = tvCopyFirst;
    this.tvCopyLast = tvCopyLast;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneClick648ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneClick648ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so a non-null parent
    // still supplies layout parameters and attachment happens only after inflation succeeds; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_one_click_648_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneClick648ResultBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a failed lookup breaks
    // out of the block it names the missing view.
    int id;
    // Labelled block: every failed lookup breaks to the code after it, and the return inside is
    // reached only when all fifteen lookups succeed.
    missingId: {
      id = R.id.btn_download;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_h5_game;
      LightGameView btnH5Game = ViewBindings.findChildViewById(rootView, id);
      if (btnH5Game == null) {
        break missingId;
      }

      id = R.id.iv_648_first;
      ImageView iv648First = ViewBindings.findChildViewById(rootView, id);
      if (iv648First == null) {
        break missingId;
      }

      id = R.id.iv_648_last;
      ImageView iv648Last = ViewBindings.findChildViewById(rootView, id);
      if (iv648Last == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_648_first;
      ConstraintLayout ll648First = ViewBindings.findChildViewById(rootView, id);
      if (ll648First == null) {
        break missingId;
      }

      id = R.id.ll_648_last;
      ConstraintLayout ll648Last = ViewBindings.findChildViewById(rootView, id);
      if (ll648Last == null) {
        break missingId;
      }

      id = R.id.tv_648_first_subtitle;
      TextView tv648FirstSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tv648FirstSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_648_first_title;
      TextView tv648FirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv648FirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_648_last_subtitle;
      TextView tv648LastSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tv648LastSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_648_last_title;
      TextView tv648LastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv648LastTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy_first;
      TextView tvCopyFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyFirst == null) {
        break missingId;
      }

      id = R.id.tv_copy_last;
      TextView tvCopyLast = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLast == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogOneClick648ResultBinding((LinearLayout) rootView, btnDownload, btnH5Game,
          iv648First, iv648Last, ivClose, layoutContent, ll648First, ll648Last, tv648FirstSubtitle,
          tv648FirstTitle, tv648LastSubtitle, tv648LastTitle, tvCopyFirst, tvCopyLast, tvTitle);
    }
    // Reached only through a break. Example: if btn_download is found but btn_h5_game is not, id
    // still equals R.id.btn_h5_game, and the message ends with that resource's full name as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
