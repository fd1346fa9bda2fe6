/*
 * Binds the small-game web screen: inflate builds R.layout.activity_small_game_web, and bind finds
 * seven child views by id and returns a binding that holds them with the FrameLayout root. Lookups
 * run in a fixed order and stop at the first absent id, which is reported by its resource name in
 * a NullPointerException.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class ActivitySmallGameWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as View rather than a subclass, so any view class under R.id.iv_bg fits; the same
   * holds for loadingIndicator.
   */
  @NonNull
  public final View loadingBg;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView fullCloseImage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView loadingPreText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View loadingIndicator;

  public ActivitySmallGameWebBinding(@NonNull FrameLayout rootView, @NonNull View loadingBg,
      @NonNull ImageView bgImage, @NonNull ImageView fullCloseImage, @NonNull TextView loadingText,
      @NonNull TextView loadingPreText, @NonNull WebView webView, @NonNull View loadingIndicator) {
    this.rootView = rootView;
    this.loadingBg = loadingBg;
    this.bgImage = bgImage;
    this.fullCloseImage = fullCloseImage;
    this.loadingText = loadingText;
    this.loadingPreText = loadingPreText;
    this.webView = webView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to the constructor, narrowing the View return type of
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivitySmallGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, addView attaches the root, and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_small_game_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallGameWebBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if the block is left by a
    // break.
    int id;
    missingId: {
      id = R.id.iv_bg;
      View loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_full_close;
      ImageView fullCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (fullCloseImage == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_loading_pre;
      TextView loadingPreText = ViewBindings.findChildViewById(rootView, id);
      if (loadingPreText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs a FrameLayout root.
      return new ActivitySmallGameWebBinding((FrameLayout) rootView, loadingBg, bgImage,
          fullCloseImage, loadingText, loadingPreText, webView, loadingIndicator);
    }
    // Example: if R.id.tv_loading is missing, the first three lookups succeed, id stays
    // R.id.tv_loading, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
