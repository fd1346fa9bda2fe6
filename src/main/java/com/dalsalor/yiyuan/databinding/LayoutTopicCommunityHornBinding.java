/*
 * Holds the view binding for the community horn layout: a LinearLayout root and one TextView
 * located by id. inflate creates the tree unattached, optionally adds it to the parent, and then
 * hands the root to bind. bind fails with the missing view's resource name if the text view is
 * absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class LayoutTopicCommunityHornBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hornText;

  public LayoutTopicCommunityHornBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hornText) {
    this.rootView = rootView;
    this.hornText = hornText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicCommunityHornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, so bind
    // receives that root. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_topic_community_horn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicCommunityHornBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_topic_horn;
      TextView hornText = ViewBindings.findChildViewById(rootView, id);
      if (hornText == null) {
        break missingId;
      }

      return new LayoutTopicCommunityHornBinding((LinearLayout) rootView, hornText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
