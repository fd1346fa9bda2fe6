/*
 * Inflates the large image viewer layout and returns typed references to its progress bar, title
 * bar, save button, image pager and pager text, along with the relative layout root. inflate
 * delegates to bind, which resolves the five required children by id in a fixed order. If one is
 * absent, bind throws a NullPointerException naming the first missing view, so a binding is
 * returned only when all five are found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.luck.picture.lib.R;

public final class NimActivityViewBigImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView saveImageButton;

  @NonNull
  public final CatchViewPage imagePager;

  @NonNull
  public final TextView imagePagerText;

  /**
   * Only stores the references and checks no views itself, so bind is the path that validates
   * them.
   */
  public NimActivityViewBigImageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ProgressBar loadingBar, @NonNull TitleLayout titleLayout,
      @NonNull TextView saveImageButton, @NonNull CatchViewPage imagePager,
      @NonNull TextView imagePagerText) {
    this.rootLayout = rootLayout;
    this.loadingBar = loadingBar;
    this.titleLayout = titleLayout;
    this.saveImageButton = saveImageButton;
    this.imagePager = imagePager;
    this.imagePagerText = imagePagerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NimActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimActivityViewBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout parameters. Attaching is done separately so that
    // it depends only on the flag.
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.nim_activity_view_big_image, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimActivityViewBigImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so the error below names the missing view. For example, a
    // layout without the save button reports that button's id after the progress bar and title bar
    // have been found.
    missingId: {
      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.toolbar;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.tv_save_big_image;
      TextView saveImageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveImageButton == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.very_image_viewpager;
      CatchViewPage imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = com.norteria.kapaiougdt00.R.id.very_image_viewpager_text;
      TextView imagePagerText = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerText == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a RelativeLayout.
      return new NimActivityViewBigImageBinding((RelativeLayout) rootView, loadingBar, titleLayout,
          saveImageButton, imagePager, imagePagerText);
    }
    // Builds the exception message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
