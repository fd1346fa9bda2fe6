/*
 * Holds the view binding for a topic reply item with first-floor and second-floor sections,
 * exposing six child views under a LinearLayout root. inflate builds the layout without attaching
 * it, adds it to the parent only on request, and then calls bind. bind looks up each required view
 * by id in a fixed order and constructs the binding only when all six are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public final class LayoutTopicReplayItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstFloorContent;

  @NonNull
  public final LinearLayout firstFloorRoot;

  @NonNull
  public final ImageView goToTopicIcon;

  @NonNull
  public final LinearLayout secondTopicRoot;

  @NonNull
  public final TextView secondFloorContent;

  @NonNull
  public final RoundImageView secondFloorImage;

  public LayoutTopicReplayItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstFloorContent, @NonNull LinearLayout firstFloorRoot,
      @NonNull ImageView goToTopicIcon, @NonNull LinearLayout secondTopicRoot,
      @NonNull TextView secondFloorContent, @NonNull RoundImageView secondFloorImage) {
    this.rootView = rootView;
    this.firstFloorContent = firstFloorContent;
    this.firstFloorRoot = firstFloorRoot;
    this.goToTopicIcon = goToTopicIcon;
    this.secondTopicRoot = secondTopicRoot;
    this.secondFloorContent = secondFloorContent;
    this.secondFloorImage = secondFloorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicReplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself reaches bind. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_topic_replay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicReplayItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on failure it names the first missing view in order.
    // For example, if first_floor_root and second_floor_image are both absent, only
    // first_floor_root is reported.
    missingId: {
      id = R.id.first_floor_content;
      TextView firstFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (firstFloorContent == null) {
        break missingId;
      }

      id = R.id.first_floor_root;
      LinearLayout firstFloorRoot = ViewBindings.findChildViewById(rootView, id);
      if (firstFloorRoot == null) {
        break missingId;
      }

      id = R.id.go_to_topic_icon;
      ImageView goToTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (goToTopicIcon == null) {
        break missingId;
      }

      id = R.id.ll_second_topic_root;
      LinearLayout secondTopicRoot = ViewBindings.findChildViewById(rootView, id);
      if (secondTopicRoot == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      TextView secondFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorContent == null) {
        break missingId;
      }

      id = R.id.second_floor_image;
      RoundImageView secondFloorImage = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new LayoutTopicReplayItemBinding((LinearLayout) rootView, firstFloorContent,
          firstFloorRoot, goToTopicIcon, secondTopicRoot, secondFloorContent, secondFloorImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The thrown
    // type is NullPointerException even though the cause is a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
