/*
 * Holds typed references to the views of the home float advert layout: a ConstraintLayout root, a
 * nested ConstraintLayout, two RoundImageViews and a TextView. inflate builds the view tree and
 * passes it to bind. bind looks up each child by id and either returns the binding or throws,
 * naming the first id it could not find. The constructor is private, so bind is the only way to
 * build an instance.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalsalor.common.view.RoundImageView;
import com.norteria.kapaiougdt00.R;

public final class LayoutHomeAdvertFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeGameBigAdvertFloat;

  @NonNull
  public final RoundImageView ivBigFloatGameIcon;

  @NonNull
  public final RoundImageView ivSmallGameIcon;

  @NonNull
  public final TextView tvHomeFloatGameName;

  private LayoutHomeAdvertFloatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout homeGameBigAdvertFloat, @NonNull RoundImageView ivBigFloatGameIcon, @NonNull RoundImageView ivSmallGameIcon, @NonNull TextView tvHomeFloatGameName) {
    this.rootView = rootView;
    this.homeGameBigAdvertFloat = homeGameBigAdvertFloat;
    this.ivBigFloatGameIcon = ivBigFloatGameIcon;
    this.ivSmallGameIcon = ivSmallGameIcon;
    this.tvHomeFloatGameName = tvHomeFloatGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAdvertFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAdvertFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater build layout params
    // from the parent, while the add happens below. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_advert_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAdvertFloatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches, so on a break id still holds the view that was
    // missing. Lookups run in this fixed order, so if two views are absent the earlier one is
    // reported.
    missingId: {
      id = R.id.home_game_big_advert_float;
      // findChildViewById searches the children of rootView.
      ConstraintLayout homeGameBigAdvertFloat = ViewBindings.findChildViewById(rootView, id);
      if (homeGameBigAdvertFloat == null) {
        break missingId;
      }

      id = R.id.iv_big_float_game_icon;
      RoundImageView ivBigFloatGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBigFloatGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_small_game_icon;
      RoundImageView ivSmallGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_float_game_name;
      TextView tvHomeFloatGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFloatGameName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new LayoutHomeAdvertFloatBinding((ConstraintLayout) rootView, homeGameBigAdvertFloat, ivBigFloatGameIcon, ivSmallGameIcon, tvHomeFloatGameName);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
