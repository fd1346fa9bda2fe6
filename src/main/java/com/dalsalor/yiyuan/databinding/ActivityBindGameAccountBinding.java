/*
 * Binds the activity_bind_game_account layout, which holds a fragment container and a title bar,
 * to typed fields. inflate inflates the layout and hands its root to bind. bind looks up both
 * children by ID and returns the holder only when both exist; otherwise it throws a
 * NullPointerException naming the missing ID. The root must be a ConstraintLayout for the cast in
 * bind to succeed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityBindGameAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container that hosts a fragment; this binding only holds the reference and does not add any
   * fragment itself.
   */
  @NonNull
  public final FragmentContainerView mainFragment;

  @NonNull
  public final TitleLayout titleLayout;

  public ActivityBindGameAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mainFragment, @NonNull TitleLayout titleLayout) {
    this.rootView = rootView;
    this.mainFragment = mainFragment;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindGameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add it or pass it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindGameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects, then
    // attaches only if requested.
    View root = inflater.inflate(R.layout.activity_bind_game_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindGameAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If main_fragment is missing, id still holds its value when the block is exited, so the
      // error names it.
      id = R.id.main_fragment;
      FragmentContainerView mainFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = (TitleLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityBindGameAccountBinding((ConstraintLayout) rootView, mainFragment,
          titleLayout);
    }
    // For example, if the container is found but the title bar is not, id equals R.id.titleLayout
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
