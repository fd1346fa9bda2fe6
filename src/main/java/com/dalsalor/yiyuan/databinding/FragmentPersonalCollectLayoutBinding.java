/*
 * Binds fragment_personal_collect_layout, a LinearLayout root holding one required
 * LoadRecyclerView. Each inflate variant inflates without attaching and passes the root to bind.
 * bind throws NullPointerException naming the id if the list is missing.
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

public final class FragmentPersonalCollectLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadRecyclerView rvCollect;

  public FragmentPersonalCollectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LoadRecyclerView rvCollect) {
    this.rootView = rootView;
    this.rvCollect = rvCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_collect_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCollectLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_collect;
      LoadRecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentPersonalCollectLayoutBinding((LinearLayout) rootView, rvCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
