/*
 * Holds direct references to the fourteen child views of the cloud-queue layout and to its root.
 * inflate loads the layout without attaching it, adds it to the parent only if asked, and passes
 * the root to bind. bind looks up each child by id in a fixed order and passes them all to the
 * constructor, which stores them in final fields. If any child is missing, bind throws instead of
 * returning a partly filled holder.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.kapaiougdt00.R;

public final class ActivityCloudQueueUpBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ConstraintLayout queueNumLayout;

  @NonNull
  public final ConstraintLayout queueTimeLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView queueNumImage;

  @NonNull
  public final ImageView queueTimeImage;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final LottieAnimationView queueAnimation;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView queueText;

  @NonNull
  public final TextView queueNumText;

  @NonNull
  public final TextView queueTimeText;

  @NonNull
  public final TextView queueTipText;

  /**
   * The constructor checks nothing and stores each argument as given; bind is the path that proves
   * every view was actually found.
   */
  public ActivityCloudQueueUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadButton, @NonNull ConstraintLayout queueNumLayout,
      @NonNull ConstraintLayout queueTimeLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull ImageView backButton, @NonNull ImageView queueNumImage,
      @NonNull ImageView queueTimeImage, @NonNull ImageView serviceImage,
      @NonNull LottieAnimationView queueAnimation, @NonNull TextView gameNameText,
      @NonNull TextView queueText, @NonNull TextView queueNumText, @NonNull TextView queueTimeText,
      @NonNull TextView queueTipText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.queueNumLayout = queueNumLayout;
    this.queueTimeLayout = queueTimeLayout;
    this.titleLayout = titleLayout;
    this.backButton = backButton;
    this.queueNumImage = queueNumImage;
    this.queueTimeImage = queueTimeImage;
    this.serviceImage = serviceImage;
    this.queueAnimation = queueAnimation;
    this.gameNameText = gameNameText;
    this.queueText = queueText;
    this.queueNumText = queueNumText;
    this.queueTimeText = queueTimeText;
    this.queueTipText = queueTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCloudQueueUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is a detached view tree that the caller must place
    // in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudQueueUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand makes the inflater return the
    // layout's own root rather than the parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.activity_cloud_queue_up, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudQueueUpBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id for the error message
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below; the return inside is reached only if all fourteen lookups succeed.
    missingId: {
      id = R.id.btn_download;
      // Lookups run in the listed order, so if both btn_download and cl_title are absent, the
      // error names btn_download, the first one tried.
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.cl_queue_num;
      ConstraintLayout queueNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueNumLayout == null) {
        break missingId;
      }

      id = R.id.cl_queue_time;
      ConstraintLayout queueTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueTimeLayout == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.iv_cloud_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_queue_num;
      ImageView queueNumImage = ViewBindings.findChildViewById(rootView, id);
      if (queueNumImage == null) {
        break missingId;
      }

      id = R.id.iv_queue_time;
      ImageView queueTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (queueTimeImage == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.lav_queue;
      LottieAnimationView queueAnimation = ViewBindings.findChildViewById(rootView, id);
      if (queueAnimation == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_queue;
      TextView queueText = ViewBindings.findChildViewById(rootView, id);
      if (queueText == null) {
        break missingId;
      }

      id = R.id.tv_queue_num;
      TextView queueNumText = ViewBindings.findChildViewById(rootView, id);
      if (queueNumText == null) {
        break missingId;
      }

      id = R.id.tv_queue_time;
      TextView queueTimeText = ViewBindings.findChildViewById(rootView, id);
      if (queueTimeText == null) {
        break missingId;
      }

      id = R.id.tv_queue_tip;
      TextView queueTipText = ViewBindings.findChildViewById(rootView, id);
      if (queueTipText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityCloudQueueUpBinding((ConstraintLayout) rootView, downloadButton,
          queueNumLayout, queueTimeLayout, titleLayout, backButton, queueNumImage,
          queueTimeImage, serviceImage, queueAnimation, gameNameText, queueText, queueNumText,
          queueTimeText, queueTipText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException propagates out of inflate as well, so a layout missing a
    // required child fails at inflation time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
