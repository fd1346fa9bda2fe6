/*
 * Binds the activity_welfare_apply layout, which holds a title bar, a loading view and an included
 * layout that gets its own nested binding. inflate leads to bind, which finds each view in order.
 * For the included view, bind passes that view's root to LayoutWelfareApplyConditionsBinding.bind
 * before moving on to the next lookup. A missing view ends construction with a
 * NullPointerException naming its resource id.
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

import com.dalsalor.yiyuan.custom.LoadingView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.kapaiougdt00.R;

public final class ActivityWelfareApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutWelfareApplyConditionsBinding layoutWelfareApplyConditions;

  @NonNull
  public final TitleLayout layoutTitle;

  @NonNull
  public final LoadingView viewLoading;

  /**
   * The parameter order differs from the field order: layoutTitle comes before
   * layoutWelfareApplyConditions here, and bind passes them in this order.
   */
  public ActivityWelfareApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayout layoutTitle,
      @NonNull LayoutWelfareApplyConditionsBinding layoutWelfareApplyConditions,
      @NonNull LoadingView viewLoading) {
    this.rootView = rootView;
    this.layoutWelfareApplyConditions = layoutWelfareApplyConditions;
    this.layoutTitle = layoutTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent yet
    // returns the layout root itself, which bind needs; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_welfare_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      TitleLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_welfare_apply_conditions;
      // Only the include's root is found here; the nested bind then does its own lookups inside
      // that subtree, so views inside the include are not checked by this method.
      View layoutWelfareApplyConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelfareApplyConditions == null) {
        break missingId;
      }
      LayoutWelfareApplyConditionsBinding binding_layoutWelfareApplyConditions = LayoutWelfareApplyConditionsBinding.bind(layoutWelfareApplyConditions);

      id = R.id.view_loading;
      LoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException unless
      // the layout's root element is a ConstraintLayout.
      return new ActivityWelfareApplyBinding((ConstraintLayout) rootView, layoutTitle,
          binding_layoutWelfareApplyConditions, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
