/*
 * View binding for R.layout.dialog_web that holds the root LinearLayout and seven children as
 * final fields: a ConstraintLayout, a DWebView, a LoadinIMG, a plain View, two TextViews and an
 * ImageView. inflate builds the tree detached and passes its root to bind. bind resolves the seven
 * ids in a fixed order and creates the binding only when all of them are found. Otherwise it
 * throws a NullPointerException with the resource name of the first id that failed.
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

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.kapaiougdt00.R;
import wendu.dsbridge.DWebView;

public final class DialogWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DWebView webView;

  @NonNull
  public final LoadinIMG loadingView;

  @NonNull
  public final View shareView;

  @NonNull
  public final TextView homeButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Declared as a TextView, so the view with id progress_bar must be a TextView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView progressBar;

  /**
   * Public and stores the arguments without checks, unlike bind.
   */
  public DialogWebBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull DWebView webView, @NonNull LoadinIMG loadingView, @NonNull View shareView, @NonNull TextView homeButton, @NonNull ImageView closeButton, @NonNull TextView progressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.loadingView = loadingView;
    this.shareView = shareView;
    this.homeButton = homeButton;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the dialog's own root, which bind needs; the optional attach is
    // done by hand.
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // findChildViewById is generic, so the result is cast to LoadinIMG on assignment and the
      // layout must declare that type under loading_view.
      LoadinIMG loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.share_view;
      // Kept as a plain View, so any widget type satisfies this lookup.
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.home_button;
      TextView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      TextView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogWebBinding((LinearLayout) rootView, contentLayout, webView, loadingView, shareView, homeButton, closeButton, progressBar);
    }
    // For example, if every id up to home_button resolves but close_button does not, the message
    // names close_button's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
