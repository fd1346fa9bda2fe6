/*
 * Binds collection_emoji_item. inflate builds the tree, and bind locates two plain-View margin
 * views and two ImageViews by id, then stores them with the root LinearLayout. A missing id stops
 * the bind with a NullPointerException naming it, so a constructed holder has all four views.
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

import com.norteria.kapaiougdt00.R;

public final class CollectionEmojiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as View, so a widget of any class under collection_emoji_margin passes the lookup.
   * collectionTopMargin is typed the same way.
   */
  @NonNull
  public final View collectionEmojiMargin;

  @NonNull
  public final View collectionTopMargin;

  /**
   * ivCollectionEmoji and emojiImage are separate ImageViews, found under iv_collection_emoji and
   * emoji_image.
   */
  @NonNull
  public final ImageView ivCollectionEmoji;

  @NonNull
  public final ImageView emojiImage;

  public CollectionEmojiItemBinding(@NonNull LinearLayout rootView,
      @NonNull View collectionEmojiMargin, @NonNull View collectionTopMargin,
      @NonNull ImageView ivCollectionEmoji, @NonNull ImageView emojiImage) {
    this.rootView = rootView;
    this.collectionEmojiMargin = collectionEmojiMargin;
    this.collectionTopMargin = collectionTopMargin;
    this.ivCollectionEmoji = ivCollectionEmoji;
    this.emojiImage = emojiImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens below, only when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.collection_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static CollectionEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and the first null breaks out with its id left in id.
    missingId: {
      id = R.id.collection_emoji_margin;
      View collectionEmojiMargin = ViewBindings.findChildViewById(rootView, id);
      if (collectionEmojiMargin == null) {
        break missingId;
      }

      id = R.id.collection_top_margin;
      View collectionTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (collectionTopMargin == null) {
        break missingId;
      }

      id = R.id.iv_collection_emoji;
      ImageView ivCollectionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionEmoji == null) {
        break missingId;
      }

      id = R.id.emoji_image;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException instead of
      // the missing-view exception.
      return new CollectionEmojiItemBinding((LinearLayout) rootView, collectionEmojiMargin,
          collectionTopMargin, ivCollectionEmoji, emojiImage);
    }
    // For example, with both margins found and iv_collection_emoji absent, id holds
    // iv_collection_emoji and the later emoji_image lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
