/*
 * Wraps the inflated image reader detail layout (a FrameLayout root holding a progress bar, a
 * subsampling large-image view and a zoomable photo view) in an object with typed fields. inflate
 * builds the view tree and hands its root to bind, which looks up each child by id and fails with
 * the resource name of the first one it cannot find. The constructor only stores what bind found.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.norteria.kapaiougdt00.R;

public final class FragmentImageReaderDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SubsamplingScaleImageView longImageView;

  @NonNull
  public final PhotoView zoomImageView;

  public FragmentImageReaderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loading, @NonNull SubsamplingScaleImageView longImageView,
      @NonNull PhotoView zoomImageView) {
    this.rootView = rootView;
    this.loading = loading;
    this.longImageView = longImageView;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageReaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so bind always receives the
    // layout's own root rather than the parent it was attached to.
    View root = inflater.inflate(R.layout.fragment_image_reader_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageReaderDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left by break it still holds the id of
    // the missing view and the method falls through to the throw below.
    missingId: {
      // the loading indicator id comes from the picture selector library's resources
      id = com.luck.picture.lib.R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.long_image_view;
      SubsamplingScaleImageView longImageView = ViewBindings.findChildViewById(rootView, id);
      if (longImageView == null) {
        break missingId;
      }

      id = R.id.zoom_image_view;
      PhotoView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root type gives a
      // ClassCastException here.
      return new FragmentImageReaderDetailBinding((FrameLayout) rootView, loading, longImageView,
          zoomImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
