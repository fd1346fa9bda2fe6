/*
 * Binds the views of the game-recommend dialog layout: a LinearLayout root holding a ViewPager, a
 * close ImageView, a RecyclerView and a ConstraintLayout. Callers use either inflate overload,
 * which inflates the layout and passes the root to bind. bind looks up each child by id and fails
 * fast, naming the first id it cannot find. The resulting object only holds final references, so
 * it can be kept for as long as its views are.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norteria.kapaiougdt00.R;

public final class DialogGameRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager classifyViewPager;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView rvTipsName;

  @NonNull
  public final ConstraintLayout viewRootLayout;

  public DialogGameRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager classifyViewPager, @NonNull ImageView closeButton,
      @NonNull RecyclerView rvTipsName, @NonNull ConstraintLayout viewRootLayout) {
    this.rootView = rootView;
    this.classifyViewPager = classifyViewPager;
    this.closeButton = closeButton;
    this.rvTipsName = rvTipsName;
    this.viewRootLayout = viewRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is
    // always left to the explicit addView below, never done by the inflater.
    View root = inflater.inflate(R.layout.dialog_game_recommend, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The id variable is assigned before each lookup, so on exit from the block it still holds the
    // id that failed, and the exception below names that view.
    missingId: {
      id = R.id.classifyViewPager;
      ViewPager classifyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (classifyViewPager == null) {
        break missingId;
      }

      id = R.id.recommend_game_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_tips_name;
      RecyclerView rvTipsName = ViewBindings.findChildViewById(rootView, id);
      if (rvTipsName == null) {
        break missingId;
      }

      id = R.id.view_root_layout;
      ConstraintLayout viewRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewRootLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException here
      // rather than the missing-view exception.
      return new DialogGameRecommendBinding((LinearLayout) rootView, classifyViewPager, closeButton,
          rvTipsName, viewRootLayout);
    }
    // getResourceName turns the int id into its resource name, such as the package, type and
    // entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
