/*
 * Binds the big_emoji_item layout. inflate builds the view tree and passes its root to bind. bind
 * looks up the image and the ArrowRectangleView background by id and stores them, with the root,
 * in final fields. Callers then read the views from those fields instead of calling findViewById
 * again.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.ArrowRectangleView;
import com.norteria.kapaiougdt00.R;

public final class BigEmojiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowBigEmoji;

  @NonNull
  public final ArrowRectangleView bg;

  /**
   * Stores the views as given. bind is the path that checks each one was found before calling
   * this.
   */
  public BigEmojiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowBigEmoji,
      @NonNull ArrowRectangleView bg) {
    this.rootView = rootView;
    this.ivShowBigEmoji = ivShowBigEmoji;
    this.bg = bg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params, while the add
    // happens below only when asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.big_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_show_big_emoji;
      ImageView ivShowBigEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBigEmoji == null) {
        break missingId;
      }

      id = R.id.network_emoji_custom_arrow_bg;
      ArrowRectangleView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      return new BigEmojiItemBinding((LinearLayout) rootView, ivShowBigEmoji, bg);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if the
    // image is found but network_emoji_custom_arrow_bg is not, the message names that second id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
