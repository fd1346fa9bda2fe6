/*
 * Holds typed references to the views of the nim_collection_emoji_fragment layout, found by ID
 * under a FrameLayout root. inflate creates the layout and passes it to bind. bind looks up six
 * required children in turn and builds the binding only if all of them are found. The first
 * missing one stops the lookup with a NullPointerException that names its resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.EmojiRecyclerView;
import com.norteria.kapaiougdt00.R;

public final class NimCollectionEmojiFragmentBinding implements ViewBinding {

    @NonNull
    public final ImageView addEmojiIcon;

    @NonNull
    public final TextView addEmojiDesc;

    @NonNull
    public final ConstraintLayout collectEmptyLayout;

    @NonNull
    public final EmojiRecyclerView emojiRecyclerView;

    @NonNull
    public final LinearLayout jumpToNetworkLayout;

    @NonNull
    @Override
    public FrameLayout getRoot() {
      return rootView;
    }

    /**
     * The same object that getRoot returns. bind casts the passed root to FrameLayout to fill it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout uploadToastRoot;

    public NimCollectionEmojiFragmentBinding(@NonNull FrameLayout rootView,
        @NonNull ConstraintLayout collectEmptyLayout, @NonNull ImageView addEmojiIcon,
        @NonNull LinearLayout jumpToNetworkLayout, @NonNull EmojiRecyclerView emojiRecyclerView,
        @NonNull TextView addEmojiDesc, @NonNull LinearLayout uploadToastRoot) {
      this.rootView = rootView;
      this.collectEmptyLayout = collectEmptyLayout;
      this.addEmojiIcon = addEmojiIcon;
      this.jumpToNetworkLayout = jumpToNetworkLayout;
      this.emojiRecyclerView = emojiRecyclerView;
      this.addEmojiDesc = addEmojiDesc;
      this.uploadToastRoot = uploadToastRoot;
    }

    /**
     * Inflates without attaching, so a given parent still supplies the root's layout params. It
     * then adds the root to parent when attachToParent is true, in which case parent must be
     * non-null.
     */
    @NonNull
    public static NimCollectionEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.nim_collection_emoji_fragment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Each lookup stores its ID in id before searching, so when a break leaves the labeled block,
     * id still names the missing view. The root must be a FrameLayout or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static NimCollectionEmojiFragmentBinding bind(@NonNull View rootView) {
      int id;
      // The order of the lookups decides which view is reported when several are absent.
      missingId: {
        id = R.id.collect_emoji_empty;
        ConstraintLayout collectEmptyLayout = ViewBindings.findChildViewById(rootView, id);
        if (collectEmptyLayout == null) {
          break missingId;
        }

        id = R.id.iv_add_emoji_icon;
        ImageView addEmojiIcon = ViewBindings.findChildViewById(rootView, id);
        if (addEmojiIcon == null) {
          break missingId;
        }

        id = R.id.ll_jump_to_network_emoji;
        LinearLayout jumpToNetworkLayout = ViewBindings.findChildViewById(rootView, id);
        if (jumpToNetworkLayout == null) {
          break missingId;
        }

        id = R.id.rv_collection_emoji;
        EmojiRecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (emojiRecyclerView == null) {
          break missingId;
        }

        id = R.id.tv_add_emoji_desc;
        TextView addEmojiDesc = ViewBindings.findChildViewById(rootView, id);
        if (addEmojiDesc == null) {
          break missingId;
        }

        id = R.id.upload_toast_root;
        LinearLayout uploadToastRoot = ViewBindings.findChildViewById(rootView, id);
        if (uploadToastRoot == null) {
          break missingId;
        }

        return new NimCollectionEmojiFragmentBinding((FrameLayout) rootView, collectEmptyLayout,
            addEmojiIcon, jumpToNetworkLayout, emojiRecyclerView, addEmojiDesc, uploadToastRoot);
      }
      // getResourceName turns the numeric ID into its package:type/name form for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
