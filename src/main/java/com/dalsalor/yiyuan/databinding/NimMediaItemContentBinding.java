/*
 * View binding for a layout whose root is itself an ImageView, so rootImage and contentImage refer
 * to the same view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.kapaiougdt00.R;

public final class NimMediaItemContentBinding implements ViewBinding {
  @NonNull
  public final ImageView rootImage;

  @NonNull
  public final ImageView contentImage;

  public NimMediaItemContentBinding(@NonNull ImageView rootView, @NonNull ImageView contentImage) {
    this.rootImage = rootView;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootImage;
  }

  @NonNull
  public static NimMediaItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when asked; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.nim_media_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMediaItemContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageView.
    ImageView contentImage = (ImageView) rootView;

    return new NimMediaItemContentBinding(contentImage, contentImage);
  }
}
