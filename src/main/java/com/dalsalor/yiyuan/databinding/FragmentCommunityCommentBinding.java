/*
 * View binding for the fragment_community_comment layout, whose root is a LinearLayout holding one
 * LoadRecyclerView. inflate always inflates without attaching and then hands the root to bind.
 * bind looks up the required child by id and fails fast if it is absent.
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

import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import com.norteria.kapaiougdt00.R;

public final class FragmentCommunityCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadRecyclerView rvPublishCommunity;

  public FragmentCommunityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LoadRecyclerView rvPublishCommunity) {
    this.rootView = rootView;
    this.rvPublishCommunity = rvPublishCommunity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; attaching is done
    // by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the single error path below, which names
    // the absent id in the exception; a root that is not a LinearLayout fails the cast instead.
    missingId: {
      id = R.id.rv_publish_community;
      LoadRecyclerView rvPublishCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvPublishCommunity == null) {
        break missingId;
      }

      return new FragmentCommunityCommentBinding((LinearLayout) rootView, rvPublishCommunity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
