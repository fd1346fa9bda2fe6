/*
 * Binds the item_search_footer_view layout by id lookup: seven views beneath a LinearLayout root
 * are found in turn and stored in public final fields. inflate creates the view tree, attaches it
 * to the parent only on request, and always passes the root through bind. bind checks the views in
 * a fixed order and stops at the first one it cannot find, throwing with that view's resource
 * name. A binding object therefore exists only when all seven views are present.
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

import com.norteria.kapaiougdt00.R;

public final class ItemSearchFooterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View itemTopicCollectCount;

  @NonNull
  public final ImageView itemIvCollect;

  @NonNull
  public final View itemTopicLikeCount;

  @NonNull
  public final ImageView itemIvAgree;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View oneself;

  /**
   * Takes the root and the seven views in the order bind finds them; nothing is checked here, so a
   * direct caller must pass non-null views itself.
   */
  public ItemSearchFooterViewBinding(@NonNull LinearLayout rootView, @NonNull View itemTopicCollectCount, @NonNull ImageView itemIvCollect, @NonNull View itemTopicLikeCount, @NonNull ImageView itemIvAgree, @NonNull TextView statusText, @NonNull TextView contentText, @NonNull View oneself) {
    this.rootView = rootView;
    this.itemTopicCollectCount = itemTopicCollectCount;
    this.itemIvCollect = itemIvCollect;
    this.itemTopicLikeCount = itemTopicLikeCount;
    this.itemIvAgree = itemIvAgree;
    this.statusText = statusText;
    this.contentText = contentText;
    this.oneself = oneself;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the layout's own root as the value bind
    // receives, while still using the parent's layout parameters.
    View root = inflater.inflate(R.layout.item_search_footer_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFooterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id naming
    // exactly that view; for example, if status_text is absent, the first four lookups succeed and
    // the message names status_text.
    missingId: {
      id = R.id.item_topic_collect_count;
      // findChildViewById searches below the root, so these views may sit at any depth under it.
      View itemTopicCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicCollectCount == null) {
        break missingId;
      }

      id = R.id.item_iv_collect;
      ImageView itemIvCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCollect == null) {
        break missingId;
      }

      id = R.id.item_topic_like_count;
      View itemTopicLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicLikeCount == null) {
        break missingId;
      }

      id = R.id.item_iv_agree;
      ImageView itemIvAgree = ViewBindings.findChildViewById(rootView, id);
      if (itemIvAgree == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.oneself;
      View oneself = ViewBindings.findChildViewById(rootView, id);
      if (oneself == null) {
        break missingId;
      }

      return new ItemSearchFooterViewBinding((LinearLayout) rootView, itemTopicCollectCount, itemIvCollect, itemTopicLikeCount, itemIvAgree, statusText, contentText, oneself);
    }
    // Reached only through a break, so id still holds the id from the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
