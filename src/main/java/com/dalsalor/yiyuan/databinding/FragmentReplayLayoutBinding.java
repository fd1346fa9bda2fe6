/*
 * Binds a LinearLayout root whose only required child is a LoadRecyclerView holding replays. Both
 * inflate overloads inflate the layout detached and call bind. bind either returns the binding or
 * throws an exception naming rv_replay if that view is absent.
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

public final class FragmentReplayLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LoadRecyclerView rvReplay;

  public FragmentReplayLayoutBinding(@NonNull LinearLayout root,
      @NonNull LoadRecyclerView rvReplay) {
    this.root = root;
    this.rvReplay = rvReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand passes no parent and no attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; it is added with addView only when attachToParent is
    // true, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_replay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // With a single lookup, reaching the code after this block always means rv_replay was missing.
    missingId: {
      id = R.id.rv_replay;
      LoadRecyclerView rvReplay = ViewBindings.findChildViewById(rootView, R.id.rv_replay);
      if (rvReplay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new FragmentReplayLayoutBinding((LinearLayout) rootView, rvReplay);
    }
    // id can only hold R.id.rv_replay here, so the message always names that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
