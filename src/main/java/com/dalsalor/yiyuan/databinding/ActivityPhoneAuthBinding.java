/*
 * Wraps the activity_phone_auth layout, whose ConstraintLayout root holds one required LoadinIMG
 * with id loading. inflate builds the tree without attaching it, adds it to the parent if asked,
 * and then calls bind. bind looks up the child and builds the holder, or throws a
 * NullPointerException naming the id if the view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.luck.picture.lib.R;

public final class ActivityPhoneAuthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadinIMG loading;

  public ActivityPhoneAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadinIMG loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root view itself is returned; when attaching
    // is requested, the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(com.norteria.kapaiougdt00.R.layout.activity_phone_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the lookup that failed, and the
    // exception message then names that id.
    missingId: {
      id = R.id.loading;
      LoadinIMG loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityPhoneAuthBinding((ConstraintLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
