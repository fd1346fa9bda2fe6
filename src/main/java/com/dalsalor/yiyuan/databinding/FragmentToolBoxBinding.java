/*
 * Holds typed references for the tool-box layout, whose root LinearLayout doubles as the content
 * layout. inflate builds the tree unattached, adds it to the parent if asked, and passes the root
 * to bind, which finds the tools list and tip text by id and throws, naming the first one missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.kapaiougdt00.R;

public final class FragmentToolBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView tvTip;

  public FragmentToolBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView rvTools, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rvTools = rvTools;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tool_box, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the missing view's id; for example, if
    // rv_tools is found but tv_tip is not, the message names tv_tip.
    missingId: {
      // The content layout is the root itself, so it needs no lookup, and rootView and
      // contentLayout end up as the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentToolBoxBinding((LinearLayout) rootView, contentLayout, rvTools, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
