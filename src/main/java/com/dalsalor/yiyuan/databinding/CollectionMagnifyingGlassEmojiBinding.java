/*
 * Holds typed references to the five child views of the collection_magnifying_glass_emoji layout,
 * which has a RelativeLayout root. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent afterwards if asked, and then pass the root to bind. bind looks up each
 * child by ID in a fixed order and either builds the binding or throws, naming the first ID whose
 * view was not found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.ArrowRectangleView;
import com.norteria.kapaiougdt00.R;

public final class CollectionMagnifyingGlassEmojiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ArrowRectangleView collectEmojiCustomArrowBg;

  @NonNull
  public final ImageView ivCollectBigEmoji;

  @NonNull
  public final TextView tvEmojiDelete;

  @NonNull
  public final TextView tvEmojiTop;

  @NonNull
  public final View viewSpaceEmoji;

  public CollectionMagnifyingGlassEmojiBinding(@NonNull RelativeLayout rootView,
      @NonNull ArrowRectangleView collectEmojiCustomArrowBg, @NonNull ImageView ivCollectBigEmoji,
      @NonNull TextView tvEmojiDelete, @NonNull TextView tvEmojiTop, @NonNull View viewSpaceEmoji) {
    this.rootView = rootView;
    this.collectEmojiCustomArrowBg = collectEmojiCustomArrowBg;
    this.ivCollectBigEmoji = ivCollectBigEmoji;
    this.tvEmojiDelete = tvEmojiDelete;
    this.tvEmojiTop = tvEmojiTop;
    this.viewSpaceEmoji = viewSpaceEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionMagnifyingGlassEmojiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionMagnifyingGlassEmojiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked to attach. The parent is still
    // passed so the root gets matching layout params, and the attach happens by hand just below.
    View root = inflater.inflate(R.layout.collection_magnifying_glass_emoji, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionMagnifyingGlassEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this labeled block
    // therefore leaves id holding the first view that was not found.
    missingId: {
      id = R.id.collect_emoji_custom_arrow_bg;
      ArrowRectangleView collectEmojiCustomArrowBg = ViewBindings.findChildViewById(rootView, id);
      if (collectEmojiCustomArrowBg == null) {
        break missingId;
      }

      id = R.id.iv_collect_big_emoji;
      ImageView ivCollectBigEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectBigEmoji == null) {
        break missingId;
      }

      id = R.id.tv_emoji_delete;
      TextView tvEmojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiDelete == null) {
        break missingId;
      }

      id = R.id.tv_emoji_top;
      TextView tvEmojiTop = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiTop == null) {
        break missingId;
      }

      id = R.id.view_space_emoji;
      View viewSpaceEmoji = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceEmoji == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new CollectionMagnifyingGlassEmojiBinding((RelativeLayout) rootView,
          collectEmojiCustomArrowBg, ivCollectBigEmoji, tvEmojiDelete, tvEmojiTop, viewSpaceEmoji);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
