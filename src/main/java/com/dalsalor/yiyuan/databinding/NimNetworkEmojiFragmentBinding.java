/*
 * View binding for the network emoji layout: a LinearLayout root holding an EmojiRecyclerView with
 * id rv_network_emoji, which bind must find or it throws.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.EmojiRecyclerView;
import com.norteria.kapaiougdt00.R;

public final class NimNetworkEmojiFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmojiRecyclerView emojiList;

  public NimNetworkEmojiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiRecyclerView emojiList) {
    this.rootView = rootView;
    this.emojiList = emojiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimNetworkEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when requested, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.nim_network_emoji_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimNetworkEmojiFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches inside rootView, and the result takes its type from the
      // assignment, so a view of another class under that id throws ClassCastException.
      EmojiRecyclerView emojiList = ViewBindings.findChildViewById(rootView, R.id.rv_network_emoji);
      if (emojiList == null) {
        id = R.id.rv_network_emoji;
        break missingId;
      }

      return new NimNetworkEmojiFragmentBinding((LinearLayout) rootView, emojiList);
    }
    // Reached only through the break; the message carries the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
